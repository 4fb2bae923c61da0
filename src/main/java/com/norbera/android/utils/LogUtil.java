/*
 * Thin wrappers over android.util.Log. Messages pass through String.valueOf, so a null message
 * logs as the text "null". The Throwable overloads log the full stack trace.
 */
package com.norbera.android.utils;

import android.util.Log;

/**
 * Log wrapper; calls without a tag log under {@link #TAG}.
 */
public class LogUtil {
    public static final String TAG = "norbera";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Throwable e) {
        Log.d(tag, Log.getStackTraceString(e));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, Log.getStackTraceString(e));
    }
}
