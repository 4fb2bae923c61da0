package com.norbera.tools.oaid;

import android.content.Context;

import com.norbera.android.sys.Systems;

/**
 * The id used where no OAID is to be had: the same device id the HTTP headers send as "imei".
 */
public class DeviceUtil {

    public static String getUniqueID(Context context) {
        return Systems.getUniqueID(context);
    }
}
