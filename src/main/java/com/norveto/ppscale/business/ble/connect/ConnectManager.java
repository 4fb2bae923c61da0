/*
 * Gives one process-wide entry point for BLE connection work by forwarding every
 * ConnectDeviceInterface call to a single ConnectDeviceDelegate created with the instance. Callers
 * get it through getInstance, bind a BluetoothClient, options, a state listener and a user model,
 * and then connect. The delegate holds all connection state, so every caller shares the same
 * connection.
 */
package com.norveto.ppscale.business.ble.connect;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchResult;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.ble.listener.PPBleStateInterface;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPUserModel;

public class ConnectManager implements ConnectDeviceInterface {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile ConnectManager instance;
    private final ConnectDeviceDelegate connectDelegate;

    private ConnectManager() {
        connectDelegate = new ConnectDeviceDelegate();
    }

    /**
     * The unsynchronized first check keeps the common path free of locking; the second check
     * inside the lock stops two threads that both saw null from creating two instances.
     */
    public static ConnectManager getInstance() {
        if (instance == null)
            synchronized (ConnectManager.class) {
                if (instance == null) {
                    instance = new ConnectManager();
                }
            }
        return instance;
    }

    @Override
    public void bindBleClient(BluetoothClient client) {
        connectDelegate.bindBleClient(client);
    }

    @Override
    public void connectDevice(SearchResult searchResult, OnConnectListener onConnectListener) {
        connectDelegate.setOnConnectListener(onConnectListener);
        connectDelegate.connectDevice(searchResult, onConnectListener);
    }

    @Override
    public void disConnect() {
        connectDelegate.disConnect();
    }

    @Override
    public void disConnectForced() {
        connectDelegate.disConnectForced();
    }

    @Override
    public void bindOptions(BleOptions bleOptions) {
        connectDelegate.bindOptions(bleOptions);
    }

    @Override
    public void setBleStateInterface(PPBleStateInterface bleStateInterface) {
        connectDelegate.setBleStateInterface(bleStateInterface);
    }

    @Override
    public void deleteHistoryData() {
        connectDelegate.deleteHistoryData();
    }

    @Override
    public void exitBMDJModel() {
        connectDelegate.exitBMDJModel();
    }

    @Override
    public void sendModifyServerIp(String serverIP) {
        connectDelegate.sendModifyServerIp(serverIP);
    }

    @Override
    public void sendModifyServerDNS(String ntpServerAddress) {
        connectDelegate.sendModifyServerDNS(ntpServerAddress);
    }

    @Override
    public void sendDeleteWifiConfig() {
        connectDelegate.sendDeleteWifiConfig();
    }

    @Override
    public void sendInquityWifiConfig() {
        connectDelegate.sendInquityWifiConfig();
    }

    @Override
    public void sendResetDevice() {
        connectDelegate.sendResetDevice();
    }

    @Override
    public void sendFatData(PPBodyFatModel fatModel) {
        connectDelegate.sendFatData(fatModel);
    }

    @Override
    public void setUserModel(PPUserModel userModel) {
        connectDelegate.setUserModel(userModel);
    }

    @Override
    public void changeKitchenScaleUnit(PPUnitType unitType) {
        connectDelegate.changeKitchenScaleUnit(unitType);
    }

    @Override
    public void toZeroKitchenScale() {
        connectDelegate.toZeroKitchenScale();
    }

    /**
     * Returns true only when the delegate's isConnecting flag is set and the delegate also reports
     * a live connection, so a flag left true after the link drops still reads false here.
     */
    @Override
    public boolean isConnecting() {
        return connectDelegate.isConnecting && getConnectState();
    }
    /**
     * Writes the delegate's flag directly; BleSearchDelegate clears it whenever the Bluetooth
     * adapter is switched on or off.
     */
    @Override
    public void setIsConnect(boolean isConnect) {
        connectDelegate.isConnecting = isConnect;
    }

    /**
     * Not part of ConnectDeviceInterface, so it can only be reached through a ConnectManager
     * reference.
     */
    public void setBindDevice(boolean bindDevice) {
        connectDelegate.setBindDevice(bindDevice);
    }

    @Override
    public boolean getConnectState() {
        return connectDelegate.getConnectState();
    }


}
