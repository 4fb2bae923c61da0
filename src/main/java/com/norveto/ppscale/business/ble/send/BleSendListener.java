package com.norveto.ppscale.business.ble.send;

public interface BleSendListener {
    /** The device did not accept the write. */
    void onSendFail();

    /** No connection to the device; nothing was written. */
    void onDeviceNotConnected();
}
