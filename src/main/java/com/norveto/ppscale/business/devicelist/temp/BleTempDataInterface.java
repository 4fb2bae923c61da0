package com.norveto.ppscale.business.devicelist.temp;

import com.norveto.ppscale.vo.PPDeviceModel;

public interface BleTempDataInterface {
    void bloodData(PPTempInfoModel tempInfoModel, PPDeviceModel deviceModel);
}
