/*
 * Builds the four fixed rows of the device list in the order scale, blood pressure, temperature,
 * oximeter, so each row's list index equals its deviceType, 0 to 3. For each kind it asks
 * DeviceService for the bound devices of that kind and attaches the first one. If none are bound,
 * the row's device stays null. The Context is used only to resolve the localized titles, and each
 * call returns new row objects.
 */
package com.norbera.device;

import android.content.Context;

import com.norbera.dblibrary.entity.Device;
import com.norbera.dblibrary.service.DeviceService;

import java.util.ArrayList;
import java.util.List;

public class DeviceHelper {

    public static List<DeviceBindVo> getNormalDeviceList(Context context) {
        List<DeviceBindVo> deviceBindVoList = new ArrayList<>();
        DeviceBindVo scale = new DeviceBindVo();
        List<Device> scaleList = DeviceService.getInstance().getBindScaleDeviceList();
        if (scaleList != null && !scaleList.isEmpty()) {
            // Only the first bound scale is attached; any further scales are not represented in
            // this row.
            scale.setDevice(scaleList.get(0));
        }
        scale.setTitleName(context.getString(R.string.device_smart_body_fat_scale));
        // This value must match the row's position, because DeviceListFragment indexes this list
        // by Device.getDeviceType().
        scale.setDeviceType(0);
        scale.setDeviceIcon(R.mipmap.device_ic_scale);
        deviceBindVoList.add(scale);

        DeviceBindVo blood = new DeviceBindVo();
        List<Device> bloods = DeviceService.getInstance().getBindBloodDeviceList();
        if (bloods != null && !bloods.isEmpty()) {
            blood.setDevice(bloods.get(0));

        }
        blood.setTitleName(context.getString(R.string.device_smart_blood_device));
        blood.setDeviceType(1);
        blood.setDeviceIcon(R.mipmap.device_ic_blood);
        deviceBindVoList.add(blood);

        DeviceBindVo temp = new DeviceBindVo();
        List<Device> temps = DeviceService.getInstance().getBindTempDeviceList();
        if (temps != null && !temps.isEmpty()) {
            temp.setDevice(temps.get(0));
        }
        temp.setTitleName(context.getString(R.string.device_smart_temp_device));
        temp.setDeviceType(2);
        temp.setDeviceIcon(R.mipmap.device_ic_temp);
        deviceBindVoList.add(temp);

        DeviceBindVo oximeter = new DeviceBindVo();
        List<Device> oximeters = DeviceService.getInstance().getBindOximeterDeviceList();
        if (oximeters != null && !oximeters.isEmpty()) {
            oximeter.setDevice(oximeters.get(0));
        }
        oximeter.setTitleName(context.getString(R.string.device_smart_oximeter_device));
        oximeter.setDeviceType(3);
        oximeter.setDeviceIcon(R.mipmap.decice_ic_oximeter);
        deviceBindVoList.add(oximeter);
        // Always four rows, even when nothing is bound, each then with a null device.
        return deviceBindVoList;
    }
}
