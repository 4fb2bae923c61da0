/*
 * A single callback with no arguments that notifies the implementer of a passivity disconnect.
 */
package com.norveto.ppscale.BleManager.Interface;

public interface BleBMDJPassivityDisconnectInterface {
    void passivityDisconnect();
}
