package com.norveto.ppscale.business.ble.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.norbera.device.BleTestDevice;
import com.norbera.testutil.AppTestSupport;
import com.inuker.bluetooth.library.search.SearchResult;
import com.norveto.ppscale.BleManager.Interface.BleBMDJConnectInterface;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.ble.PPScale;
import com.norveto.ppscale.business.ble.connect.ConnectManager;
import com.norveto.ppscale.business.ble.listener.PPDeviceInfoInterface;
import com.norveto.ppscale.business.ble.listener.ProtocalFilterImpl;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPUserModel;
import com.norveto.ppscale.vo.PPUserSex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

/** The SDK's commands beyond weighing, sent to a device played through the Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class BleSearchDelegateTest {
    private static final String MAC = "C8:00:00:00:00:02";
    private Application app;
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.reset(app);
    }

    private BleSearchDelegate bind(BleOptions options, ProtocalFilterImpl filter, List<String> macs) {
        BleSearchDelegate delegate = BleSearchDelegate.getInstance(app);
        delegate.bindBuilder(new PPScale.Builder(app).setBleOptions(options).setProtocalFilterImpl(filter).setDeviceList(macs)
                .setUserModel(new PPUserModel.Builder().setSex(PPUserSex.PPUserSexMale).setHeight(175).setAge(34).build()));
        return delegate;
    }

    /** The last frame the device was given, one char per byte. */
    private static String written(BleTestDevice device) {
        shadowOf(Looper.getMainLooper()).idle();
        return new String(device.written(), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void aWifiScaleIsGivenTheNetworkAndLetGoOnceItHasJoined() throws Exception {
        BleTestDevice scale = new BleTestDevice(MAC, "WiFi Scale");
        BleSearchDelegate delegate = bind(new BleOptions.Builder().setSsid("home").setPassword("pass").build(), new ProtocalFilterImpl(), null);
        delegate.startSearchDevice(false);
        BluetoothGattService service = BleTestDevice.service("fff0", "fff4", "fff1");
        scale.acceptConnection(service);
        assertEquals("\u0031\u0004home\u0004pass", written(scale));

        scale.send(service, "fff4", 0x31, 0x00);
        assertEquals("\u0030", written(scale));
        assertFalse(delegate.getConnectState());
    }

    @Test
    public void timerModeStartsOnFff5ReportsTheTimerAndExits() throws Exception {
        BleTestDevice scale = new BleTestDevice(MAC, "BMDJ Scale");
        ProtocalFilterImpl filter = new ProtocalFilterImpl();
        filter.setBleBMDJConnectInterface(new BleBMDJConnectInterface() {
            @Override
            public void connectSuccess() {
                heard.add("on");
            }

            @Override
            public void connectFailed() {
                heard.add("refused");
            }
        });
        filter.setBleBMDJParttenInterface(() -> heard.add("start"));
        filter.setBleBMDJInterface((value, isStable) -> heard.add(value + " " + isStable));
        BleSearchDelegate delegate = bind(new BleOptions.Builder().setFeaturesFlag(BleOptions.ScaleFeatures.FEATURES_BMDJ).build(),
                filter, Arrays.asList(MAC));
        delegate.enterBMDJModel();
        BluetoothGattService service = BleTestDevice.service("fff0", "fff5", "fff5");
        scale.acceptConnection(service);
        assertEquals("\u0040\0", written(scale));

        scale.send(service, "fff5", 0x40, 0x00);
        scale.send(service, "fff5", 0x42);
        scale.send(service, "fff5", 0x43, 0x01, 0xF4, 0x01);
        assertEquals(Arrays.asList("on", "start", "500 true"), heard);

        delegate.exitBMDJModel();
        assertEquals("\u0041", written(scale));
        assertFalse(delegate.getConnectState());
    }

    @Test
    public void aKitchenScaleChangesUnitZeroesAndIsLetGo() throws Exception {
        BleTestDevice scale = new BleTestDevice(MAC, "Kitchen Scale");
        BleSearchDelegate delegate = bind(new BleOptions.Builder().build(), new ProtocalFilterImpl(), null);
        delegate.startSearchDevice(false);
        scale.acceptConnection(BleTestDevice.service("fff0", "fff4", "fff1"));

        delegate.changeKitchenScaleUnit(PPUnitType.Unit_G);
        assertEquals("\u0050\u0004", written(scale));
        delegate.toZeroKitchenScale();
        assertEquals("\u0051", written(scale));
        delegate.disConnect();
        assertEquals("\u0030", written(scale));
        assertFalse(delegate.getConnectState());
    }

    @Test
    public void noOtherScaleIsReadOnceAConnectionStarts() throws Exception {
        BleTestDevice scale = new BleTestDevice(MAC, "Health Scale");
        ProtocalFilterImpl filter = new ProtocalFilterImpl();
        filter.setPPProcessDateInterface((model, device) -> heard.add(device.getDeviceMac()));
        BleSearchDelegate delegate = bind(new BleOptions.Builder().build(), filter, null);
        delegate.startSearchDevice(false);
        // The search-started callback comes before any result, as it does on a device.
        shadowOf(Looper.getMainLooper()).idle();
        // The scale is found and its connect begins; then, before the scan has stopped, a
        // broadcast scale's weighing arrives.
        delegate.onDeviceFounded(new SearchResult(scale.device, -60, null));
        Field worker = BleSearchDelegate.class.getDeclaredField("executorService");
        worker.setAccessible(true);
        ((ExecutorService) worker.get(delegate)).submit(() -> { }).get();
        BluetoothDevice other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C8:00:00:00:00:05");
        shadowOf(other).setName("Electronic Scale");
        delegate.onDeviceFounded(new SearchResult(other, -60, new byte[]{7, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x01, 0x1B, 0x58, 0x00}));
        BleTestDevice.settle();
        assertTrue(heard.isEmpty());
    }

    @Test
    public void storedWeighingsAreReportedAndFatDataSentButNothingWithoutALink() throws Exception {
        BleTestDevice scale = new BleTestDevice(MAC, "Health Scale");
        ProtocalFilterImpl filter = new ProtocalFilterImpl();
        filter.setPPHistoryDataInterface((model, isEnd, dateTime) -> heard.add(new Object[]{model, isEnd, dateTime}));
        bind(new BleOptions.Builder().build(), filter, null).startSearchDevice(false);
        BluetoothGattService service = BleTestDevice.service("fff0", "fff4", "fff1");
        scale.acceptConnection(service);

        scale.send(service, "fff4", 0x03, 0x17, 0xA2, 0x00, 0x01, 0xF4, 24, 5, 1, 8, 30, 0);
        scale.send(service, "fff4", 0x04);
        Object[] stored = (Object[]) heard.get(0);
        PPBodyFatModel model = (PPBodyFatModel) stored[0];
        assertEquals(60.5, model.getPpWeightKg(), 1e-9);
        assertEquals(500, model.getImpedance());
        assertEquals(Arrays.asList(false, "2024-05-01 08:30:00"), Arrays.asList(stored[1], stored[2]));
        assertArrayEquals(new Object[]{null, true, null}, (Object[]) heard.get(1));

        ConnectManager.getInstance().sendFatData(model);
        int fat = (int) Math.round(model.getPpBodyfatPercentage() * 10);
        assertTrue(fat > 0);
        String fatFrame = "\u0013" + (char) (fat >> 8) + (char) (fat & 0xFF);
        assertEquals(fatFrame, written(scale));
        // The link is closed after the fat data, so a delete of the history writes nothing.
        ConnectManager.getInstance().deleteHistoryData();
        assertEquals(fatFrame, written(scale));
    }

    @Test
    public void deviceSettingsAreSentAndBatteryAndFirmwareRead() throws Exception {
        BleTestDevice scale = new BleTestDevice(MAC, "Health Scale");
        ProtocalFilterImpl filter = new ProtocalFilterImpl();
        filter.setDeviceInfoInterface(new PPDeviceInfoInterface() {
            @Override
            public void softwareRevision(PPDeviceModel deviceModel) {
                heard.add(deviceModel.getFirmwareVersion());
            }

            @Override
            public void batteryPower(PPDeviceModel deviceModel) {
                heard.add(deviceModel.getBatteryPower());
            }
        });
        BleSearchDelegate delegate = bind(new BleOptions.Builder().build(), filter, null);
        delegate.startSearchDevice(false);
        scale.acceptConnection(BleTestDevice.service("fff0", "fff4", "fff1"),
                BleTestDevice.readable("180f", "2a19", new byte[]{0x50}),
                BleTestDevice.readable("180a", "2a28", "V1.2".getBytes(StandardCharsets.US_ASCII)));

        delegate.sendModifyServerIp("127.0.0.1");
        assertEquals("\u0032\u0009127.0.0.1", written(scale));
        delegate.sendModifyServerDNS("127.0.0.1");
        assertEquals("\u0033\u0009127.0.0.1", written(scale));
        delegate.sendDeleteWifiConfig();
        assertEquals("\u0034", written(scale));
        delegate.sendInquityWifiConfig();
        assertEquals("\u0035", written(scale));
        delegate.sendResetDevice();
        assertEquals("\u0036", written(scale));
        assertEquals(new HashSet<>(Arrays.asList(80, "V1.2")), new HashSet<>(heard));
    }
}
