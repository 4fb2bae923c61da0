// Stand-in for BluetoothKit (com.inuker.bluetooth.library): result of a characteristic write.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
