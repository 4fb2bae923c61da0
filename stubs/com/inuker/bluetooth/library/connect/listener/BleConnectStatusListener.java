// Stand-in for BluetoothKit (com.inuker.bluetooth.library): link state of one address.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    /** status is Constants.STATUS_CONNECTED or STATUS_DISCONNECTED. */
    public abstract void onConnectStatusChanged(String mac, int status);
}
