/*
 * Opens the blood pressure measuring screen only when location services and Bluetooth are both on,
 * and passes the search type as an extra under DeviceBloodMeasureActivity.SEARCH_TYPE. With
 * location off, a toast asks the user to turn it on. With Bluetooth off, PPScale is asked to open
 * it and no screen starts, so the caller has to invoke the method again once Bluetooth is on.
 */
package com.norbera.device.blood;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norbera.android.sys.LocationUtil;
import com.norbera.device.R;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.startPager.StartPager;
import com.norveto.ppscale.business.ble.PPScale;

public class DeviceBloodHelper {
    public static void startDeviceBloodPager(Activity activity, int searchType) {
        if (LocationUtil.isLocationEnabled(activity)) {
            if (PPScale.isBluetoothOpened()) {
                Intent intent = new Intent();
                intent.putExtra(DeviceBloodMeasureActivity.SEARCH_TYPE, searchType);
                StartPager.startActivity(activity, DeviceBloodMeasureActivity.class, intent, false);
            } else {
                PPScale.openBluetooth();
            }
        } else {
            ToastUtil.showShort(activity, activity.getString(R.string.please_open_local));
        }
    }

    /**
     * A null fragment returns at once with no toast, because there is no context to check location
     * with or to show a message in.
     */
    public static void startDeviceBloodPagerForResult(Fragment fragment, int searchType, int requestCode) {
        if (fragment == null) {
            return;
        }

        if (LocationUtil.isLocationEnabled(fragment.getContext())) {
            if (PPScale.isBluetoothOpened()) {
                Intent intent = new Intent();
                intent.putExtra(DeviceBloodMeasureActivity.SEARCH_TYPE, searchType);
                StartPager.startActivityForResult(fragment, DeviceBloodMeasureActivity.class, intent, requestCode);
            } else {
                PPScale.openBluetooth();
            }
        } else {
            ToastUtil.showShort(fragment.getContext() , fragment.getContext().getString(R.string.please_open_local));
        }
    }

}
