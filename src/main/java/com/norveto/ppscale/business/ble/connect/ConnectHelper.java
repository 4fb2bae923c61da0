/*
 * Walks a discovered BLE GATT profile and reports matching service/characteristic UUID pairs to a
 * ConnectFliterInterface callback. Each monitor method targets one device family: it scans every
 * service and keeps those whose UUID string starts with a fixed prefix of 8 hex digits. It then
 * checks each characteristic's prefix and calls the matching callback with both full UUIDs.
 * Matching uses UUID.toString(), which yields lowercase hex, so the lowercase prefixes compare
 * correctly. The methods keep no state; the caller passes the profile after discovery, and the
 * listener records what it needs.
 */
package com.norveto.ppscale.business.ble.connect;

import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.norveto.ppscale.util.Logger;

public class ConnectHelper  {

    /**
     * Handles three services. Under the fff0 prefix, a characteristic starting fff4 goes to
     * targetResponse and one starting fff1 goes to target2Write; the 180f and 180a services feed
     * batteryRead and softWareRevisionRead. A callback fires once per match, so a profile that
     * lists the same service twice reports it twice. With a null listener the loop still runs but
     * reports nothing; data itself must be non-null.
     */
    public static void monitorTargetResponse(BleGattProfile data, ConnectFliterInterface connectFliterInterface) {
        Logger.d(String.format("profile----------------------:\n%s", data));
        for (BleGattService service : data.getServices()) {
            if( service.getUUID().toString().startsWith("0000fff0")){
                for (BleGattCharacter character : service.getCharacters()) {
                    // The two checks are separate ifs rather than else-if, but since the prefixes
                    // differ, one characteristic still triggers at most one of them.
                    if(character.getUuid().toString().startsWith("0000fff4")){
                        if(connectFliterInterface != null){
                            connectFliterInterface.targetResponse(service.getUUID(), character.getUuid());
                        }
                    }
                    if(character.getUuid().toString().startsWith("0000fff1")){
                        if(connectFliterInterface != null){
                            connectFliterInterface.target2Write(service.getUUID(), character.getUuid());
                        }
                    }
                }

            }else if( service.getUUID().toString().startsWith("0000180f") ){
                for (BleGattCharacter character : service.getCharacters()) {
                     if(character.getUuid().toString().startsWith("00002a19")){
                         if(connectFliterInterface != null){
                             connectFliterInterface.batteryRead(service.getUUID(), character.getUuid());
                         }
                     }
                 }
            }else if( service.getUUID().toString().startsWith("0000180a")){
                for (BleGattCharacter character : service.getCharacters()) {
                    if(character.getUuid().toString().startsWith("00002a28")){
                        if(connectFliterInterface != null){
                            connectFliterInterface.softWareRevisionRead(service.getUUID(), character.getUuid());
                        }
                    }
                }
            }
        }
    }
    /**
     * Reports only the fff5 characteristic of the fff0 service, and it reuses targetResponse
     * rather than a separate callback, so the listener cannot tell this match from one found by
     * monitorTargetResponse.
     */
    public static void monitirBMDJResponse(BleGattProfile data, ConnectFliterInterface connectFliterInterface) {
        Logger.d(String.format("monitirBMDJResponse：profile----------------------:\n%s", data));
        for (BleGattService service : data.getServices()) {
            if( service.getUUID().toString().startsWith("0000fff0")){
                for (BleGattCharacter character : service.getCharacters()) {
                    if(character.getUuid().toString().startsWith("0000fff5")){
                        if(connectFliterInterface != null){
                            Logger.d(String.format("service.getUUID()----------------------:%s\ncharacter.getUuid()----------------------:%s", service.getUUID(), character.getUuid()));
                            connectFliterInterface.targetResponse(service.getUUID(), character.getUuid());
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like monitorTargetResponse but routes fff2 to targetResponseBlood and fff1 to
     * target2WriteBlood; the battery and software-revision services are not examined here.
     */
    public static void monitorBloodResponse(BleGattProfile data, ConnectFliterInterface connectFliterInterface) {
        Logger.d(String.format("profile----------------------:\n%s", data));
        for (BleGattService service : data.getServices()) {
            if( service.getUUID().toString().startsWith("0000fff0")){
                for (BleGattCharacter character : service.getCharacters()) {
                    if(character.getUuid().toString().startsWith("0000fff2")){
                        if(connectFliterInterface != null){
                            connectFliterInterface.targetResponseBlood(service.getUUID(), character.getUuid());
                        }
                    }
                    if(character.getUuid().toString().startsWith("0000fff1")){
                        if(connectFliterInterface != null){
                            connectFliterInterface.target2WriteBlood(service.getUUID(), character.getUuid());
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports only the fff3 characteristic of the fff0 service, through targetResponseThermometer;
     * this family has no write callback.
     */
    public static void monitorThermometerResponse(BleGattProfile data, ConnectFliterInterface connectFliterInterface) {
        Logger.d(String.format("profile----------------------:\n%s", data));
        for (BleGattService service : data.getServices()) {
            if( service.getUUID().toString().startsWith("0000fff0")){
                for (BleGattCharacter character : service.getCharacters()) {
                    if(character.getUuid().toString().startsWith("0000fff3")){
                        if(connectFliterInterface != null){
                            connectFliterInterface.targetResponseThermometer(service.getUUID(), character.getUuid());
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other methods, this one matches a service starting cdeacb80 and its
     * characteristic starting cdeacb81, and reports them through targetResponseOximeter.
     */
    public static void monitorOximeterResponse(BleGattProfile data, ConnectFliterInterface connectFliterInterface) {
        Logger.d(String.format("profile----------------------:\n%s", data));
        for (BleGattService service : data.getServices()) {
            if( service.getUUID().toString().startsWith("cdeacb80")){
                for (BleGattCharacter character : service.getCharacters()) {
                    if(character.getUuid().toString().startsWith("cdeacb81")){
                        if(connectFliterInterface != null){
                            connectFliterInterface.targetResponseOximeter(service.getUUID(), character.getUuid());
                        }
                    }
                }
            }
        }
    }

}
