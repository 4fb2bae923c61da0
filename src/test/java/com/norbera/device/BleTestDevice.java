package com.norbera.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.location.LocationManager;
import android.os.Looper;

import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.UserService;
import com.norbera.testutil.AppTestSupport;
import com.norbera.tools.user.SettingManager;
import com.norveto.ppscale.business.ble.connect.ConnectManager;
import com.norveto.ppscale.business.ble.search.BleSearchDelegate;
import com.norveto.ppscale.business.protocall.ProtocalFilterManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Plays one BLE device through Robolectric's Bluetooth shadows: its advertisement, its GATT
 * services once the app connects, and the frames it notifies.
 */
public class BleTestDevice {
    public final BluetoothDevice device;
    public BluetoothGatt gatt;

    public static UUID uuid(String shortOrFull) {
        return UUID.fromString(shortOrFull.length() == 4
                ? "0000" + shortOrFull + "-0000-1000-8000-00805f9b34fb" : shortOrFull);
    }

    /**
     * Bluetooth on, fresh SDK singletons, and the device advertising its name; with a frame, the
     * name is only in the advertisement, which also carries the frame as manufacturer data.
     */
    public BleTestDevice(String mac, String name, int... frame) throws Exception {
        for (Class<?> c : new Class<?>[]{BleSearchDelegate.class, ConnectManager.class, ProtocalFilterManager.class}) {
            AppTestSupport.setStatic(c, "instance", null);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        if (frame.length == 0) {
            shadowOf(device).setName(name);
        }
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(n.length + 1);
        record.write(0x09);
        record.write(n);
        if (frame.length > 0) {
            record.write(frame.length + 3);
            record.write(0xFF);
            record.write(0xFF);
            record.write(0xFF);
            for (int b : frame) {
                record.write(b);
            }
        }
        ScanRecord scanRecord = ScanRecord.parseFromBytes(record.toByteArray());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, scanRecord, -60, 0));
    }

    /** A user "u1" (175 cm, male, born 1990) who is signed in, location on and allowed; returns a host screen. */
    public static Activity prepareApp() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.reset(app);
        User user = new User();
        user.setUserId("u1");
        user.setUserBirthday("1990-01-01");
        user.setUserHeight(175);
        user.setUserGrander(1);
        UserService.getInstance().insertOrReplace(user);
        SettingManager.get().setUid("u1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper (and waits for the SDK's worker thread) until cond holds. */
    public static void await(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cond.getAsBoolean());
    }

    /** Lets the SDK's worker thread finish what the scan gave it, then runs the main looper. */
    public static void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field f = BleSearchDelegate.class.getDeclaredField("executorService");
        f.setAccessible(true);
        ((ExecutorService) f.get(BleSearchDelegate.getInstance(null))).submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Service uuid with the given notify and write characteristics (null for none; one if equal). */
    public static BluetoothGattService service(String uuid, String notify, String write) {
        BluetoothGattService service = new BluetoothGattService(uuid(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        if (notify != null) {
            boolean both = notify.equals(write);
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(notify), BluetoothGattCharacteristic.PROPERTY_NOTIFY
                    | (both ? BluetoothGattCharacteristic.PROPERTY_WRITE : 0), both ? BluetoothGattCharacteristic.PERMISSION_WRITE : 0);
            c.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
        }
        if (write != null && !write.equals(notify)) {
            service.addCharacteristic(new BluetoothGattCharacteristic(uuid(write),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        return service;
    }

    /** Service uuid with one readable characteristic holding value. */
    public static BluetoothGattService readable(String uuid, String character, byte[] value) {
        BluetoothGattService service = new BluetoothGattService(uuid(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(character),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        c.setValue(value);
        service.addCharacteristic(c);
        return service;
    }

    /** Waits for the app to connect, then accepts the link and offers the services. */
    public void acceptConnection(BluetoothGattService... services) throws InterruptedException {
        await(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        for (BluetoothGattService service : services) {
            shadowGatt.addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                shadowGatt.allowCharacteristicNotification(c);
            }
        }
        shadowGatt.notifyConnection(device.getAddress());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device notifies a frame on the characteristic. */
    public void send(BluetoothGattService service, String character, int... frame) {
        byte[] bytes = new byte[frame.length];
        for (int i = 0; i < frame.length; i++) {
            bytes[i] = (byte) frame[i];
        }
        BluetoothGattCharacteristic c = service.getCharacteristic(uuid(character));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c, bytes);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last bytes the app wrote to the device. */
    public byte[] written() {
        return shadowOf(gatt).getLatestWrittenBytes();
    }
}
