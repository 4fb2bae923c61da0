/*
 * Scans for BLE scales and decides, for each advertisement, whether to parse its broadcast data or
 * open a GATT connection. bindBuilder must run before searching, because it supplies the address
 * list, options, state listener, protocol filter and user model that result handling reads.
 * startSearchDevice turns Bluetooth on if needed and starts a library search with this object as
 * the SearchResponse. Each onDeviceFounded is queued on a single-thread executor, which filters by
 * address or known name and hands matches to onFindDevice. Connections go through the shared
 * ConnectManager, while broadcast-only devices go to ProtocalFilterManager, which can call back
 * through the callback set in setDataState.
 */
package com.norveto.ppscale.business.ble.search;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.norveto.ppscale.BleManager.Interface.BleDataStateInterface;
import com.norveto.ppscale.BleManager.Model.BleAdvertisedData;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.ble.PPScale;
import com.norveto.ppscale.business.ble.connect.ConnectDeviceInterface;
import com.norveto.ppscale.business.ble.connect.ConnectManager;
import com.norveto.ppscale.business.ble.listener.PPBleStateInterface;
import com.norveto.ppscale.business.device.DeviceManager;
import com.norveto.ppscale.business.device.PPDeviceType;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.protocall.ProtocalFilterManager;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.util.BleUtil;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.vo.PPBodyFatModel;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BleSearchDelegate implements SearchResponse, BleSearchInterface {

    private static volatile BleSearchDelegate instance;
    /**
     * Milliseconds that startSearch waits after forcing a disconnect before it searches again.
     */
    public static final int POST_DELAY_MILLS = 1500;
    /**
     * Search length in milliseconds passed to getRequest: 300 * 1000 = 300000, which is five
     * minutes. It is public and not final, so a change affects only later searches.
     */
    public static  int DURATION_TIME = 300 *1000;

    /**
     * Set when a search starts and cleared when it stops or is canceled; onDeviceFounded drops
     * results while it is false.
     */
    private boolean searchStatus = false;
    /**
     * True while a connection for Wi-Fi configuration is in progress; it decides whether a connect
     * failure restarts the search or disconnects.
     */
    private boolean configWifiState = false;
    /**
     * Addresses the app has bound. When this is null or empty, any device whose name is in
     * DeviceManager's list is accepted instead.
     */
    private List<String> deviceList;
    private BluetoothClient bluetoothClient;
    private BleOptions bleOptions;
    private PPBleStateInterface bleStateInterface;

    /**
     * stopScan clears isFinishOver, which makes onFindDevice ignore results until the next search
     * starts and onSearchStarted sets it again.
     */
    ConnectDeviceInterface.OnConnectListener onConnectListener = new ConnectDeviceInterface.OnConnectListener() {
        @Override
        public void stopScan() {
            isFinishOver = false;
        }

        // With Wi-Fi configuration pending, a failed connect restarts the search with tag false so
        // the scale can be found again; otherwise the link is torn down.
        @Override
        public void connectFail() {
            if (configWifiState) {
                Logger.d("connect fail retry search");
                startSearch(false);
            } else {
                Logger.d( "stop wifi config diconnect");
                //连接失败 断开连接
                disConnect();
            }
        }


        @Override
        public void onStopRetryWifiConfig() {
            onStopWifiConfig();
        }
    };
    private ProtocalFilterManager filterManager;
    private ConnectDeviceInterface connectManager;
    private final ExecutorService executorService;
    /**
     * Starts true and is reset by onSearchStarted. It is volatile because connection and search
     * callbacks write it while the executor thread reads it in onFindDevice.
     */
    private volatile boolean isFinishOver = true;
    /**
     * Recomputed for every result on the executor thread: true means there are no bound addresses,
     * so devices are matched by name.
     */
    private boolean isBindDevice;

    private BleSearchDelegate(Context context) {
        executorService = Executors.newSingleThreadExecutor();
        filterManager = ProtocalFilterManager.getInstance();
        connectManager = ConnectManager.getInstance();
        initClient(context);
    }

    /**
     * The context is used only on the first call, to build the BluetoothClient from its
     * application context; later calls return the existing instance and ignore the argument.
     */
    public static BleSearchDelegate getInstance(Context context) {
        if (instance == null) {
            synchronized (BleSearchDelegate.class) {
                if (instance == null) {
                    instance = new BleSearchDelegate(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void bindBuilder(PPScale.Builder builder) {
        deviceList = builder.addressList;
        bleOptions = builder.bleOptions;
        bleStateInterface = builder.bleStateInterface;
        connectManager.setBleStateInterface(bleStateInterface);
        filterManager.setProtocalFilter(builder.protocalFilterImpl,builder.userModel);
        connectManager.setUserModel(builder.userModel);
    }


    /**
     * Android versions before Lollipop ignore duration and use a fixed 1000, 1000 request; newer
     * versions search for the given duration.
     */
    private SearchRequest getRequest(int duration) {
        SearchRequest request;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            request = new SearchRequest.Builder().searchBluetoothLeDevice(1000, 1000).build();
        } else {
            request = new SearchRequest.Builder().searchBluetoothLeDevice(duration).build();
        }
        return request;
    }

    private void initClient(Context context) {
        bluetoothClient = new BluetoothClient(context.getApplicationContext());
        bindBleClient(bluetoothClient);
        // On every adapter on/off change, the connect flag is cleared before the listener is told,
        // so isConnecting reads false afterwards. Nothing happens while no state listener is
        // bound.
        bluetoothClient.registerBluetoothStateListener(new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                if (bleStateInterface != null) {
                    connectManager.setIsConnect(false);
                    PPBleSwitchState bleSwitchState = openOrClosed ? PPBleSwitchState.PPBleSwitchStateOn: PPBleSwitchState.PPBleSwitchStateOff;
                    bleStateInterface.monitorBluetoothSwitchState(bleSwitchState);
                }
            }
        });
    }

    @Override
    public void onSearchStarted() {
        searchStatus = true;
        isFinishOver = true;
        if (bleStateInterface != null) {
            bleStateInterface.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkStateSearching);
        }
    }

    @Override
    public void startSearchDevice(boolean tag) {
        // Does nothing when Bluetooth is off: isOpenBle asks the adapter to turn on and returns
        // false, so the caller has to call again once the adapter is on.
        if (isOpenBle()) {
            startSearch(tag);
        }
    }

    @Override
    public void enterBMDJModel() {
        startSearchDevice(false);
    }

    /**
     * tag is handed to filterManager.resetCache before each search. If a connection is active, it
     * is force-closed, and the search is posted to the main looper 1500 ms later instead of
     * starting at once.
     */
    private void   startSearch(final boolean tag) {
        onSearchStarted();
        if (!connectManager.isConnecting()) {
            Logger.e("ppScale_ Device is not connected About to search");
            filterManager.resetCache(tag);
            bluetoothClient.search(getRequest(DURATION_TIME), this);
        } else {
            Logger.e("ppScale_ Device is connected About to disconnect");
            connectManager.disConnectForced();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    filterManager.resetCache(tag);
                    bluetoothClient.search(getRequest(DURATION_TIME), BleSearchDelegate.this);
                }
            }, POST_DELAY_MILLS);
        }
    }

    @Override
    public void onDeviceFounded(final SearchResult searchResult) {
        // Results are handled one at a time, in arrival order, on the single-thread executor, so
        // the matching below and shared fields such as isBindDevice are never touched by two
        // results at once.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (searchResult == null) {
                    return;
                }
                Logger.d("bind searchResult deviceName 111 = " + searchResult.getName() + " deviceMac = " + searchResult.getAddress() + " byte = " + ByteUtils.byteToString(searchResult.scanRecord));
                if (!searchStatus) {
                    return;
                }
                isBindDevice = deviceList == null || deviceList.isEmpty();
                String deviceName = searchResult.getName();
                // An advertisement with no name, or with the literal name "NULL", takes the name
                // parsed from the scan record; if parsing yields nothing, the original value
                // stays.
                if (TextUtils.isEmpty(deviceName) || deviceName.equals("NULL")){
                    BleAdvertisedData bleAdvertisedData = BleUtil.parseAdertisedData(searchResult.scanRecord);
                    if(bleAdvertisedData != null){
                        deviceName = bleAdvertisedData.getName();
                    }
                }
                // With no bound addresses, a device is accepted only if its name is in the list
                // DeviceManager builds from the feature flag and the custom names. With bound
                // addresses, only the MAC address counts, whatever the device is called.
                if (isBindDevice) {
                    Logger.d("bind searchResult deviceName = " + searchResult.getName() + " deviceMac = " + searchResult.getAddress() + " byte = " + ByteUtils.byteToString(searchResult.scanRecord));
                    Logger.d("bind searchResult name = " + deviceName + " deviceAdress = " + searchResult.getAddress());
                    // This local list shadows the bound-address field within this block.
                    List<String> deviceList = DeviceManager.getDeviceList(bleOptions.getFeaturesFlag(), bleOptions.getDeviceListCustorm());
                    if (deviceList.contains(deviceName)) {
                        onFindDevice(searchResult, deviceName);
                    }
                } else if (deviceList.contains(searchResult.getAddress())) {
                    onFindDevice(searchResult, deviceName);
                }
            }
        });
    }

    private void onFindDevice(final SearchResult searchResult, final String deviceName) {
        if (!isFinishOver) {
            return;
        }
        Logger.d("searchResult deviceName = " + deviceName + " deviceMac = " + searchResult.getAddress() + ByteUtils.byteToString(searchResult.scanRecord));
        // BMDJ scales connect only in BMDJ feature mode and only when their address is bound.
        // Otherwise their broadcast is parsed, just as it is for BMDJ scales outside that mode.
        if (PPDeviceType.Scale.isBMDJScale(DeviceManager.getDeviceType(deviceName))) {
            if (bleOptions.getFeaturesFlag() == BleOptions.ScaleFeatures.FEATURES_BMDJ) {
                if (deviceList != null && deviceList.contains(searchResult.getAddress())) {
                    bleOptions.setDeviceType(DeviceManager.getDeviceType(deviceName));
                    connectManager.bindOptions(bleOptions);
                    connectManager.connectDevice(searchResult, onConnectListener);
                } else {
                    filterManager.analysiBroadcastData(searchResult.scanRecord, searchResult.getAddress(), deviceName);
                    setDataState(searchResult);
                    Logger.e(" Please bind the device first about BMDJ Scale");
                }
            } else {
                filterManager.analysiBroadcastData(searchResult.scanRecord, searchResult.getAddress(), deviceName);
                setDataState(searchResult);
            }
        } else if (PPDeviceType.Scale.isConfigWifiScale(DeviceManager.getDeviceType(deviceName))) {
            if (bleOptions != null && !TextUtils.isEmpty(bleOptions.getSsid())) {
                if (!ConnectManager.getInstance().isConnecting()) {
                    startRetryWifiConfig();
                    bleOptions.setDeviceType(DeviceManager.getDeviceType(deviceName));
                    connectManager.bindOptions(bleOptions);
                    connectManager.connectDevice(searchResult, onConnectListener);
                } else {
                    Logger.e("ppScale_ Device is connected");
                }
            } else {
                if (bleOptions.getSearchTag() == 0) {
                    filterManager.analysiBroadcastData(searchResult.scanRecord, searchResult.getAddress(), deviceName);
                    setDataState(searchResult);
                } else if (bleOptions.getSearchTag() == 1) {
                    if (!ConnectManager.getInstance().isConnecting()) {
                        bleOptions.setDeviceType(DeviceManager.getDeviceType(deviceName));
                        connectManager.bindOptions(bleOptions);
                        connectManager.connectDevice(searchResult, onConnectListener);
                    } else {
                        Logger.e("ppScale_ Device is connected");
                    }
                } else {
                    filterManager.analysiBroadcastData(searchResult.scanRecord, searchResult.getAddress(), deviceName);
                    setDataState(searchResult);
                }
            }
        } else if (DeviceManager.DeviceList.DeviceListNeedConnect.contains(deviceName)) {
            if (!ConnectManager.getInstance().isConnecting()) {
                bleOptions.setDeviceType(DeviceManager.getDeviceType(deviceName));
                connectManager.bindOptions(bleOptions);
                connectManager.connectDevice(searchResult, onConnectListener);
            } else {
                Logger.e("ppScale_ Device is connected");
            }
        } else {
            filterManager.analysiBroadcastData(searchResult.scanRecord, searchResult.getAddress(), deviceName);
            setDataState(searchResult);
        }
    }

    /**
     * The callback captures this searchResult, so a later connectDevice request from the filter
     * connects to this device using the device type the filter supplies rather than one looked up
     * by name.
     */
    private void setDataState(final SearchResult searchResult) {
        filterManager.setBleDataStateInterface(new BleDataStateInterface() {
            @Override
            public void deleteHistoryData() {
                connectManager.deleteHistoryData();
            }
            @Override
            public void connectDevice(int deviceType) {
                if (searchResult != null) {
                    Logger.d("start connect device mac = " + searchResult.getAddress() +  " deviceType = "+ deviceType);
                }
                bleOptions.setDeviceType(deviceType);
                connectManager.bindOptions(bleOptions);
                connectManager.connectDevice(searchResult, onConnectListener);
            }

            @Override
            public void sendFatData(PPBodyFatModel fatModel) {
                connectManager.sendFatData(fatModel);
            }

            @Override
            public void disConnect() {
                connectManager.disConnect();
            }

            @Override
            public void disConnectForced() {
                connectManager.disConnectForced();
            }

            @Override
            public void stopRetryConfig() {
                onStopWifiConfig();
            }
        });
    }


    @Override
    public void onSearchStopped() {
        searchStatus = false;
        if (bleStateInterface != null) {
            bleStateInterface.monitorBluetoothWorkState(PPBleWorkState.PPBleWorkSearchTimeOut);
        }
    }

    @Override
    public void onSearchCanceled() {
        searchStatus = false;
        if (bleStateInterface != null) {
            bleStateInterface.monitorBluetoothWorkState(PPBleWorkState.PPBleStateSearchCanceled);
        }
    }


    private void bindBleClient(BluetoothClient client) {
        bluetoothClient = client;
        connectManager.bindBleClient(client);
    }

    @Override
    public void stopSearch() {
        getBluetoothClient().stopSearch();
    }

    @Override
    public BluetoothClient getBluetoothClient() {
        return bluetoothClient;
    }


    @Override
    public void sendModifyServerIp(String serverIP) {
        connectManager.sendModifyServerIp(serverIP);
    }

    @Override
    public void sendModifyServerDNS(String ntpServerAddress) {
        connectManager.sendModifyServerDNS(ntpServerAddress);
    }

    @Override
    public void sendDeleteWifiConfig() {
        connectManager.sendDeleteWifiConfig();
    }

    @Override
    public void sendInquityWifiConfig() {
        connectManager.sendInquityWifiConfig();
    }

    @Override
    public void sendResetDevice() {
        connectManager.sendResetDevice();
    }


    @Override
    public boolean getConnectState() {
        return connectManager.getConnectState();
    }

    @Override
    public void disConnect() {
        Logger.d("disConnect");
        connectManager.disConnect();
    }


    @Override
    public void exitBMDJModel() {
        connectManager.exitBMDJModel();
    }

    @Override
    public void changeKitchenScaleUnit(PPUnitType unitType) {
        connectManager.changeKitchenScaleUnit(unitType);
    }

    @Override
    public void toZeroKitchenScale() {
        connectManager.toZeroKitchenScale();
    }


    /**
     * Clears the flag so that a later connect failure disconnects instead of searching again. It
     * is reached from the connect listener and from the protocol filter's callback.
     */
    @Override
    public void onStopWifiConfig() {
        configWifiState = false;
    }

    public void startRetryWifiConfig() {
        this.configWifiState = true;
    }


    /**
     * Returns true only when a client exists and the adapter is already on; an adapter that is off
     * is asked to turn on, and this call still returns false.
     */
    private boolean isOpenBle() {
        if (bluetoothClient != null) {
            if (bluetoothClient.isBluetoothOpened()) {
                return true;
            } else {
                bluetoothClient.openBluetooth();
            }
        }
        return false;
    }



}
