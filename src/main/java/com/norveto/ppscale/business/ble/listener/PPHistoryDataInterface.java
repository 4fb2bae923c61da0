package com.norveto.ppscale.business.ble.listener;

import com.norveto.ppscale.vo.PPBodyFatModel;

/** Weighings stored on the scale; isEnd marks the last one. */
public interface PPHistoryDataInterface {
    void monitorHistoryData(PPBodyFatModel bodyFatModel, boolean isEnd, String dateTime);
}
