/*
 * Gives callers app facts: the version name comes from ActivityManagers, and the channel comes
 * from the manifest meta-data, with an empty string as the fallback.
 */
package com.norbera.android.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norbera.tools.component4.ActivityManagers;

public class Apps {

    public static String getVersionName(Context context) {
        return ActivityManagers.getVersionNum(context);
    }

    /**
     * The manifest's meta-data "CHANNEL", "" when it is not set.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // metaData is null when the application declares no meta-data, so that case is checked
            // before the lookup.
            Object channel = meta == null ? null : meta.get("CHANNEL");
            // toString also covers a value the manifest stored as a number rather than as text.
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
