package com.norveto.ppscale.business.ble;

import com.norveto.ppscale.business.device.PPUnitType;

import java.util.List;

/**
 * What a search looks for and how it treats a found device.
 */
public class BleOptions {
    private int featuresFlag;
    private PPUnitType unitType = PPUnitType.Unit_KG;
    private List<String> deviceListCustorm;
    private String ssid;
    private String password;
    /** 0: read broadcasts and send the user data on connect; 1: connect; 2: send a unit switch. */
    private int searchTag;
    private int deviceType;

    public int getFeaturesFlag() {
        return featuresFlag;
    }

    public PPUnitType getUnitType() {
        return unitType;
    }

    /** Extra names a bind search accepts; null for none. */
    public List<String> getDeviceListCustorm() {
        return deviceListCustorm;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public int getSearchTag() {
        return searchTag;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /** Which names a bind search accepts (see DeviceManager.getDeviceList). */
    public static class ScaleFeatures {
        public static final int FEATURES_NORMAL = 0;
        public static final int FEATURES_ALL = 1;
        public static final int FEATURES_BMDJ = 2;
    }

    public static class Builder {
        private final BleOptions options = new BleOptions();

        public Builder setFeaturesFlag(int featuresFlag) {
            options.featuresFlag = featuresFlag;
            return this;
        }

        public Builder setUnitType(PPUnitType unitType) {
            options.unitType = unitType;
            return this;
        }

        /** The network a Wi-Fi scale is to join; with an SSID, a found Wi-Fi scale is set up. */
        public Builder setSsid(String ssid) {
            options.ssid = ssid;
            return this;
        }

        public Builder setPassword(String password) {
            options.password = password;
            return this;
        }

        public BleOptions build() {
            return options;
        }
    }
}
