// Stand-in for BluetoothKit (com.inuker.bluetooth.library): a discovered characteristic.
package com.inuker.bluetooth.library.model;

import java.util.UUID;

public class BleGattCharacter {
    private final UUID uuid;

    public BleGattCharacter(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
