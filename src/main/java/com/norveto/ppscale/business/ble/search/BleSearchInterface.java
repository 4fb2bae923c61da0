/*
 * Declares the search-side API: bindBuilder supplies configuration, startSearchDevice and
 * stopSearch control scanning, and the other methods are device commands and connection queries
 * that BleSearchDelegate forwards to ConnectManager.
 */
package com.norveto.ppscale.business.ble.search;

import com.inuker.bluetooth.library.BluetoothClient;
import com.norveto.ppscale.business.ble.PPScale;
import com.norveto.ppscale.business.device.PPUnitType;

public interface BleSearchInterface {
    void startSearchDevice(boolean tag);
    void stopSearch();
    BluetoothClient getBluetoothClient();
    void enterBMDJModel();
    void bindBuilder(PPScale.Builder builder);
    void sendModifyServerIp(String serverIP);
    void sendModifyServerDNS(String ntpServerAddress);
    void sendDeleteWifiConfig();
    void sendInquityWifiConfig();
    void sendResetDevice();
    boolean getConnectState();
    void disConnect();
    void exitBMDJModel();
    void changeKitchenScaleUnit(PPUnitType unitType);
    void toZeroKitchenScale();
    void onStopWifiConfig();
}
