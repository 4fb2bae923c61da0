/*
 * Session commands: delete history, disconnect normally or forcibly, connect with a scan delay,
 * stop retrying, and send body-fat data.
 */
package com.norveto.ppscale.BleManager.Interface;

import com.norveto.ppscale.vo.PPBodyFatModel;

public interface BleDataStateInterface {
    void deleteHistoryData();

    void disConnect();
    void disConnectForced();

    void connectDevice(int scanDelayTimerCount);

    void stopRetryConfig();

    void sendFatData(final PPBodyFatModel bodyFatModel);
}
