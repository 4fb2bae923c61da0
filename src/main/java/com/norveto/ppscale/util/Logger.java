/*
 * Passes debug and error messages to android.util.Log under one tag, but only while the static
 * enabled flag is true.
 */
package com.norveto.ppscale.util;

import android.util.Log;

/**
 * SDK log, written only while PPScale.setDebug(true) is on.
 */
public class Logger {
    private static final String TAG = "PPScale";
    public static boolean enabled;

    public static void d(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }
}
