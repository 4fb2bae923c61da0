package com.norveto.ppscale.business.state;

/**
 * Work state of the BLE search and connection, reported through PPBleStateInterface.
 */
public enum PPBleWorkState {
    PPBleWorkStateSearching,
    PPBleWorkSearchTimeOut,
    PPBleStateSearchCanceled,
    PPBleWorkStateConnecting,
    PPBleWorkStateConnected,
    PPBleWorkStateDisconnected
}
