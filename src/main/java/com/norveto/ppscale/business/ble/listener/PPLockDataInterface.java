package com.norveto.ppscale.business.ble.listener;

import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPDeviceModel;

/** A locked (final) weighing, with its body composition. */
public interface PPLockDataInterface {
    void monitorLockData(PPBodyFatModel bodyFatModel, PPDeviceModel deviceModel);
}
