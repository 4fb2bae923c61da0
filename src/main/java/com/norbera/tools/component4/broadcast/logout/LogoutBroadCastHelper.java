/*
 * Lets a screen react to a logout broadcast sent through LocalBroadcastManager:
 * registLogoutBroadCast builds a filter for one action, registers a LogoutLocalReceiver and hands
 * it the listener, and unregisterLogoutReceiver removes that receiver again. Calls should pair up,
 * register first and unregister when the owner goes away. The helper keeps only the latest manager
 * and receiver, so a second register replaces the references the unregister call will use.
 */
package com.norbera.tools.component4.broadcast.logout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norbera.android.jdk.Strings;

public class LogoutBroadCastHelper {

    private LocalBroadcastManager localBroadcastManager;
    private LogoutLocalReceiver logoutLocalReceiver;

    /**
     * Returns this so the caller can keep the helper for the later unregister call.
     */
    public LogoutBroadCastHelper registLogoutBroadCast(Context context, OnLogoutListener onLogoutListener) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter filter = new IntentFilter();
        //登录过期
        filter.addAction("com.lanlalin.avocado.LOCAL_BROADCAST_LOGOUT");
        logoutLocalReceiver = new LogoutLocalReceiver();
        localBroadcastManager.registerReceiver(logoutLocalReceiver, filter);
        // The listener is attached after registration; the receiver's null check turns a broadcast
        // with no listener into a no-op.
        logoutLocalReceiver.setLogoutListener(onLogoutListener);
        return this;
    }

    public void unregisterLogoutReceiver() {
        // Both fields stay null until registLogoutBroadCast runs, so calling this first does
        // nothing.
        if (localBroadcastManager != null && logoutLocalReceiver != null) {
            localBroadcastManager.unregisterReceiver(logoutLocalReceiver);
        }
    }

    static class LogoutLocalReceiver extends BroadcastReceiver {

        public OnLogoutListener logoutListener;

        public void setLogoutListener(OnLogoutListener onLogoutListener) {
            this.logoutListener = onLogoutListener;
        }

        public LogoutLocalReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // The action is checked again so only the logout action, not an empty or different
                // one, reaches the listener.
                if (!Strings.isEmptyOrNull(action)) {
                    if (action.equals("com.lanlalin.avocado.LOCAL_BROADCAST_LOGOUT")) {
                        if (logoutListener != null) {
                            logoutListener.onLogout();
                        }
                    }
                }
            }
        }
    }

    public interface OnLogoutListener {
        void onLogout();
    }


}
