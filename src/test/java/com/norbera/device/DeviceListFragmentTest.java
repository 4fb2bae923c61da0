/*
 * Runs the main screen's device tab against the database and a simulated BLE thermometer. A scale
 * record is written straight to the database, while the thermometer gets bound the way a user
 * binds it: its measuring screen is opened and it sends one reading. The test then switches to the
 * second tab and checks the rows in order. It unbinds the thermometer and starts a measurement
 * from the remaining row. The main looper is idled after each click that changes the list, so the
 * rows are re-laid out before they are read.
 */
package com.norbera.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbera.dblibrary.entity.Device;
import com.norbera.dblibrary.service.DeviceService;
import com.norbera.device.scale.DeviceScaleWeightActivity;
import com.norbera.device.temp.DeviceTempHelper;
import com.norbera.device.temp.DeviceTempMeasureActivity;
import com.norbera.main.MainActivity;
import com.norbera.main.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceListFragmentTest {

    @Test
    public void boundDevicesShowUnbindAndStartMeasuring() throws Exception {
        MainActivity main = MainActivityTest.startApp();
        // Location permission and location services are set up front, before any measuring screen
        // is opened from this activity.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(main.getSystemService(LocationManager.class)).setLocationEnabled(true);
        // Writing the record directly gives the list a scale row without any BLE traffic; the last
        // argument is the same field the oximeter test sets to 3 for an oximeter and 2 for a
        // thermometer.
        DeviceService.getInstance().insertOrReplace(new Device(null, "C8:00:00:00:00:01", "Scale", 0));
        // The thermometer is bound by its measuring screen, as a user binds it.
        BleTestDevice thermometer = new BleTestDevice("C8:00:00:00:00:04", "Thermometer");
        DeviceTempHelper.startDeviceTempPager(main, 0);
        // The measuring screen is built from the intent the helper started on the main activity,
        // because Robolectric does not launch started activities by itself.
        Robolectric.buildActivity(DeviceTempMeasureActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        BluetoothGattService service = BleTestDevice.service("fff0", "fff3", null);
        thermometer.acceptConnection(service);
        // These are the same two bytes the temperature test reads as 37.0 °C (0x0E74 = 3700).
        // Sending this reading is what stores the thermometer as bound.
        thermometer.send(service, "fff3", 0x0E, 0x74);

        ((ViewGroup) main.findViewById(com.norbera.main.R.id.main_id_tab_layout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.device_list_recycleview);
        // Rows are read by child index, so the scale must be laid out first and the thermometer
        // second.
        assertEquals(main.getString(R.string.device_smart_body_fat_scale), title(list, 0));
        assertEquals(main.getString(R.string.device_smart_temp_device), title(list, 1));

        list.getChildAt(1).findViewById(R.id.device_list_id_bind_state).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the bind-state view on a bound row removes the device from the database, and
        // the adapter drops that row from two down to one.
        assertTrue(DeviceService.getInstance().getBindTempDeviceList().isEmpty());
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.device_list_id_start_measure).performClick();
        // The fragment starts the measuring screen through its host, so the started intent is read
        // from the main activity.
        Intent measure = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceScaleWeightActivity.class.getName(), measure.getComponent().getClassName());
    }

    /**
     * Child index matches adapter position only while every row is on screen; this holds for the
     * two short rows used here.
     */
    private static String title(RecyclerView list, int row) {
        View item = list.getChildAt(row);
        return ((TextView) item.findViewById(R.id.device_list_id_device_name)).getText().toString();
    }
}
