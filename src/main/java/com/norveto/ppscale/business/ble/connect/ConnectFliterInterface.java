/*
 * Receives the service and characteristic UUID pairs that ConnectHelper picks out of a discovered
 * GATT profile, with one callback per role, so an implementation can keep which characteristic to
 * subscribe to, write or read.
 */
package com.norveto.ppscale.business.ble.connect;

import java.util.UUID;

public interface ConnectFliterInterface {

    void targetResponse(UUID servicesUUID, UUID characterUUID);

    void target2Write(UUID servicesUUID, UUID characterUUID);

    void targetResponseBlood(UUID servicesUUID, UUID characterUUID);

    void target2WriteBlood(UUID servicesUUID, UUID characterUUID);

    void targetResponseThermometer(UUID servicesUUID, UUID characterUUID);

    void targetResponseOximeter(UUID servicesUUID, UUID characterUUID);

    void batteryRead(UUID servicesUUID, UUID characterUUID);

    void softWareRevisionRead(UUID servicesUUID, UUID characterUUID);
}
