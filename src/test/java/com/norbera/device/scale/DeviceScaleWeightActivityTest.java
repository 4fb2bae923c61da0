package com.norbera.device.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

        scale.send(service, "fff4", 0x01, 0x17, 0xA2, 0x00);
        assertEquals("60.5", ((TextView) activity.findViewById(R.id.tv_scan_context)).getText().toString());

        scale.send(service, "fff4", 0x02, 0x17, 0xA2, 0x00, 0x01, 0xF4);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("60.5kg"));
        // Cancel searches again; the same locked weighing is then offered once more.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        BleTestDevice.settle();
        scale.send(service, "fff4", 0x02, 0x17, 0xA2, 0x00, 0x01, 0xF4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
    public void aScaleWithAnUnsupportedNameIsIgnored() throws Exception {
        BleTestDevice other = new BleTestDevice(MAC, "Kitchen Timer");
        open();
        BleTestDevice.settle();
        assertTrue(shadowOf(other.device).getBluetoothGatts().isEmpty());
    }

    @Test
    public void withBluetoothOffTheHelperAsksToTurnItOnAndOpensNothing() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        DeviceScaleHelper.startDeviceScalePager(host, 0);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(adapter.isEnabled());
    }
}
