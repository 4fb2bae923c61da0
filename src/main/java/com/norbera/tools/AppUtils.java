package com.norbera.tools;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

public class AppUtils {

    /**
     * Whether an activity of that class name is on top of one of this app's tasks.
     */
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ComponentName top = task.getTaskInfo().topActivity;
            if (top != null && className.equals(top.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
