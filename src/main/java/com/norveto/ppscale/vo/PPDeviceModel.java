/*
 * Holds one device as reported: mac, name and battery are fixed at construction, the type is
 * derived once from the name, and only the firmware version can change afterwards.
 */
package com.norveto.ppscale.vo;

import com.norveto.ppscale.business.device.DeviceManager;

/**
 * A device as the SDK reports it. The type is DeviceManager.getDeviceType of the name; battery is
 * -1 when unknown.
 */
public class PPDeviceModel {
    private final String deviceMac;
    private final String deviceName;
    private final int deviceType;
    private final int batteryPower;
    /**
     * The constructor does not set it, so it stays null until setFirmwareVersion is called.
     */
    private String firmwareVersion;

    public PPDeviceModel(String deviceMac, String deviceName, int batteryPower) {
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
        this.batteryPower = batteryPower;
        // Computed once here; the name is final, so the type never needs recomputing.
        this.deviceType = DeviceManager.getDeviceType(deviceName);
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getBatteryPower() {
        return batteryPower;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
}
