/*
 * Opens the temperature measurement screen only after checking that location is enabled and
 * Bluetooth is open, and passes the search type through the intent. Both entry points use the same
 * checks. With location off, a toast is shown. With Bluetooth off, PPScale is asked to open it and
 * nothing is launched, so the caller must trigger the launch again afterwards.
 */
package com.norbera.device.temp;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norbera.android.sys.LocationUtil;
import com.norbera.device.R;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.startPager.StartPager;
import com.norveto.ppscale.business.ble.PPScale;

public class DeviceTempHelper {
    public static void startDeviceTempPager(Activity activity, int searchType) {
        boolean locationEnabled = LocationUtil.isLocationEnabled(activity);
        if (locationEnabled) {
            boolean bluetoothOpen = PPScale.isBluetoothOpened();
            if (bluetoothOpen) {
                Intent intent = new Intent();
                // The activity reads this extra back in initData, where a missing extra means 0.
                intent.putExtra(DeviceTempMeasureActivity.SEARCH_TYPE,searchType);
                StartPager.startActivity(activity, DeviceTempMeasureActivity.class,intent, false);
            } else {
                PPScale.openBluetooth();
            }
        } else {
            ToastUtil.showShort(activity, activity.getString(R.string.please_open_local));
        }
    }

    public static void startDeviceTempPagerForResult(Fragment fragment,int searchType,int requestCode) {
        // A null fragment is ignored because its context is needed for both the location check and
        // the toast.
        if (fragment==null)return;
        boolean locationEnabled = LocationUtil.isLocationEnabled(fragment.getContext());
        if (locationEnabled) {
            boolean bluetoothOpen = PPScale.isBluetoothOpened();
            if (bluetoothOpen) {
                Intent intent = new Intent();
                intent.putExtra(DeviceTempMeasureActivity.SEARCH_TYPE,searchType);
                StartPager.startActivityForResult(fragment, DeviceTempMeasureActivity.class,intent,requestCode);
            } else {
                PPScale.openBluetooth();
            }
        } else {
            ToastUtil.showShort(fragment.getContext(), fragment.getContext().getString(R.string.please_open_local));
        }
    }
}
