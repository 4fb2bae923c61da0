// Stand-in for BluetoothKit (com.inuker.bluetooth.library): the services found on a device.
package com.inuker.bluetooth.library.model;

import java.util.List;

public class BleGattProfile {
    private final List<BleGattService> services;

    public BleGattProfile(List<BleGattService> services) {
        this.services = services;
    }

    public List<BleGattService> getServices() {
        return services;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (BleGattService s : services) {
            sb.append(s).append('\n');
        }
        return sb.toString();
    }
}
