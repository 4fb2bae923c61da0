// Stand-in for BluetoothKit (com.inuker.bluetooth.library): a discovered service.
package com.inuker.bluetooth.library.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleGattService {
    private final UUID uuid;
    private final List<BleGattCharacter> characters = new ArrayList<>();

    public BleGattService(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return uuid;
    }

    public List<BleGattCharacter> getCharacters() {
        return characters;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Service: " + uuid);
        for (BleGattCharacter c : characters) {
            sb.append("\n  Character: ").append(c.getUuid());
        }
        return sb.toString();
    }
}
