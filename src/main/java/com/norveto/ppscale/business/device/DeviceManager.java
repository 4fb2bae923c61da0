package com.norveto.ppscale.business.device;

import com.norveto.ppscale.business.ble.BleOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Supported devices, recognised by their advertised names.
 */
public class DeviceManager {

    public static class DeviceList {
        /** Body-fat scales that only advertise their weighings. */
        public static final List<String> DeviceListPureBroadCastScale = Collections.singletonList("Electronic Scale");
        /** Body-fat and kitchen scales that are connected and notify their weighings (fff0/fff4). */
        public static final List<String> DeviceListConnectScale = Arrays.asList("Health Scale", "Kitchen Scale");
        /** Scales with the timer (BMDJ) mode (fff0: notify and write fff5). */
        public static final List<String> DeviceListBMDJScale = Collections.singletonList("BMDJ Scale");
        /** Scales that take Wi-Fi settings over BLE (fff0/fff4, write fff1). */
        public static final List<String> DeviceListBleConfigWifi = Collections.singletonList("WiFi Scale");
        /** Blood-pressure monitors (fff0: notify fff2, write fff1). */
        public static final List<String> DeviceListBloodDevice = Collections.singletonList("BP Monitor");
        /** Thermometers (fff0: notify fff3). */
        public static final List<String> DeviceListThermometerDevice = Collections.singletonList("Thermometer");
        /** Pulse oximeters (vendor service cdeacb80: notify cdeacb81). */
        public static final List<String> DeviceListOximeterDevice = Collections.singletonList("Oximeter");

        /** Names that are reached through a GATT connection. */
        public static final List<String> DeviceListNeedConnect = join(DeviceListConnectScale,
                DeviceListBloodDevice, DeviceListThermometerDevice, DeviceListOximeterDevice);
        public static final List<String> DeviceListScale = join(DeviceListPureBroadCastScale,
                DeviceListConnectScale, DeviceListBMDJScale, DeviceListBleConfigWifi);
    }

    @SafeVarargs
    private static List<String> join(List<String>... lists) {
        List<String> all = new ArrayList<>();
        for (List<String> list : lists) {
            all.addAll(list);
        }
        return all;
    }

    /**
     * Names a bind search accepts: the scales for FEATURES_NORMAL and FEATURES_BMDJ, every device for
     * FEATURES_ALL, plus the caller's own names.
     */
    public static List<String> getDeviceList(int featuresFlag, List<String> custom) {
        List<String> names = new ArrayList<>(DeviceList.DeviceListScale);
        if (featuresFlag == BleOptions.ScaleFeatures.FEATURES_ALL) {
            names = join(names, DeviceList.DeviceListBloodDevice, DeviceList.DeviceListThermometerDevice,
                    DeviceList.DeviceListOximeterDevice);
        }
        if (custom != null) {
            names.addAll(custom);
        }
        return names;
    }

    /** The PPDeviceType code of a name, UNKNOWN for a name no list holds. */
    public static int getDeviceType(String name) {
        if (DeviceList.DeviceListPureBroadCastScale.contains(name)) return PPDeviceType.Scale.BROADCAST;
        if (DeviceList.DeviceListConnectScale.contains(name)) return PPDeviceType.Scale.CONNECT;
        if (DeviceList.DeviceListBMDJScale.contains(name)) return PPDeviceType.Scale.BMDJ;
        if (DeviceList.DeviceListBleConfigWifi.contains(name)) return PPDeviceType.Scale.CONFIG_WIFI;
        if (DeviceList.DeviceListBloodDevice.contains(name)) return PPDeviceType.BLOOD;
        if (DeviceList.DeviceListThermometerDevice.contains(name)) return PPDeviceType.THERMOMETER;
        if (DeviceList.DeviceListOximeterDevice.contains(name)) return PPDeviceType.OXIMETER;
        return PPDeviceType.UNKNOWN;
    }
}
