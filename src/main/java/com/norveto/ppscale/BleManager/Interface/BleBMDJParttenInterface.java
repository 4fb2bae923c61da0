/*
 * A single callback with no arguments, invoked so the implementer starts timing.
 */
package com.norveto.ppscale.BleManager.Interface;

public interface BleBMDJParttenInterface {

    void startTiming();
}
