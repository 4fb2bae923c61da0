package com.norveto.ppscale.business.ble.listener;

import com.norveto.ppscale.vo.PPDeviceModel;

/** Firmware version and battery level read from a connected scale. */
public interface PPDeviceInfoInterface {
    void softwareRevision(PPDeviceModel deviceModel);

    void batteryPower(PPDeviceModel deviceModel);
}
