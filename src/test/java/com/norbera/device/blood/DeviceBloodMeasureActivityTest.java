/*
 * Runs the blood-pressure measuring screen against a simulated BLE monitor. setUp opens the screen
 * through its helper, as the app does, and advances the main looper one second. Only after that
 * does the monitor accept the connection, on a service with two characteristics. Each test then
 * pushes frames from the monitor and checks three things: the text shown, the BloodData stored for
 * user u1, and whether the monitor ended up in the bound-device list.
 */
package com.norbera.device.blood;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norbera.dblibrary.entity.BloodData;
import com.norbera.dblibrary.service.BloodDataService;
import com.norbera.dblibrary.service.DeviceService;
import com.norbera.device.BleTestDevice;
import com.norbera.device.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeviceBloodMeasureActivityTest {
    /**
     * A distinct MAC per device kind keeps the simulated peripherals of different tests apart.
     */
    private static final String MAC = "C8:00:00:00:00:02";
    private BleTestDevice monitor;
    private BluetoothGattService service;
    private DeviceBloodMeasureActivity activity;

    @Before
    public void setUp() throws Exception {
        Activity host = BleTestDevice.prepareApp();
        monitor = new BleTestDevice(MAC, "BP Monitor");
        DeviceBloodHelper.startDeviceBloodPager(host, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        activity = Robolectric.buildActivity(DeviceBloodMeasureActivity.class, intent).setup().get();
        // Lets the work posted while the screen opens run before the peripheral accepts the
        // connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        service = BleTestDevice.service("fff0", "fff2", "fff1");
        monitor.acceptConnection(service);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theMonitorGetsTheStartCommandAndItsResultIsStoredAndShown() throws Exception {
        // Once connected, the screen writes the single byte 0x20 to the monitor before any result
        // arrives.
        assertArrayEquals(new byte[]{0x20}, monitor.written());
        // Frame traced through the asserts: 0xFC marks a result, then two bytes each for systolic
        // 120 and diastolic 80, then pulse 72 and irregular-heartbeat flag 1. The last six bytes
        // are year within the century, month, day, hour, minute and second.
        monitor.send(service, "fff2", 0xFC, 0, 120, 0, 80, 72, 1, 24, 5, 17, 9, 30, 0);

        assertEquals("120 mmHg", text(R.id.device_id_blood_result_sys));
        assertEquals("80 mmHg", text(R.id.device_id_blood_result_dia));
        assertEquals("72", text(R.id.device_id_blood_result_pul));
        assertEquals(activity.getString(R.string.blood_measure_success), text(R.id.device_id_blood_ble_state));
        BloodData stored = BloodDataService.getInstance().getLastData("u1");
        assertEquals(120, stored.getHighPrssure());
        assertEquals(1, stored.getIHBState());
        // SimpleDateFormat parses in the default time zone, so the stored string holds epoch
        // millis of that local time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-17 09:30:00").getTime(), Long.parseLong(stored.getDate()));
        // A successful result also binds the monitor, giving exactly one bound blood device.
        assertEquals(1, DeviceService.getInstance().getBindBloodDeviceList().size());
    }

    @Test
    public void aFailedMeasurementStoresNothing() {
        // A lone 0xFD frame is shown as a failed measurement; the test checks that it neither
        // stores data nor binds the device.
        monitor.send(service, "fff2", 0xFD);

        assertEquals(activity.getString(R.string.blood_measure_fail), text(R.id.device_id_blood_ble_state));
        assertNull(BloodDataService.getInstance().getLastData("u1"));
        assertTrue(DeviceService.getInstance().getBindBloodDeviceList().isEmpty());
    }

    @Test
    public void afterADenialThePageAsksForLocationAgain() {
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        // A second instance is built from the same intent, so it starts with the denied permission
        // and the rationale flag set.
        Activity again = Robolectric.buildActivity(DeviceBloodMeasureActivity.class, activity.getIntent()).setup().get();
        // The page repeats its location request with request code 1.
        assertEquals(1, shadowOf(again).getLastRequestedPermission().requestCode);
    }
}
