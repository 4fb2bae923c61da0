/*
 * A single callback whose boolean reports whether heart-rate measurement is starting.
 */
package com.norveto.ppscale.BleManager.Interface;

public interface BleHeartRateInterface {
    void heartRatingState(boolean isStart);
}
