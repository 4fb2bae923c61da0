/*
 * Runs the thermometer measuring screen against a simulated BLE thermometer, plus a permission
 * check after a denial. One test follows a reading from the notify characteristic to the shown
 * value, the stored TempData and the bound device. It then checks that a second reading a minute
 * later is kept as a separate record and that switching to Fahrenheit converts the shown value.
 */
package com.norbera.device.temp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norbera.dblibrary.service.DeviceService;
import com.norbera.dblibrary.service.TempDataService;
import com.norbera.device.BleTestDevice;
import com.norbera.device.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeviceTempMeasureActivityTest {
    @Test
    public void aReadingIsStoredAndShownInTheChosenScale() throws Exception {
        Activity host = BleTestDevice.prepareApp();
        BleTestDevice thermometer = new BleTestDevice("C8:00:00:00:00:04", "Thermometer");
        DeviceTempHelper.startDeviceTempPager(host, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DeviceTempMeasureActivity activity = Robolectric.buildActivity(DeviceTempMeasureActivity.class, intent).setup().get();
        TextView value = activity.findViewById(R.id.device_temp_id_value);
        // 36.5 °C is what the screen shows before any reading arrives.
        assertEquals("36.5°C", value.getText().toString());
        BluetoothGattService service = BleTestDevice.service("fff0", "fff3", null);
        thermometer.acceptConnection(service);

        // The two bytes form 0x0E74 = 3700, which is read as 37.00 °C; the first reading also
        // binds the thermometer.
        thermometer.send(service, "fff3", 0x0E, 0x74);
        assertEquals("37.0°C", value.getText().toString());
        assertEquals(37.0, TempDataService.getInstance().getLastData("u1").getTemp(), 1e-9);
        assertEquals(1, DeviceService.getInstance().getBindTempDeviceList().size());
        // One minute is let pass before the identical bytes are sent again, and the test expects a
        // second stored record.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        thermometer.send(service, "fff3", 0x0E, 0x74);
        assertEquals(2, TempDataService.getInstance().getDataList("u1").size());

        ((RadioButton) activity.findViewById(R.id.temp_id_unit_f)).setChecked(true);
        // Switching the unit converts the shown value: 37.0 × 9 / 5 + 32 = 98.6 °F.
        assertEquals("98.6°F", value.getText().toString());
    }

    @Test
    public void afterADenialThePageAsksForLocationAgain() {
        Activity host = BleTestDevice.prepareApp();
        shadowOf(host.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        DeviceTempHelper.startDeviceTempPager(host, 0);
        Activity activity = Robolectric.buildActivity(DeviceTempMeasureActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Request code 1, as on the other measuring screens.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
