/*
 * Opens the oximeter measurement screen only when location services and Bluetooth are both on,
 * passing the search type as an intent extra. One entry point starts it from an Activity; the
 * other starts it from a Fragment so a result comes back under the caller's request code.
 */
package com.norbera.device.oximeter;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norbera.android.sys.LocationUtil;
import com.norbera.device.R;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.startPager.StartPager;
import com.norveto.ppscale.business.ble.PPScale;

public class DeviceOximeterHelper {

    /**
     * If Bluetooth is off, it asks PPScale to turn it on and returns without opening the screen,
     * so the caller has to call again once Bluetooth is on.
     */
    public static void startDeviceOximeterPager(Activity activity,int searchType){
        //如果定位关闭，失败
        if(!LocationUtil.isLocationEnabled(activity)) {
            ToastUtil.showShort(activity, activity.getString(R.string.please_open_local));
            return;
        }
        //判断如果蓝牙是否开启，
        if(!PPScale.isBluetoothOpened()){
            PPScale.openBluetooth();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(DeviceOximeterMeasureActivity.SEARCH_TYPE,searchType);
        StartPager.startActivity(activity, DeviceOximeterMeasureActivity.class,intent, false);
    }

    public static void startDeviceOximeterPagerForResult(Fragment fragment,int searchType,int requestCode){
        // A null fragment returns silently, with no toast and no navigation.
        if(fragment==null){
            return;
        }
        //如果定位关闭，失败
        if(!LocationUtil.isLocationEnabled(fragment.getContext())) {
            ToastUtil.showShort(fragment.getContext(), fragment.getContext().getString(R.string.please_open_local));
            return;
        }
        //判断如果蓝牙是否开启，
        if(!PPScale.isBluetoothOpened()){
            PPScale.openBluetooth();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(DeviceOximeterMeasureActivity.SEARCH_TYPE,searchType);
        // The fragment and request code go to StartPager so the result is tied to this fragment.
        StartPager.startActivityForResult(fragment, DeviceOximeterMeasureActivity.class,intent,requestCode);
    }
}
