/*
 * Runs the scale weighing screen against simulated scales: one that connects and sends frames over
 * GATT, one that only advertises, and one with a name the screen should not accept. open() starts
 * the screen through its helper without idling. Tests call settle() or idle the looper themselves
 * where scan and connection work must run. The weighing test covers the whole path from live
 * weight, to a confirmation dialog, to the stored BodyFat, the bound scale and the body-detail
 * screen.
 */
package com.norbera.device.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norbera.dblibrary.entity.BodyFat;
import com.norbera.dblibrary.entity.Device;
import com.norbera.dblibrary.service.BodyFatService;
import com.norbera.dblibrary.service.DeviceService;
import com.norbera.device.BleTestDevice;
import com.norbera.device.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceScaleWeightActivityTest {
    private static final String MAC = "C8:00:00:00:00:01";
    private Activity host;

    @Before
    public void setUp() {
        host = BleTestDevice.prepareApp();
    }

    /**
     * Search type 0 is passed to the helper in every test here.
     */
    private DeviceScaleWeightActivity open() {
        DeviceScaleHelper.startDeviceScalePager(host, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DeviceScaleWeightActivity.class, intent).setup().get();
    }

    @Test
    public void framesShowTheWeightAndTheConfirmedWeighingIsStored() throws Exception {
        BleTestDevice scale = new BleTestDevice(MAC, "Health Scale");
        DeviceScaleWeightActivity activity = open();
        BluetoothGattService service = BleTestDevice.service("fff0", "fff4", "fff1");
        scale.acceptConnection(service);

        // A 0x01 frame carries a live weight: 0x17A2 = 6050, shown as 60.5.
        scale.send(service, "fff4", 0x01, 0x17, 0xA2, 0x00);
        assertEquals("60.5", ((TextView) activity.findViewById(R.id.tv_scan_context)).getText().toString());

        // A 0x02 frame repeats the weight and adds 0x01F4 = 500, which is stored as impedance.
        // This frame raises the dialog asking to confirm 60.5 kg.
        scale.send(service, "fff4", 0x02, 0x17, 0xA2, 0x00, 0x01, 0xF4);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("60.5kg"));
        // Cancel searches again, which forgets the last frame: the same weighing is offered again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the restarted search run before the same final frame is sent again.
        BleTestDevice.settle();
        scale.send(service, "fff4", 0x02, 0x17, 0xA2, 0x00, 0x01, 0xF4);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // The repeat must produce a new dialog that is showing, not just leave the cancelled one
        // behind.
        assertTrue(again != dialog && again.isShowing());
        // Confirming is what stores the weighing, binds the scale and opens the body-detail
        // screen, checked below.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<Device> devices = DeviceService.getInstance().getBindScaleDeviceList();
        assertEquals(MAC, devices.get(0).getDeviceMac());
        BodyFat weighing = BodyFatService.getInstance().getLastData("u1");
        assertEquals(60.5, weighing.getBodyWeight(), 1e-9);
        assertEquals(500, weighing.getBodyImpedance());
        assertEquals("com.norbera.home.bodydetail.BodyDetailActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBroadcastScaleIsReadFromItsAdvertisement() throws Exception {
        // The advertised bytes carry the weight: 0x1B58 = 7000, shown as 70.0.
        BleTestDevice scale = new BleTestDevice(MAC, "Electronic Scale", 0x01, 0x1B, 0x58, 0x00);
        DeviceScaleWeightActivity activity = open();
        BleTestDevice.settle();
        assertEquals("70.0", ((TextView) activity.findViewById(R.id.tv_scan_context)).getText().toString());
        // For this advertising scale the weight comes from the advertisement alone, and the test
        // expects no GATT connection to be opened.
        assertTrue(shadowOf(scale.device).getBluetoothGatts().isEmpty());
    }

    @Test
    public void aScaleWithAnUnsupportedNameIsIgnored() throws Exception {
        BleTestDevice other = new BleTestDevice(MAC, "Kitchen Timer");
        open();
        BleTestDevice.settle();
        // A device whose name the screen does not accept is never connected.
        assertTrue(shadowOf(other.device).getBluetoothGatts().isEmpty());
    }

    @Test
    public void afterADenialThePageAsksForLocationAgain() {
        shadowOf(host.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        // The screen from open() repeats its location request with code 1.
        assertEquals(1, shadowOf(open()).getLastRequestedPermission().requestCode);
    }

    @Test
    public void withBluetoothOffTheHelperAsksToTurnItOnAndOpensNothing() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Turns the default adapter off before the helper runs.
        shadowOf(adapter).setEnabled(false);
        DeviceScaleHelper.startDeviceScalePager(host, 0);
        assertNull(shadowOf(host).getNextStartedActivity());
        // The helper starts no screen, and the adapter reads enabled afterwards, showing the
        // helper asked for Bluetooth to be turned on.
        assertTrue(adapter.isEnabled());
    }
}
