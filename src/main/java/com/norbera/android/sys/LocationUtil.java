/*
 * Reports whether the device's location setting is on, and treats a missing LocationManager as
 * off.
 */
package com.norbera.android.sys;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

/**
 * Whether the system location switch is on (BLE scans find nothing without it).
 */
public class LocationUtil {
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // From Android P the manager reports the master switch directly. Older versions count
        // location as on when either the GPS provider or the network provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
