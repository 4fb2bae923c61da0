/*
 * Two callbacks, each given a service UUID, a characteristic UUID and a filter model: one for
 * writing to a target and one for its response.
 */
package com.norveto.ppscale.BleManager.Interface;

import com.norveto.ppscale.BleManager.Model.BleConnectFliterModel;

import java.util.UUID;

public interface BleConnectFliterInterface {
    public void target2Write(UUID srvUUID, UUID charUUID, BleConnectFliterModel bleConnectFliterModel);
    public void targetResponse(UUID srvUUID, UUID charUUID, BleConnectFliterModel bleConnectFliterModel);
}
