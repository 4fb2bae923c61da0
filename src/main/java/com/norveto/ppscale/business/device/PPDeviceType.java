package com.norveto.ppscale.business.device;

/**
 * SDK device-type codes, given by DeviceManager.getDeviceType from the advertised name.
 */
public class PPDeviceType {
    public static final int UNKNOWN = 0;
    public static final int BLOOD = 30;
    public static final int THERMOMETER = 31;
    public static final int OXIMETER = 32;

    public static class Scale {
        /** Body-fat scale that only advertises its weighings. */
        public static final int BROADCAST = 18;
        /** Body-fat scale that is connected and notifies its weighings. */
        public static final int CONNECT = 19;
        /** Scale with the timer (BMDJ) mode. */
        public static final int BMDJ = 20;
        /** Scale that takes Wi-Fi settings over BLE. */
        public static final int CONFIG_WIFI = 21;

        public static boolean isBMDJScale(int deviceType) {
            return deviceType == BMDJ;
        }

        public static boolean isConfigWifiScale(int deviceType) {
            return deviceType == CONFIG_WIFI;
        }
    }
}
