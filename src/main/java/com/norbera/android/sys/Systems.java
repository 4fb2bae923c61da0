package com.norbera.android.sys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class Systems {

    /**
     * The device's id for request headers: Settings.Secure.ANDROID_ID, "" when it has none.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
