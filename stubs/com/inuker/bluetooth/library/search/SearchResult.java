// Stand-in for BluetoothKit (com.inuker.bluetooth.library): one advertisement seen by a scan.
package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

public class SearchResult {
    public final BluetoothDevice device;
    public final int rssi;
    public final byte[] scanRecord;

    public SearchResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    /** The device's name, or "NULL" when it has none. */
    public String getName() {
        String name = null;
        try {
            name = device.getName();
        } catch (SecurityException ignored) {
        }
        return TextUtils.isEmpty(name) ? "NULL" : name;
    }

    public String getAddress() {
        return device.getAddress();
    }
}
