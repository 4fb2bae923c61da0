// Stand-in for BluetoothKit (com.inuker.bluetooth.library): result of connect and discovery.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}
