/*
 * A single callback that delivers an integer interval value and a stability flag.
 */
package com.norveto.ppscale.BleManager.Interface;

public interface BleBMDJInterface {
    public void timeInterval(int value, boolean isStable);
}
