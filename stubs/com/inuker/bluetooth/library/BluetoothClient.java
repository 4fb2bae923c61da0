// Stand-in for BluetoothKit (com.inuker.bluetooth.library): a BLE client written over
// android.bluetooth (LE scan, connectGatt, service discovery, notifications through the CCC
// descriptor, reads, writes). It holds no simulated device. Its work and every callback to the
// caller run on the main looper (calls from other threads are posted there, in order); the GATT
// requests of one device run one at a time, in call order.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.inuker.bluetooth.library.Constants.REQUEST_FAILED;
import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

public class BluetoothClient {
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BluetoothDevice> seen = new HashMap<>();
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();

    private ScanCallback scanCallback;
    private SearchResponse searchResponse;
    private final Runnable scanTimeUp = () -> endSearch(false);

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Posts the call to the main looper when made from another thread. */
    private boolean offMain(Runnable call) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return false;
        }
        main.post(call);
        return true;
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean openBluetooth() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.enable();
    }

    public void registerBluetoothStateListener(final BluetoothStateListener listener) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    listener.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    // ---- scan ----

    /** Starts an LE scan for the request's duration; a running scan is replaced silently. */
    public void search(final SearchRequest request, final SearchResponse response) {
        if (offMain(() -> search(request, response))) return;
        stopScan();
        BluetoothAdapter adapter = adapter();
        final BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            main.post(response::onSearchCanceled);
            return;
        }
        searchResponse = response;
        main.post(response::onSearchStarted);
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                found(response, result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    found(response, result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                main.post(() -> {
                    if (searchResponse == response) endSearch(true);
                });
            }
        };
        scanner.startScan(scanCallback);
        main.postDelayed(scanTimeUp, request.getDuration());
    }

    private void found(final SearchResponse response, ScanResult result) {
        final BluetoothDevice device = result.getDevice();
        byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
        final SearchResult searchResult = new SearchResult(device, result.getRssi(), record);
        main.post(() -> {
            if (searchResponse == response) {
                seen.put(device.getAddress(), device);
                response.onDeviceFounded(searchResult);
            }
        });
    }

    public void stopSearch() {
        if (offMain(this::stopSearch)) return;
        if (searchResponse != null) {
            endSearch(true);
        }
    }

    private void stopScan() {
        main.removeCallbacks(scanTimeUp);
        BluetoothAdapter adapter = adapter();
        if (scanCallback != null && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        scanCallback = null;
        searchResponse = null;
    }

    private void endSearch(boolean canceled) {
        final SearchResponse response = searchResponse;
        stopScan();
        if (response == null) {
            return;
        }
        if (canceled) {
            response.onSearchCanceled();
        } else {
            response.onSearchStopped();
        }
    }

    // ---- connection ----

    public void connect(final String mac, final BleConnectOptions options, final BleConnectResponse response) {
        if (offMain(() -> connect(mac, options, response))) return;
        Link old = links.remove(mac);
        if (old != null) {
            old.close();
        }
        Link link = new Link(mac, options, response);
        links.put(mac, link);
        link.open();
    }

    public void disconnect(final String mac) {
        if (offMain(() -> disconnect(mac))) return;
        Link link = links.remove(mac);
        if (link != null) {
            link.close();
        }
    }

    /** Constants.STATUS_DEVICE_CONNECTED (2) while the link is up, else STATUS_DEVICE_DISCONNECTED. */
    public int getConnectStatus(String mac) {
        // In this stub only these two values come back, while BluetoothKit also reports
        // connecting, disconnecting and service-ready states.
        Link link = links.get(mac);
        return link != null && link.connected ? Constants.STATUS_DEVICE_CONNECTED : Constants.STATUS_DEVICE_DISCONNECTED;
    }

    public void registerConnectStatusListener(final String mac, final BleConnectStatusListener listener) {
        if (offMain(() -> registerConnectStatusListener(mac, listener))) return;
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list == null) {
            statusListeners.put(mac, list = new ArrayList<>());
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterConnectStatusListener(final String mac, final BleConnectStatusListener listener) {
        if (offMain(() -> unregisterConnectStatusListener(mac, listener))) return;
        List<BleConnectStatusListener> list = statusListeners.get(mac);
        if (list != null) {
            list.remove(listener);
        }
    }

    private void dispatchStatus(final String mac, final int status) {
        main.post(() -> {
            List<BleConnectStatusListener> list = statusListeners.get(mac);
            if (list != null) {
                for (BleConnectStatusListener l : new ArrayList<>(list)) {
                    l.onConnectStatusChanged(mac, status);
                }
            }
        });
    }

    // ---- GATT requests ----

    public void notify(final String mac, final UUID service, final UUID character, final BleNotifyResponse response) {
        if (offMain(() -> notify(mac, service, character, response))) return;
        final Link link = connectedLink(mac);
        if (link == null) {
            main.post(() -> response.onResponse(REQUEST_FAILED));
            return;
        }
        link.enqueue(() -> {
            BluetoothGattCharacteristic c = link.find(service, character);
            if (c == null || !link.gatt.setCharacteristicNotification(c, true)) {
                link.finish(REQUEST_FAILED, null);
                response.onResponse(REQUEST_FAILED);
                return;
            }
            link.notifies.put(service + "/" + character, response);
            BluetoothGattDescriptor ccc = c.getDescriptor(CCC);
            link.pending = (code, data) -> response.onResponse(code);
            if (ccc == null) {
                link.finish(REQUEST_SUCCESS, null);
                return;
            }
            ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (!link.gatt.writeDescriptor(ccc)) {
                link.finish(REQUEST_FAILED, null);
            }
        });
    }

    public void read(final String mac, final UUID service, final UUID character, final BleReadResponse response) {
        if (offMain(() -> read(mac, service, character, response))) return;
        final Link link = connectedLink(mac);
        if (link == null) {
            main.post(() -> response.onResponse(REQUEST_FAILED, null));
            return;
        }
        link.enqueue(() -> {
            BluetoothGattCharacteristic c = link.find(service, character);
            link.pending = response::onResponse;
            if (c == null || !link.gatt.readCharacteristic(c)) {
                link.finish(REQUEST_FAILED, null);
            }
        });
    }

    public void write(final String mac, final UUID service, final UUID character, final byte[] value, final BleWriteResponse response) {
        if (offMain(() -> write(mac, service, character, value, response))) return;
        final Link link = connectedLink(mac);
        if (link == null) {
            main.post(() -> response.onResponse(REQUEST_FAILED));
            return;
        }
        link.enqueue(() -> {
            BluetoothGattCharacteristic c = link.find(service, character);
            link.pending = (code, data) -> response.onResponse(code);
            if (c == null) {
                link.finish(REQUEST_FAILED, null);
                return;
            }
            c.setValue(value);
            if (!link.gatt.writeCharacteristic(c)) {
                link.finish(REQUEST_FAILED, null);
            }
        });
    }

    private Link connectedLink(String mac) {
        Link link = links.get(mac);
        return link != null && link.connected ? link : null;
    }

    private interface Reply {
        void on(int code, byte[] data);
    }

    /** One GATT connection and its queue of requests; its state changes run on the main looper. */
    private class Link extends BluetoothGattCallback {
        final String mac;
        final BleConnectOptions options;
        BleConnectResponse response;
        BluetoothGatt gatt;
        volatile boolean connected;
        int connectTries;
        int discoverTries;
        final Map<String, BleNotifyResponse> notifies = new HashMap<>();
        final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        Reply pending;
        boolean busy;
        final Runnable timeout = this::retryOrFail;

        Link(String mac, BleConnectOptions options, BleConnectResponse response) {
            this.mac = mac;
            this.options = options;
            this.response = response;
        }

        void open() {
            BluetoothDevice device = seen.get(mac);
            if (device == null) {
                device = adapter().getRemoteDevice(mac);
            }
            gatt = device.connectGatt(context, false, this);
            main.postDelayed(timeout, options.connectTimeout);
        }

        void close() {
            main.removeCallbacks(timeout);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            queue.clear();
            if (pending != null) {
                finish(REQUEST_FAILED, null);
            }
            if (connected) {
                connected = false;
                dispatchStatus(mac, Constants.STATUS_DISCONNECTED);
            }
        }

        private boolean current() {
            return links.get(mac) == this;
        }

        /** A connect or discovery that timed out or failed is tried again while retries are left. */
        void retryOrFail() {
            if (!current()) return;
            main.removeCallbacks(timeout);
            if (!connected && connectTries++ < options.connectRetry) {
                gatt.close();
                open();
            } else if (connected && discoverTries++ < options.serviceDiscoverRetry) {
                discover();
            } else {
                links.remove(mac);
                close();
                reply(REQUEST_FAILED, null);
            }
        }

        void discover() {
            main.postDelayed(timeout, options.serviceDiscoverTimeout);
            if (!gatt.discoverServices()) {
                main.post(this::retryOrFail);
            }
        }

        void reply(int code, BleGattProfile profile) {
            BleConnectResponse r = response;
            response = null;
            if (r != null) {
                r.onResponse(code, profile);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, final int status, final int newState) {
            main.post(() -> {
                if (!current()) return;
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    main.removeCallbacks(timeout);
                    connected = true;
                    dispatchStatus(mac, Constants.STATUS_CONNECTED);
                    discover();
                } else if (response != null && !connected) {
                    retryOrFail();
                } else {
                    links.remove(mac);
                    close();
                    reply(REQUEST_FAILED, null);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, final int status) {
            main.post(() -> {
                if (!current() || response == null) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    retryOrFail();
                    return;
                }
                main.removeCallbacks(timeout);
                List<BleGattService> services = new ArrayList<>();
                for (BluetoothGattService s : gatt.getServices()) {
                    BleGattService service = new BleGattService(s.getUuid());
                    for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                        service.getCharacters().add(new BleGattCharacter(c.getUuid()));
                    }
                    services.add(service);
                }
                reply(REQUEST_SUCCESS, new BleGattProfile(services));
            });
        }

        BluetoothGattCharacteristic find(UUID service, UUID character) {
            BluetoothGattService s = gatt.getService(service);
            return s == null ? null : s.getCharacteristic(character);
        }

        /**
         * Requests here have no time limit, so a request whose GATT callback never arrives holds
         * the queue until the link closes; BluetoothKit ends such requests with a timeout code.
         */
        void enqueue(Runnable request) {
            queue.add(request);
            next();
        }

        private void next() {
            if (!busy && !queue.isEmpty()) {
                busy = true;
                queue.poll().run();
            }
        }

        /** Ends the running request with its reply and starts the next one. */
        void finish(int code, byte[] data) {
            Reply r = pending;
            pending = null;
            busy = false;
            if (r != null) {
                r.on(code, data);
            }
            next();
        }

        private void finishLater(final int status, final byte[] data) {
            main.post(() -> {
                if (current() && busy) {
                    finish(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED, data);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            finishLater(status, null);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            finishLater(status, null);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            finishLater(status, c.getValue());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            finishLater(status, value);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            onCharacteristicChanged(g, c, c.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, final BluetoothGattCharacteristic c, byte[] value) {
            final byte[] copy = value == null ? new byte[0] : value.clone();
            final UUID service = c.getService().getUuid();
            main.post(() -> {
                BleNotifyResponse r = current() ? notifies.get(service + "/" + c.getUuid()) : null;
                if (r != null) {
                    r.onNotify(service, c.getUuid(), copy);
                }
            });
        }
    }
}
