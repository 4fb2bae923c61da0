/*
 * Process-wide registry of activities keyed by class name, so at most one instance per class is
 * tracked and a newer push of the same class replaces the older one. Callers push and pop
 * activities themselves. Lookups, membership checks and the finish helpers all work on that one
 * map, which records no order. Static helpers also read the app's version name from the package
 * manager.
 */
package com.norbera.tools.component4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.norbera.android.utils.Contexts;

import java.util.HashMap;

/**
 * Activity 生命周期 队列
 */
public class ActivityManagers {
    private static ActivityManagers instance;
    /**
     * Keyed by Class.getName(). A null key is never stored, because the only put takes the name
     * from a non-null activity.
     */
    private HashMap<String, Activity> activities = new HashMap<>();

    protected ActivityManagers() {

    }

    /**
     * Creates the single instance lazily. The second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static ActivityManagers getInstance() {
        if (instance == null) {
            synchronized (ActivityManagers.class) {
                if (instance == null) {
                    instance = new ActivityManagers();
                }
            }
        }
        return instance;
    }

    public Activity getActivity(Class<?> classes) {
        if (activities != null && !activities.isEmpty() && classes != null) {
            return activities.get(classes.getName());
        }
        return null;
    }

    /**
     * The activity is put only while the map holds 50 or fewer entries; above that, the call takes
     * the trimming branch instead.
     */
    public void pushActivity(Activity activity) {
        if (activities != null && activity != null) {
            if (activities.size() > 50) {
                for (int i = 0; i < activities.size(); i++) {
                    if (i > 10 && i < 40) {
                        Activity value = activities.get(i);
                        if (value != null) {
                            endActivity(value);
                        }
                    }
                }
            } else {
                activities.put(activity.getClass().getName(), activity);
            }
        }
    }

    public Activity popActivity(Activity activity) {
        if (activities != null && !activities.isEmpty() && activity != null) {
            return activities.remove(activity.getClass().getName());
        }
        return null;
    }

    /**
     * Unlike popActivity(Activity), which only unregisters, this removes the entry for the class
     * and also finishes that activity.
     */
    public void popActivity(Class<?> activityClass) {
        if (activities != null && !activities.isEmpty() && activityClass != null) {
            Activity activity = activities.remove(activityClass.getName());
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Removal goes by class name, so if a newer instance of the same class is registered, that
     * entry is removed while the given activity is the one finished.
     */
    public void endActivity(Activity activity) {
        if (activities != null && !activities.isEmpty() && activity != null) {
            activities.remove(activity.getClass().getName());
            activity.finish();
        }
    }

    public boolean hasTheActivity(Class<?> activityClass) {
        if (activities != null && !activities.isEmpty() && activityClass != null) {
            return activities.containsKey(activityClass.getName());
        }
        return false;
    }

    public Activity currentActivity() {
        if (activities != null) {
            activities.isEmpty();
        }
        // 没有记录顺序，因此无法得到当前Activity
        return null;
    }

    /**
     * 退出除指定类外的所有Activity
     */
    public void popAllActivityExceptOne(Class<? extends Activity> cls) {
        while (true) {
            Activity currentActivity = currentActivity();
            if (currentActivity == null) {
                break;
            }
            if (currentActivity.getClass().equals(cls)) {
                break;
            }
            popActivity(currentActivity);
        }
    }

    /**
     * 退出除指定类外的所有Activity
     */
    public void finishAllActivityExceptOne(Class<? extends Activity> cls) {
        if (activities == null) {
            return;
        }
        // Each pass takes whichever entry the map's iterator yields first. An activity of class
        // cls is only unregistered and stays open, and any other is unregistered and finished, so
        // the loop ends with the map empty.
        while (!activities.isEmpty()) {
            // currentActivity() knows no order and gives null, so any recorded activity is taken.
            Activity currentActivity = activities.values().iterator().next();
            if (currentActivity.getClass().equals(cls)) {
                popActivity(currentActivity);
                continue;
            }
            endActivity(currentActivity);
        }
    }

    /**
     * 退出所有Activity
     */
    public void finishAllActivity() {
        if (activities == null) {
            return;
        }
        if (!activities.isEmpty()) {
            // Finishes every registered activity, then clears the map after the loop rather than
            // removing entries while iterating its values.
            for (Activity activity : activities.values()) {
                activity.finish();
            }
            activities.clear();
        }
    }

    /**
     * Returns the prefixed version label; if the package lookup throws, only the prefix is
     * returned.
     */
    public static String getVersion(Activity activity) {
        try {
            @SuppressLint("WrongConstant")
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return "当前版本:" + info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "当前版本:";
    }

    /**
     * Returns the bare version name, or "1.0.0" when the lookup throws.
     */
    public static String getVersionNum(Context context) {
        try {
            @SuppressLint("WrongConstant")
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }

    public static Activity findActivityFromContext(Context context) {
        return Contexts.findActivity(context);
    }
}
