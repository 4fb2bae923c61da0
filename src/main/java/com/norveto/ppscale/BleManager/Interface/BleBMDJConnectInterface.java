/*
 * A callback pair reporting whether a connection attempt succeeded or failed.
 */
package com.norveto.ppscale.BleManager.Interface;

public interface BleBMDJConnectInterface {
    void connectSuccess();
    void connectFailed();
}
