/*
 * Callback for every thermometer frame of two or more bytes, with the device it came from.
 */
package com.norveto.ppscale.business.devicelist.temp;

import com.norveto.ppscale.vo.PPDeviceModel;

public interface BleTempDataInterface {
    void tempData(PPTempInfoModel tempInfoModel, PPDeviceModel deviceModel);
}
