/*
 * Connects to one BLE scale or health device through a bound BluetoothClient, then routes its data
 * and commands. After service discovery, onResponse hands the GATT profile to a ConnectHelper
 * method chosen by device type. That helper calls back one of the target methods here, which
 * subscribe to notifications or store the write characteristic and send the first command.
 * Incoming packets go to the shared ProtocalFilterManager for parsing. The shared state is
 * currentDevice, the stored service and characterWrite UUIDs, bleOptions and isConnecting.
 * bindBleClient and bindOptions must run before connectDevice, and the command senders rely on
 * service and characterWrite having been stored by an earlier target callback.
 */
package com.norveto.ppscale.business.ble.connect;

import android.os.Handler;
import android.text.TextUtils;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.norveto.ppscale.BleManager.Interface.BleDataStateInterface;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.ble.listener.PPBleStateInterface;
import com.norveto.ppscale.business.ble.send.BleSendListener;
import com.norveto.ppscale.business.ble.send.BleSendManager;
import com.norveto.ppscale.business.device.DeviceManager;
import com.norveto.ppscale.business.device.PPDeviceType;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.protocall.ProtocalFilterManager;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.util.ByteUtil;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPUserModel;

import java.util.UUID;

/**
 * One instance holds one connection: it is the connect-status listener, the connect response and
 * the target sink passed to ConnectHelper, so every callback of a session lands here and shares
 * the fields below.
 */
public class ConnectDeviceDelegate extends BleConnectStatusListener implements BleConnectResponse, ConnectFliterInterface, BleDataStateInterface {

    /**
     * Blocks a second connectDevice while one is running. It is set true only in connectDevice and
     * cleared on a connected status, on most other statuses, in onResponse, in the target
     * callbacks, or by a disconnect when no device is held.
     */
    public boolean isConnecting = false;
    /**
     * currentDevice is the device that every sender and notify callback addresses.
     * currentCacheDevice keeps the last requested device so a later connected status can restore
     * currentDevice after a disconnect has cleared it.
     */
    private SearchResult currentDevice;
    private SearchResult currentCacheDevice;
    private PPBleStateInterface bleStateInterface;
    private BluetoothClient mBleClient;
    private ProtocalFilterManager filterManager;
    /**
     * When true, connectDevice(int) does nothing, so data callbacks cannot change the device type
     * or start a reconnect.
     */
    private boolean isBindDevice = false; //外部是否绑定设备

    /**
     * Must be bound through bindOptions before a connect response arrives, because onResponse,
     * disConnect and the notify callbacks read the device type, search tag, unit and Wi-Fi
     * credentials from it.
     */
    BleOptions bleOptions;
    ConnectDeviceInterface.OnConnectListener onConnectListener;
    private PPUserModel userModel;

    /**
     * target2Write, target2WriteBlood, or targetResponse for BMDJ devices fill these fields. The
     * command senders write to service plus characterWrite, and only the BMDJ path assigns
     * character.
     */
    UUID service;
    UUID character;
    UUID characterWrite;


    /**
     * Registering with the singleton filter manager lets it call back into this instance through
     * BleDataStateInterface.
     */
    public ConnectDeviceDelegate() {
        filterManager = ProtocalFilterManager.getInstance();
        filterManager.setBleDataStateInterface(this);
    }

    /**
     * Until a client is bound, connectDevice only reports the connecting state and clears
     * isConnecting again.
     */
    public void bindBleClient(BluetoothClient mBleClient) {
        this.mBleClient = mBleClient;
    }

    /**
     * Built once and reused for every mBleClient.connect call made by connectDevice.
     */
    private final BleConnectOptions connectOptions = new BleConnectOptions.Builder()
            .setConnectRetry(5)   // 连接如果失败重试5次
            .setConnectTimeout(7000)   // 连接超时7s
            .setServiceDiscoverRetry(5)  // 发现服务如果失败重试5次
            .setServiceDiscoverTimeout(7000)  // 发现服务超时7s
            .build();

    /**
     * 开始连接设备
     */
    public void connectDevice(SearchResult device, ConnectDeviceInterface.OnConnectListener listener) {
        // A device with an empty name, or with a name in the pure-broadcast scale list, is
        // rejected here. This happens before isConnecting or any state callback is touched, so
        // such devices never enter the connecting state.
        if (device != null && (TextUtils.isEmpty(device.getName()) || DeviceManager.DeviceList.DeviceListPureBroadCastScale.contains(device.getName()))) {
            return;
        }
        Logger.d("isConnecting = " + isConnecting);
        // A call made while an earlier attempt is still in flight is dropped silently, and the
        // listener passed with it is not used.
        if (isConnecting) {
            return;
        }
        isConnecting = true;
        // Connecting is reported before the client check, so with no client bound the state
        // interface still sees Connecting even though isConnecting is cleared again at once.
        if (bleStateInterface != null) {
            bleStateInterface.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateConnecting);
        }
        if (mBleClient != null) {
            if (listener != null) {
                // Both the caller's scan and the client's own search are stopped before
                // connecting, and they are stopped again on the connected status.
                listener.stopScan();
            }
            mBleClient.stopSearch();
            Logger.d("连接状态 " + getConnectStatus(device.getAddress()));
            // An address that already reports connected is not connected again, currentDevice
            // keeps its old value and the attempt ends.
            if (!getConnectStatus(device.getAddress())) {
                // Both fields are set only for a real attempt. currentCacheDevice is what
                // onConnectStatusChanged copies back into currentDevice.
                currentDevice = device;
                currentCacheDevice = device;
                mBleClient.connect(device.getAddress(), connectOptions, this);
                // Unregistering before registering leaves a single registration of this listener
                // for the address when connectDevice runs again for the same device.
                mBleClient.unregisterConnectStatusListener(device.getAddress(), this);
                mBleClient.registerConnectStatusListener(device.getAddress(), this);
            } else {
                isConnecting = false;
            }
        } else {
            isConnecting = false;
        }
    }

    /**
     * 连接状态
     *
     * @param mac    设备mac
     * @param status 连接状态
     */
    @Override
    public void onConnectStatusChanged(String mac, int status) {
        // A connected status restores currentDevice from the cache, which undoes a null set by an
        // earlier disconnect status for the same session.
        if (status == Constants.STATUS_CONNECTED) { //连接成功
            isConnecting = false;
            currentDevice = currentCacheDevice;
            if (bleStateInterface != null) {
                Logger.d("connect device success");
                bleStateInterface.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateConnected);
            }
            //连接成功后自动停止搜索
            if (onConnectListener != null) {
                onConnectListener.stopScan();
            }
            if (mBleClient != null) {
                mBleClient.stopSearch();
            }

        } else if (status == 0x21) {

            if (bleStateInterface != null) {
                Logger.d("disconnect device end status = " + status);
                bleStateInterface.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateDisconnected);
                currentDevice = null;
                if (onConnectListener != null) {
                    onConnectListener.connectFail();
                }
            }

        } else {
            isConnecting = false;
            if (bleStateInterface != null) {
                Logger.d("disconnect device end status = " + status);
                bleStateInterface.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateDisconnected);
                currentDevice = null;
            }
        }
    }

    @Override
    public void disConnect() {
        // Wi-Fi capable devices are matched by the Wi-Fi config name list, by the configured
        // device type, or by the exact name Kitchen Scale. They get a disconnect command over the
        // write characteristic instead of a direct GATT disconnect.
        if (currentDevice != null) {
            Logger.d("disconnect device start");
            if (DeviceManager.DeviceList.DeviceListBleConfigWifi.contains(currentDevice.getName())
                    || PPDeviceType.Scale.isConfigWifiScale(bleOptions.getDeviceType()) || currentDevice.getName().equals("Kitchen Scale")) {
                disConnectWifi();
            } else {
                disConnectForced();
            }
        } else {
            isConnecting = false;
        }
    }

    @Override
    public void disConnectForced(){
        if (currentDevice != null) {
            // new Handler() binds to the calling thread's Looper. Inside the 300 ms delay,
            // currentDevice is checked again because a status callback may have cleared it in the
            // meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentDevice != null) {
                        mBleClient.disconnect(currentDevice.getAddress());
                    }
                }
            }, 300);
        } else {
            isConnecting = false;
        }
    }

    @Override
    public void stopRetryConfig(){
        // Forwards the filter manager's request to stop retrying Wi-Fi configuration to the
        // connect listener, if one is set.
        if (onConnectListener !=null){
            onConnectListener.onStopRetryWifiConfig();
        }
    }

    /**
     * Sends the Wi-Fi device disconnect command with actDisconnect true. It uses the stored
     * service and characterWrite, so it only reaches the device after target2Write has run.
     */
    public void disConnectWifi() {
        if (currentDevice != null) {
            Logger.d("disconnect wifi device start");
            new BleSendManager.Builder()
                    .setDevice(currentDevice)
                    .setService(service)
                    .setCharacter(characterWrite)
                    .setBleClient(mBleClient)
                    .build().setActDisconnect(true)
                    .disWifi();
        }
    }


    public void setBleStateInterface(PPBleStateInterface bleStateInterface) {
        this.bleStateInterface = bleStateInterface;
    }

    /**
     * 连接设备后的回调：根据设备类型选择对应的协议处理
     */
    @Override
    public void onResponse(int code, BleGattProfile bleGattProfile) {
        // Any result code clears isConnecting at the end, so a failed discovery also ends the
        // connecting state without calling a target method.
        Logger.e("dev_ code = " + code);
        if (code == Constants.REQUEST_SUCCESS) {

            // The BMDJ check uses the configured device type and comes first, so it wins over any
            // name match. Blood, thermometer and oximeter devices are then matched by name, and
            // all others go to the general target handler.
            if (PPDeviceType.Scale.isBMDJScale(bleOptions.getDeviceType())) {
                ConnectHelper.monitirBMDJResponse(bleGattProfile, this);
            } else if (currentDevice != null && DeviceManager.DeviceList.DeviceListBloodDevice.contains(currentDevice.getName())) {
                ConnectHelper.monitorBloodResponse(bleGattProfile, this);
            } else if (currentDevice != null && DeviceManager.DeviceList.DeviceListThermometerDevice.contains(currentDevice.getName())) {
                ConnectHelper.monitorThermometerResponse(bleGattProfile, this);
            } else if (currentDevice != null && DeviceManager.DeviceList.DeviceListOximeterDevice.contains(currentDevice.getName())) {
                ConnectHelper.monitorOximeterResponse(bleGattProfile, this);
            } else {
                ConnectHelper.monitorTargetResponse(bleGattProfile, this);
            }
        }
        isConnecting = false;
    }


    @Override
    public void targetResponse(UUID service, UUID character) {
        // Returns when no device is held, for example after a disconnect status cleared it, and
        // isConnecting then stays as it was.
        if (currentDevice == null) {
            return;
        }
        isConnecting = false;
        mBleClient.notify(currentDevice.getAddress(), service, character, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                Logger.d("connected  mac = " + currentDevice.getAddress() + " value = " + ByteUtils.byteToString(value));
                // The device type is read from bleOptions on every packet, not once at subscribe
                // time. After exitBMDJModel sets the type to CONNECT, later packets go to the
                // general parser without a new subscription.
                if (PPDeviceType.Scale.isBMDJScale(bleOptions.getDeviceType())) {
                    filterManager.analyticalBMDJData(value);
                } else if (PPDeviceType.Scale.isConfigWifiScale(bleOptions.getDeviceType())) {
                    //网络配置类别 单独
                    filterManager.analyticalConfigWifiData(bleOptions,value,currentDevice);
                } else {
                    //外部解析体脂称
                    PPDeviceModel deviceModel = new PPDeviceModel(currentDevice.getAddress(), currentDevice.getName(), -1);
                    filterManager.analyticalData(value, deviceModel);
                }
            }

            @Override
            public void onResponse(int code) {
                Logger.d("reciveDataCode--------- " + code);
            }
        });
        // For BMDJ, service and character are stored here. A timer scale takes its commands on
        // the same characteristic, so the start command goes out on it.
        if (PPDeviceType.Scale.isBMDJScale(bleOptions.getDeviceType())) {
            this.service = service;
            this.character = character;
            this.characterWrite = character;
            // Sends the BMDJ start command with the unit and device type from bleOptions, and
            // actDisconnect is false so the link stays open.
            new BleSendManager.
                    Builder()
                    .setDevice(currentDevice)
                    .setService(this.service)
                    .setCharacter(this.characterWrite)
                    .setBleClient(mBleClient)
                    .setUserUnit(bleOptions.getUnitType())
                    .setDeviceType(bleOptions.getDeviceType())
                    .build().setActDisconnect(false).sendMBDJData2Scale();
        }
    }

    @Override
    public void target2Write(UUID service, UUID characterWrite) {
        Logger.d("发现可写特征值 curentDevice " + (currentDevice == null ? " is null " : currentDevice.getAddress()));
        if (currentDevice == null) {
            return;
        }
        this.service = service;
        this.characterWrite = characterWrite;
        isConnecting = false;
        // The type sent to the device comes from the device name here, not from bleOptions, so the
        // two can differ.
        int deviceType = DeviceManager.getDeviceType(currentDevice.getName());
        // Search tag 0 sends either the Wi-Fi configuration or the user data, and tag 2 sends a
        // unit switch. For any other tag only service and characterWrite are stored and nothing is
        // written.
        if (bleOptions.getSearchTag() == 0) {
            // Wi-Fi configuration needs both a config-Wi-Fi device type and a non-empty SSID. A
            // config-Wi-Fi scale with an empty SSID falls through to sendData with the user model
            // instead.
            if (PPDeviceType.Scale.isConfigWifiScale(bleOptions.getDeviceType()) && !TextUtils.isEmpty(bleOptions.getSsid())) {
                new BleSendManager.
                        Builder()
                        .setDevice(currentDevice)
                        .setService(service)
                        .setCharacter(this.characterWrite)
                        .setBleClient(mBleClient)
                        .setSsidAndPassword(bleOptions.getSsid(), bleOptions.getPassword())
                        .build().setActDisconnect(false).setSendListener(new BleSendListener() {
                    // A failed send and a device that is not connected both report connectFail, so
                    // the listener cannot tell the two apart.
                    @Override
                    public void onSendFail() {
                        if (onConnectListener != null) {
                            onConnectListener.connectFail();
                        }
                    }

                    @Override
                    public void onDeviceNotConnected() {
                        if (onConnectListener != null) {
                            onConnectListener.connectFail();
                        }
                    }
                }).configWifi();
            } else {
                new BleSendManager.
                        Builder()
                        .setDevice(currentDevice)
                        .setService(service)
                        .setCharacter(this.characterWrite)
                        .setBleClient(mBleClient)
                        .setUserUnit(bleOptions.getUnitType())
                        .setDeviceType(deviceType)
                        .setUserModel(userModel)
                        .build().setActDisconnect(false).sendData();
            }

        } else if (bleOptions.getSearchTag() == 2) {
            new BleSendManager.
                    Builder()
                    .setDevice(currentDevice)
                    .setService(service)
                    .setCharacter(this.characterWrite)
                    .setBleClient(mBleClient)
                    .setUserUnit(bleOptions.getUnitType())
                    .setDeviceType(deviceType)
                    .setUserModel(userModel)
                    .build().setActDisconnect(false).sendSwitchUnitData();
        }
    }

    @Override
    public void batteryRead(UUID service, UUID character) {
        // The result code is not checked. The reply bytes are turned into a hex string, for
        // example a single byte 0x64 becomes "64", and that string goes through ByteUtil.hexToTen
        // to give the level in the model passed to the filter manager.
        mBleClient.read(currentDevice.getAddress(), service, character, new BleReadResponse() {
            @Override
            public void onResponse(int code, byte[] data) {
                String value = ByteUtils.byteToString(data);
                Logger.d("batteryRead = " + value);
                PPDeviceModel model = new PPDeviceModel(currentDevice.getAddress(), currentDevice.getName(), ByteUtil.hexToTen(value));
                filterManager.batteryPower(model);
            }
        });
    }

    @Override
    public void softWareRevisionRead(UUID service, UUID character) {
        mBleClient.read(currentDevice.getAddress(), service, character, new BleReadResponse() {
            @Override
            public void onResponse(int code, byte[] data) {
                // The bytes are rendered twice: as hex for the log, and through byteArrayToStr for
                // the firmware version stored in the model.
                String value = ByteUtils.byteToString(data);
                String version = ByteUtil.byteArrayToStr(data);
                Logger.d("softWareRevisionRead = " + value + " version = " + version);
                PPDeviceModel model = new PPDeviceModel(currentDevice.getAddress(), currentDevice.getName(), -1);
                model.setFirmwareVersion(version);
                filterManager.softwareRevision(model);
            }
        });
    }

    @Override
    public void target2WriteBlood(UUID service, UUID characterWrite) {
        // Blood devices ignore the search tag. Storing the write characteristic is followed at
        // once by a start-measure command that carries the user model.
        Logger.d("发现可写特征值 curentDevice " + (currentDevice == null ? " is null " : currentDevice.getAddress()));
        if (currentDevice == null) {
            return;
        }
        this.service = service;
        this.characterWrite = characterWrite;
        isConnecting = false;
        new BleSendManager.
                Builder()
                .setDevice(currentDevice)
                .setService(service)
                .setCharacter(this.characterWrite)
                .setBleClient(mBleClient)
                .setUserModel(userModel)
                .build().setActDisconnect(false).startBloodMeasure();
    }

    @Override
    public void targetResponseThermometer(UUID service, UUID character) {
        // Thermometer packets go to the filter manager with the current options and device. No
        // UUIDs are stored, so the command senders keep whatever an earlier callback set.
        mBleClient.notify(currentDevice.getAddress(), service, character, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                Logger.d("targetResponseThermometer  mac = " + currentDevice.getAddress() + " value = " + ByteUtils.byteToString(value));
                filterManager.protocoThermometerMeasure(bleOptions,value,currentDevice);
            }

            @Override
            public void onResponse(int code) {
                Logger.d("targetResponseBlood onResponse  mac--------- " + code);
            }
        });
    }

    @Override
    public void targetResponseOximeter(UUID service, UUID character) {
        // Oximeter packets follow the same path as the thermometer ones but go to the oximeter
        // parser.
        mBleClient.notify(currentDevice.getAddress(), service, character, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                Logger.d("targetResponseThermometer  mac = " + currentDevice.getAddress() + " value = " + ByteUtils.byteToString(value));
                filterManager.protocoOximeterMeasure(bleOptions,value,currentDevice);
            }

            @Override
            public void onResponse(int code) {
                Logger.d("targetResponseBlood onResponse  mac--------- " + code);
            }
        });
    }


    @Override
    public void targetResponseBlood(UUID service, UUID character) {
        // Blood readings arrive on this subscription, while target2WriteBlood handles the command
        // side on the write characteristic.
        mBleClient.notify(currentDevice.getAddress(), service, character, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                Logger.d("targetResponseBlood  mac = " + currentDevice.getAddress() + " value = " + ByteUtils.byteToString(value));
                filterManager.protocoBloodMeasure(bleOptions,value,currentDevice);
            }

            @Override
            public void onResponse(int code) {
                Logger.d("targetResponseBlood onResponse  mac--------- " + code);
            }
        });
    }

    @Override
    public void deleteHistoryData() {
        // Uses the stored write characteristic and sets actDisconnect true, like sendFatData and
        // disConnectWifi.
        if (currentDevice != null) {
            new BleSendManager.Builder()
                    .setDevice(currentDevice)
                    .setService(service)
                    .setCharacter(characterWrite)
                    .setBleClient(mBleClient)
                    .setUserUnit(bleOptions.getUnitType())
                    .setDeviceType(bleOptions.getDeviceType())
                    .build().setActDisconnect(true).sendDeleteHistoryData();
        }
    }

    @Override
    public void connectDevice(int deviceType) {
        // Updates the device type in bleOptions and reconnects to the held device only if it is
        // not connected. If a disconnect status has already cleared currentDevice, only the type
        // changes.
        if (!isBindDevice) {
            if (bleOptions != null) {
                bleOptions.setDeviceType(deviceType);
            }
            if (currentDevice != null && !getConnectStatus(currentDevice.getAddress())) {
                connectDevice(currentDevice, onConnectListener);
            }
        }
    }


    @Override
    public void sendFatData(PPBodyFatModel bodyFatModel) {
        // This is the only sender that checks for a live connection first. Its builder gets the
        // unit but no device type.
        if (currentDevice != null && getConnectStatus(currentDevice.getAddress())) {
            new BleSendManager.Builder()
                    .setDevice(currentDevice)
                    .setService(service)
                    .setUserUnit(bleOptions.getUnitType())
                    .setCharacter(characterWrite)
                    .setBleClient(mBleClient)
                    .build().setActDisconnect(true).sendFatData(bodyFatModel);
        }
    }

    public void setBindDevice(boolean bindDevice) {
        isBindDevice = bindDevice;
    }

    /**
     * Same test as getConnectStatus, but it returns false instead of calling the client when no
     * client or no device is present.
     */
    public boolean getConnectState() {
        boolean connectState = false;
        if (mBleClient != null && currentDevice != null) {
            Logger.d(" address =  " + currentDevice.getAddress() + "connect state " + mBleClient.getConnectStatus(currentDevice.getAddress()));
            connectState = (mBleClient.getConnectStatus(currentDevice.getAddress()) == Constants.STATUS_DEVICE_CONNECTED);
        }
        return connectState;
    }

    // 2 表示已连接
    private boolean getConnectStatus(String mac){
        return mBleClient.getConnectStatus(mac) == Constants.STATUS_DEVICE_CONNECTED;
    }

    public void bindOptions(BleOptions options) {
        bleOptions = options;
    }

    /**
     * The type is switched to CONNECT before the exit command is built, so the send manager
     * receives CONNECT. The notify callback also stops routing packets to BMDJ parsing from then
     * on.
     */
    public void exitBMDJModel() {
        if (bleOptions != null) {
            bleOptions.setDeviceType(PPDeviceType.Scale.CONNECT);
        }
        if (currentDevice != null) {
            new BleSendManager.Builder()
                    .setDevice(currentDevice)
                    .setService(service)
                    .setCharacter(characterWrite)
                    .setBleClient(mBleClient)
                    .setUserUnit(bleOptions.getUnitType())
                    .setDeviceType(bleOptions.getDeviceType())
                    .build().setActDisconnect(true).sendExitMBDJData2Scale();
        }
    }

    public void setUserModel(PPUserModel userModel) {
        this.userModel = userModel;
    }

    public void setOnConnectListener(ConnectDeviceInterface.OnConnectListener onConnectListener) {
        this.onConnectListener = onConnectListener;
    }

    /**
     * This sender and the ones below share one pattern. Each runs only while a device is held,
     * writes to the stored service and characterWrite, passes the options' unit and device type,
     * keeps the link open with actDisconnect false, and calls the send delegate directly.
     */
    public void sendModifyServerIp(String ip) {
        if (currentDevice != null) {
            new BleSendManager.Builder()
                    .setDevice(currentDevice)
                    .setService(service)
                    .setCharacter(characterWrite)
                    .setBleClient(mBleClient)
                    .setUserUnit(bleOptions.getUnitType())
                    .setDeviceType(bleOptions.getDeviceType())
                    .build().setActDisconnect(false).getBleSendDelegate()
                    .sendModifyServerIp(ip);
        }
    }

    /**
     * Sends the server DNS value through the same delegate path as the IP change above.
     */
    public void sendModifyServerDNS(String dns) {
        if (currentDevice != null) {
            new BleSendManager.Builder()
                    .setDevice(currentDevice)
                    .setService(service)
                    .setCharacter(characterWrite)
                    .setBleClient(mBleClient)
                    .setUserUnit(bleOptions.getUnitType())
                    .setDeviceType(bleOptions.getDeviceType())
                    .build().setActDisconnect(false).getBleSendDelegate()
                    .sendModifyServerDNS(dns);
        }
    }

    /**
     * Asks the device to delete its stored Wi-Fi configuration, and the link stays open.
     */
    public void sendDeleteWifiConfig(){
        if (currentDevice != null) {
            new BleSendManager.Builder()
                    .setDevice(currentDevice)
                    .setService(service)
                    .setCharacter(characterWrite)
                    .setBleClient(mBleClient)
                    .setUserUnit(bleOptions.getUnitType())
                    .setDeviceType(bleOptions.getDeviceType())
                    .build().setActDisconnect(false).getBleSendDelegate()
                    .sendDeleteWifiConfig();
        }
    }

    /**
     * Asks the device for its current Wi-Fi configuration. Any reply would arrive through the
     * subscribed notification path.
     */
    public void sendInquityWifiConfig(){
        if (currentDevice != null) {
            new BleSendManager.Builder()
                    .setDevice(currentDevice)
                    .setService(service)
                    .setCharacter(characterWrite)
                    .setBleClient(mBleClient)
                    .setUserUnit(bleOptions.getUnitType())
                    .setDeviceType(bleOptions.getDeviceType())
                    .build().setActDisconnect(false).getBleSendDelegate()
                    .sendInquityWifiConfig();
        }
    }

    /**
     * The builder still gets the unit from bleOptions, while the requested unitType goes
     * separately to the delegate. bleOptions is not updated to the new unit.
     */
    public void changeKitchenScaleUnit(PPUnitType unitType){
        if (currentDevice != null) {
            new BleSendManager.Builder()
                    .setDevice(currentDevice)
                    .setService(service)
                    .setCharacter(characterWrite)
                    .setBleClient(mBleClient)
                    .setUserUnit(bleOptions.getUnitType())
                    .setDeviceType(bleOptions.getDeviceType())
                    .build().setActDisconnect(false).getBleSendDelegate()
                    .changeKitchenScaleUnit(unitType);
        }
    }

    /**
     * Sends the zeroing command over the stored write characteristic while keeping the link open.
     */
    public void toZeroKitchenScale(){
        if (currentDevice != null) {
            new BleSendManager.Builder()
                    .setDevice(currentDevice)
                    .setService(service)
                    .setCharacter(characterWrite)
                    .setBleClient(mBleClient)
                    .setUserUnit(bleOptions.getUnitType())
                    .setDeviceType(bleOptions.getDeviceType())
                    .build().setActDisconnect(false).getBleSendDelegate()
                    .toZeroKitchenScale();
        }
    }


    /**
     * Sends the reset command with actDisconnect false, so this delegate does not end the
     * connection itself.
     */
    public void sendResetDevice() {
        if (currentDevice != null) {
            new BleSendManager.Builder()
                    .setDevice(currentDevice)
                    .setService(service)
                    .setCharacter(characterWrite)
                    .setBleClient(mBleClient)
                    .setUserUnit(bleOptions.getUnitType())
                    .setDeviceType(bleOptions.getDeviceType())
                    .build().setActDisconnect(false).getBleSendDelegate()
                    .sendResetDevice();
        }
    }

}
