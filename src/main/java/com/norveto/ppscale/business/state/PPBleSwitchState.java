package com.norveto.ppscale.business.state;

/**
 * The system Bluetooth switch, reported through PPBleStateInterface.
 */
public enum PPBleSwitchState {
    PPBleSwitchStateOn,
    PPBleSwitchStateOff
}
