/*
 * Builds command frames and writes them to the builder's service and characteristic through its
 * BLE client. A missing link or a refused write is reported to the optional listener. send cuts
 * each int to one byte, and sendText puts a one-byte length before each string. Both end in write,
 * which checks the connection and then starts one asynchronous write. Device, service, character
 * and client must be set on the Builder before any command. Unit and user fall back to kg and a
 * default user when they are unset.
 */
package com.norveto.ppscale.business.ble.send;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.search.SearchResult;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPUserModel;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Writes one command frame to the builder's characteristic of a connected device. Every frame
 * starts with its command byte; numbers are unsigned, big-endian; a unit is a PPUnitType ordinal;
 * sex is 0 female, 1 male; text is ASCII preceded by its length.
 * <pre>
 * sendData               10 sex age heightCm unit
 * sendSwitchUnitData     11 unit
 * sendDeleteHistoryData  12
 * sendFatData            13 fat%x10(2)
 * startBloodMeasure      20
 * disWifi                30
 * configWifi             31 len ssid len password
 * sendModifyServerIp     32 len ip
 * sendModifyServerDNS    33 len address
 * sendDeleteWifiConfig   34
 * sendInquityWifiConfig  35
 * sendResetDevice        36
 * sendMBDJData2Scale     40 unit
 * sendExitMBDJData2Scale 41
 * changeKitchenScaleUnit 50 unit
 * toZeroKitchenScale     51
 * </pre>
 * With setActDisconnect(true) the link is dropped once the write is done. Without a connection
 * nothing is written and the listener hears onDeviceNotConnected; a refused write gives onSendFail.
 */
public class BleSendManager {
    /**
     * Builder fields are read on every send, not copied at build, so later setter calls on the
     * Builder take effect.
     */
    private final Builder builder;
    /**
     * Read inside the write callback, so its value at completion time decides whether the link is
     * dropped.
     */
    private boolean actDisconnect;
    private BleSendListener sendListener;

    private BleSendManager(Builder builder) {
        this.builder = builder;
    }

    public BleSendManager setActDisconnect(boolean actDisconnect) {
        this.actDisconnect = actDisconnect;
        return this;
    }

    public BleSendManager setSendListener(BleSendListener sendListener) {
        this.sendListener = sendListener;
        return this;
    }

    private int unit() {
        // A null unit sends 0, which is Unit_KG's ordinal.
        return builder.unitType == null ? 0 : builder.unitType.ordinal();
    }

    public void sendData() {
        PPUserModel user = builder.userModel != null ? builder.userModel : new PPUserModel.Builder().build();
        // Age and height must fit in 0..255 because send keeps only the low byte of each value.
        send(0x10, user.getSex().ordinal(), user.getAge(), user.getUserHeight(), unit());
    }

    public void sendSwitchUnitData() {
        send(0x11, unit());
    }

    public void sendDeleteHistoryData() {
        send(0x12);
    }

    public void sendFatData(PPBodyFatModel bodyFatModel) {
        // Example: 23.46% gives round(234.6) = 235 = 0x00EB, and the frame becomes 13 00 EB. The
        // high byte comes from fat >> 8 and the low byte from the byte cast in send.
        int fat = (int) Math.round(bodyFatModel.getPpBodyfatPercentage() * 10);
        send(0x13, fat >> 8, fat);
    }

    public void startBloodMeasure() {
        send(0x20);
    }

    public void disWifi() {
        send(0x30);
    }

    public void configWifi() {
        // A null ssid or password is sent as an empty text with length byte 0.
        sendText(0x31, builder.ssid, builder.password);
    }

    public void sendMBDJData2Scale() {
        send(0x40, unit());
    }

    public void sendExitMBDJData2Scale() {
        send(0x41);
    }

    public BleSendDelegate getBleSendDelegate() {
        return new BleSendDelegate();
    }

    /** Device settings commands, on the same characteristic. */
    public class BleSendDelegate {
        public void sendModifyServerIp(String ip) {
            sendText(0x32, ip);
        }

        public void sendModifyServerDNS(String address) {
            sendText(0x33, address);
        }

        public void sendDeleteWifiConfig() {
            send(0x34);
        }

        public void sendInquityWifiConfig() {
            send(0x35);
        }

        public void sendResetDevice() {
            send(0x36);
        }

        public void changeKitchenScaleUnit(PPUnitType unitType) {
            // Takes the unit from its argument, not from the builder's unitType, so there is no kg
            // fallback here.
            send(0x50, unitType.ordinal());
        }

        public void toZeroKitchenScale() {
            send(0x51);
        }
    }

    private void sendText(int command, String... texts) {
        // Each char is later encoded as one ISO-8859-1 byte. Example: ssid "home" and password
        // "pw" give 31 04 h o m e 02 p w. A character outside Latin-1 is written as '?', and a
        // length over 255 keeps only its low byte.
        StringBuilder frame = new StringBuilder().append((char) command);
        for (String text : texts) {
            String t = text == null ? "" : text;
            frame.append((char) t.length()).append(t);
        }
        write(frame.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private void send(int... values) {
        byte[] frame = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low 8 bits, so 0x13 stays 13 and 300 becomes 0x2C.
            frame[i] = (byte) values[i];
        }
        write(frame);
    }

    private void write(byte[] frame) {
        final BluetoothClient client = builder.client;
        final String mac = builder.device == null ? null : builder.device.getAddress();
        // All four builder parts and a connected status are needed. Otherwise nothing is written
        // and only onDeviceNotConnected is called.
        if (client == null || mac == null || builder.service == null || builder.character == null
                || client.getConnectStatus(mac) != Constants.STATUS_DEVICE_CONNECTED) {
            Logger.e("send: device not connected");
            if (sendListener != null) {
                sendListener.onDeviceNotConnected();
            }
            return;
        }
        // The callback runs when the write completes. Any code other than REQUEST_SUCCESS counts
        // as a refusal.
        client.write(mac, builder.service, builder.character, frame, code -> {
            if (code != Constants.REQUEST_SUCCESS && sendListener != null) {
                sendListener.onSendFail();
            }
            // The link is dropped after failed writes too, not only after successful ones.
            if (actDisconnect) {
                client.disconnect(mac);
            }
        });
    }

    public static class Builder {
        private SearchResult device;
        private UUID service;
        private UUID character;
        private BluetoothClient client;
        private PPUnitType unitType;
        private PPUserModel userModel;
        private String ssid;
        private String password;

        public Builder setDevice(SearchResult device) {
            this.device = device;
            return this;
        }

        public Builder setService(UUID service) {
            this.service = service;
            return this;
        }

        public Builder setCharacter(UUID character) {
            this.character = character;
            return this;
        }

        public Builder setBleClient(BluetoothClient client) {
            this.client = client;
            return this;
        }

        public Builder setUserUnit(PPUnitType unitType) {
            this.unitType = unitType;
            return this;
        }

        /** The frames above do not carry the device type. */
        public Builder setDeviceType(int deviceType) {
            return this;
        }

        public Builder setUserModel(PPUserModel userModel) {
            this.userModel = userModel;
            return this;
        }

        /**
         * These are only used by configWifi.
         */
        public Builder setSsidAndPassword(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
            return this;
        }

        public BleSendManager build() {
            return new BleSendManager(this);
        }
    }
}
