/*
 * A callback pair reporting whether an exit request succeeded or failed.
 */
package com.norveto.ppscale.BleManager.Interface;

public interface BleBMDJExitInterface {
    void exitSuccess();
    void exitFailed();
}
