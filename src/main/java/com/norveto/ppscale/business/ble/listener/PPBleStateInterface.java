/*
 * Callback the app passes to PPScale.Builder to hear two kinds of change: the SDK's Bluetooth work
 * state and the adapter's on/off switch state.
 */
package com.norveto.ppscale.business.ble.listener;

import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;

public interface PPBleStateInterface {
    void monitorBluetoothWorkState(PPBleWorkState ppBleWorkState);

    void monitorBluetoothSwitchState(PPBleSwitchState ppBleSwitchState);
}
