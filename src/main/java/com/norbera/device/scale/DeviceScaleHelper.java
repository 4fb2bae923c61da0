/*
 * Opens the scale-weighing screen, but only when location services are on and Bluetooth is open.
 * If location is off, the user gets a toast. If Bluetooth is off, the scale SDK is asked to open
 * it and the screen is not started. Both entry points put the search type into the intent under
 * SEARCH_TYPE; the Fragment one starts the screen for a result with the given request code.
 */
package com.norbera.device.scale;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norbera.android.sys.LocationUtil;
import com.norbera.device.R;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.startPager.StartPager;
import com.norveto.ppscale.business.ble.PPScale;

public class DeviceScaleHelper {
    public static void startDeviceScalePager(Activity activity, int searchType){
        if (LocationUtil.isLocationEnabled(activity)) {
            if (PPScale.isBluetoothOpened()) {
                Intent intent = new Intent();
                intent.putExtra(DeviceScaleWeightActivity.SEARCH_TYPE, searchType);
                StartPager.startActivity(activity, DeviceScaleWeightActivity.class, intent,false);
            } else {
                // The screen is not opened in this branch, so the caller has to invoke this method
                // again once Bluetooth is on.
                PPScale.openBluetooth();
            }
        } else {
            ToastUtil.showShort(activity,activity.getString(R.string.please_open_local));
        }
    }
    public static void startDeviceScalePagerForResult(Fragment fragment, int searchType,int requestCode){
        // A null fragment returns silently, with no toast and no launch.
        if (fragment==null) return;
        if (LocationUtil.isLocationEnabled(fragment.getContext())) {
            if (PPScale.isBluetoothOpened()) {
                Intent intent = new Intent();
                intent.putExtra(DeviceScaleWeightActivity.SEARCH_TYPE, searchType);
                StartPager.startActivityForResult(fragment, DeviceScaleWeightActivity.class, intent,requestCode);
            } else {
                PPScale.openBluetooth();
            }
        } else {
            ToastUtil.showShort(fragment.getContext(),fragment.getContext().getString(R.string.please_open_local));
        }
    }
}
