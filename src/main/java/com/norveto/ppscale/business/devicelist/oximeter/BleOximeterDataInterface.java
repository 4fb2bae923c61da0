/*
 * Callback for each oximeter frame that is not equal to the last frame seen from that address,
 * with its device.
 */
package com.norveto.ppscale.business.devicelist.oximeter;

import com.norveto.ppscale.vo.PPDeviceModel;

public interface BleOximeterDataInterface {
    void oximeterData(PPOximeterInfoModel oximeterInfoModel, PPDeviceModel deviceModel);
}
