/*
 * Runs the pulse-oximeter measuring screen against a simulated BLE peripheral that exposes one
 * service and a notify characteristic. open() starts the screen through its helper with a search
 * type and idles 300 ms. It then lets the oximeter accept the connection, and the tests push
 * five-byte readings through the notify characteristic. The tests cover storing and showing a
 * reading, finding an already-bound oximeter when searching bound devices, asking again for
 * location after a denial, and rejecting an out-of-range SpO2.
 */
package com.norbera.device.oximeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norbera.dblibrary.entity.Device;
import com.norbera.dblibrary.service.DeviceService;
import com.norbera.dblibrary.service.OximeterDataService;
import com.norbera.device.BleTestDevice;
import com.norbera.device.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeviceOximeterMeasureActivityTest {
    private static final String MAC = "C8:00:00:00:00:03";
    /**
     * Full 128-bit UUIDs built on the Bluetooth base UUID; the other device tests pass
     * four-hex-digit short forms instead.
     */
    private static final String NOTIFY = "cdeacb81-0000-1000-8000-00805f9b34fb";
    private Activity host;
    private BleTestDevice oximeter;
    /**
     * JUnit creates a fresh test instance per test, so each test gets its own service object.
     */
    private final BluetoothGattService service = BleTestDevice.service("cdeacb80-0000-1000-8000-00805f9b34fb", NOTIFY, null);

    @Before
    public void setUp() throws Exception {
        host = BleTestDevice.prepareApp();
        oximeter = new BleTestDevice(MAC, "Oximeter");
    }

    /**
     * searchType is passed straight to the helper; the tests use 0 and 1, where 1 searches among
     * devices already bound.
     */
    private DeviceOximeterMeasureActivity open(int searchType) throws Exception {
        DeviceOximeterHelper.startDeviceOximeterPager(host, searchType);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DeviceOximeterMeasureActivity activity = Robolectric.buildActivity(DeviceOximeterMeasureActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        oximeter.acceptConnection(service);
        return activity;
    }

    @Test
    public void aReadingIsStoredAndShown() throws Exception {
        DeviceOximeterMeasureActivity activity = open(0);
        // First byte is SpO2 and second is pulse; they are shown as 98% and 72 in views whose ids
        // the blood screen also uses.
        oximeter.send(service, NOTIFY, 98, 72, 5, 40, 90);

        assertEquals("98%", ((TextView) activity.findViewById(R.id.device_id_blood_result_sys)).getText().toString());
        assertEquals("72", ((TextView) activity.findViewById(R.id.device_id_blood_result_dia)).getText().toString());
        assertEquals(98, OximeterDataService.getInstance().getLastData("u1").getSpO2());
        // The first successful reading binds the oximeter under this MAC.
        assertEquals(MAC, DeviceService.getInstance().getBindOximeterDeviceList().get(0).getDeviceMac());
    }

    @Test
    public void aBoundOximeterIsFoundWhenSearchingBoundDevices() throws Exception {
        // The bound oximeter is stored together with a thermometer record of another kind, so the
        // bound search must pick the oximeter out of the two records.
        DeviceService.getInstance().insertOrReplace(new Device(null, MAC, "Oximeter", 3));
        DeviceService.getInstance().insertOrReplace(new Device(null, "C8:00:00:00:00:09", "Thermometer", 2));
        open(1);
        oximeter.send(service, NOTIFY, 97, 70, 5, 40, 90);

        assertEquals(97, OximeterDataService.getInstance().getLastData("u1").getSpO2());
    }

    @Test
    public void afterADenialThePageAsksForLocationAgain() {
        shadowOf(host.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        DeviceOximeterHelper.startDeviceOximeterPager(host, 0);
        DeviceOximeterMeasureActivity activity = Robolectric.buildActivity(DeviceOximeterMeasureActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Request code 1, as on the other measuring screens.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void anOutOfRangeSpO2StoresNothing() throws Exception {
        open(0);
        // An SpO2 of 127 is outside any percentage, and the test expects that no record is stored
        // for u1.
        oximeter.send(service, NOTIFY, 127, 0, 0, 0, 90);

        assertNull(OximeterDataService.getInstance().getLastData("u1"));
    }
}
