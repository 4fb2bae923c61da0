/*
 * Declares what the search side needs from the connection side. It binds a BLE client, options,
 * state listener and user, and connects a scanned device, with a listener for the outcome. It can
 * disconnect, and it sends device commands: server address, Wi-Fi settings, reset, history
 * deletion, leaving timer mode, fat data and kitchen-scale unit or zero.
 */
package com.norveto.ppscale.business.ble.connect;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchResult;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.ble.listener.PPBleStateInterface;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPUserModel;

/**
 * Connection side of the SDK, implemented by ConnectManager.
 */
public interface ConnectDeviceInterface {
    void bindBleClient(BluetoothClient client);

    void connectDevice(SearchResult searchResult, OnConnectListener onConnectListener);

    void disConnect();

    void disConnectForced();

    void bindOptions(BleOptions bleOptions);

    void setBleStateInterface(PPBleStateInterface bleStateInterface);

    void deleteHistoryData();

    void exitBMDJModel();

    void sendModifyServerIp(String serverIP);

    void sendModifyServerDNS(String ntpServerAddress);

    void sendDeleteWifiConfig();

    void sendInquityWifiConfig();

    void sendResetDevice();

    void sendFatData(PPBodyFatModel fatModel);

    void setUserModel(PPUserModel userModel);

    void changeKitchenScaleUnit(PPUnitType unitType);

    void toZeroKitchenScale();

    boolean isConnecting();

    void setIsConnect(boolean isConnect);

    boolean getConnectState();

    /**
     * Calls from the connection side back to its caller while a connection is being made.
     */
    interface OnConnectListener {
        void stopScan();

        void connectFail();

        void onStopRetryWifiConfig();
    }
}
