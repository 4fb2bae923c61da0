/*
 * Turns error codes from failed requests into logout handling. "401" is broadcast as a logout, and
 * "402" opens Logout402Activity with the message stored through set402Content. Any other code
 * returns false and is left to the caller.
 */
package com.norbera.tools.component4.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norbera.android.jdk.Strings;
import com.norbera.android.utils.Contexts;
import com.norbera.tools.component.Logout402Activity;

public class A4xxHelper {
    public static final String BROADCAST_LOGOUT = "com.lanlalin.avocado.LOCAL_BROADCAST_LOGOUT";
    public static final String BROADCAST_LOGOUT_SINGLE_POINT = "com.lanlalin.avocado.LOCAL_BROADCAST_LOGOUT_SINGLE";
    /**
     * Static and shared by all callers, starting empty. is401 and the 402 screen both read it.
     */
    private static String BROADCAST_LOGOUT_SINGLE_POINT_CONTENT = "";


    public static void set402Content(String content) {
        // The stored content is passed as the default, so a call whose content Strings.stringOrDef
        // does not accept keeps the previous message.
        BROADCAST_LOGOUT_SINGLE_POINT_CONTENT = Strings.stringOrDef(content, BROADCAST_LOGOUT_SINGLE_POINT_CONTENT);
    }

    public static boolean is401() {
        return Strings.isEmptyBlank(BROADCAST_LOGOUT_SINGLE_POINT_CONTENT);
    }

    public static boolean is4xx(Context context, String code) {
        if (context == null) {
            return false;
        }
        code = Strings.stringNotNull(code);

        if (code.equals("401")) {
            // The same intent goes to in-process receivers through LocalBroadcastManager and to
            // receivers registered with the system through sendBroadcast.
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            Intent logoutIntent = new Intent(BROADCAST_LOGOUT);
            localBroadcastManager.sendBroadcast(logoutIntent);
            context.sendBroadcast(logoutIntent);

            return true;
        }

        if (code.equals("402")) {
            Intent logoutIntent = new Intent(context, Logout402Activity.class);
            logoutIntent.putExtra(A4xxHelper.BROADCAST_LOGOUT_SINGLE_POINT, BROADCAST_LOGOUT_SINGLE_POINT_CONTENT);
            context.startActivity(logoutIntent);
            // When the context leads to an activity, its transition animation is turned off so the
            // 402 screen appears without one.
            Activity activity = Contexts.findActivity(context);
            if (activity != null) {
                activity.overridePendingTransition(0, 0);
            }

            return true;
        }
        return false;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
