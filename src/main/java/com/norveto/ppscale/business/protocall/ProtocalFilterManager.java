package com.norveto.ppscale.business.protocall;

import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.norveto.ppscale.BleManager.Interface.BleDataStateInterface;
import com.norveto.ppscale.BleManager.Model.BleAdvertisedData;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.ble.listener.ProtocalFilterImpl;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.devicelist.blood.PPBloodModel;
import com.norveto.ppscale.business.devicelist.oximeter.PPOximeterInfoModel;
import com.norveto.ppscale.business.devicelist.temp.PPTempInfoModel;
import com.norveto.ppscale.util.BleUtil;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.vo.PPBodyBaseModel;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPUserModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Decodes the devices' frames and hands the models to the app's listeners on the main thread.
 * Numbers are unsigned and big-endian; a scale or oximeter frame equal to the one before it is
 * dropped until resetCache, while every blood-pressure and thermometer reading is reported.
 * <pre>
 * Scale: the fff4 notification, or a broadcast scale's manufacturer data (after the company id)
 *   0    01 weight changing, 02 locked weighing, 03 a weighing stored on the scale, 04 no more stored ones
 *   1-2  weight, 0.01 kg
 *   3    unit the scale shows, a PPUnitType ordinal
 *   4-5  impedance (locked and stored weighings)
 *   6-11 when a stored weighing was taken: year-2000, month, day, hour, minute, second
 * Wi-Fi scale: the fff4 notification answering configWifi
 *   0    31   1 00 the scale joined the network (the setup ends and the link is closed), else failed
 * Timer (BMDJ) scale: the fff5 notification
 *   0    40 answer to sendMBDJData2Scale (1: 00 timer mode on, else refused), 42 timing starts,
 *        43 a time (1-2: the interval, 3: 01 once it is stable)
 * Blood-pressure monitor: the fff2 notification
 *   0    state: FC result, any other value a failed measurement
 *   1-2  systolic mmHg   3-4 diastolic mmHg   5 pulse /min   6 irregular heartbeat 0/1
 *   7-12 year-2000, month, day, hour, minute, second (the current time when absent)
 * Thermometer: the fff3 notification
 *   0-1  temperature, 0.01 °C
 * Oximeter: service cdeacb80-0000-1000-8000-00805f9b34fb, notification cdeacb81-0000-1000-8000-00805f9b34fb
 *   0 SpO2 % (127: no reading)   1 pulse rate /min   2 PI   3 plethysmogram   4 battery %
 * </pre>
 */
public class ProtocalFilterManager {
    private static volatile ProtocalFilterManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ProtocalFilterImpl filter = new ProtocalFilterImpl();
    private PPUserModel userModel;
    private BleDataStateInterface dataStateInterface;
    private String lastFrame;

    public static ProtocalFilterManager getInstance() {
        if (instance == null) {
            synchronized (ProtocalFilterManager.class) {
                if (instance == null) {
                    instance = new ProtocalFilterManager();
                }
            }
        }
        return instance;
    }

    public void setProtocalFilter(ProtocalFilterImpl protocalFilter, PPUserModel userModel) {
        this.filter = protocalFilter != null ? protocalFilter : new ProtocalFilterImpl();
        this.userModel = userModel;
    }

    /** Where the filter asks the connection side to act (end a Wi-Fi setup, disconnect). */
    public void setBleDataStateInterface(BleDataStateInterface dataStateInterface) {
        this.dataStateInterface = dataStateInterface;
    }

    /** Forgets the last frame, so the next one is reported even if equal; tag is not used. */
    public synchronized void resetCache(boolean tag) {
        lastFrame = null;
    }

    private synchronized boolean isNew(String mac, byte[] data) {
        String frame = mac + ByteUtils.byteToString(data);
        if (frame.equals(lastFrame)) {
            return false;
        }
        lastFrame = frame;
        return true;
    }

    private static int u8(byte[] data, int i) {
        return i < data.length ? data[i] & 0xFF : 0;
    }

    private static int u16(byte[] data, int i) {
        return u8(data, i) << 8 | u8(data, i + 1);
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    /** A broadcast scale's advertisement: its manufacturer data is a scale frame. */
    public void analysiBroadcastData(byte[] scanRecord, String mac, String name) {
        BleAdvertisedData advertisedData = BleUtil.parseAdertisedData(scanRecord);
        if (advertisedData != null && advertisedData.getManufacturerData() != null) {
            analyticalData(advertisedData.getManufacturerData(), new PPDeviceModel(mac, name, -1));
        }
    }

    /** A scale frame. */
    public void analyticalData(byte[] data, final PPDeviceModel deviceModel) {
        if (data == null || data.length < 1 || !isNew(deviceModel.getDeviceMac(), data)) {
            return;
        }
        double weightKg = u16(data, 1) / 100.0;
        PPUnitType unit = u8(data, 3) < PPUnitType.values().length ? PPUnitType.values()[u8(data, 3)] : PPUnitType.Unit_KG;
        String name = deviceModel.getDeviceName();
        final ProtocalFilterImpl impl = filter;
        if (data[0] == 0x01 && data.length >= 4 && impl.getPPProcessDateInterface() != null) {
            final PPBodyBaseModel model = new PPBodyBaseModel(weightKg, 0, name, userModel, name, unit);
            onMain(() -> impl.getPPProcessDateInterface().monitorProcessData(model, deviceModel));
        } else if (data[0] == 0x02 && data.length >= 6 && impl.getPPLockDataInterface() != null) {
            final PPBodyFatModel model = new PPBodyFatModel(weightKg, u16(data, 4), name, userModel, name, unit);
            onMain(() -> impl.getPPLockDataInterface().monitorLockData(model, deviceModel));
        } else if (data[0] == 0x03 && data.length >= 12 && impl.getPPHistoryDataInterface() != null) {
            final PPBodyFatModel model = new PPBodyFatModel(weightKg, u16(data, 4), name, userModel, name, unit);
            final String dateTime = dateTime(data, 6);
            onMain(() -> impl.getPPHistoryDataInterface().monitorHistoryData(model, false, dateTime));
        } else if (data[0] == 0x04 && impl.getPPHistoryDataInterface() != null) {
            onMain(() -> impl.getPPHistoryDataInterface().monitorHistoryData(null, true, null));
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" from the six bytes at i, or the current time when they are absent. */
    private static String dateTime(byte[] data, int i) {
        Calendar date = Calendar.getInstance();
        if (data.length >= i + 6) {
            date.set(2000 + u8(data, i), u8(data, i + 1) - 1, u8(data, i + 2), u8(data, i + 3), u8(data, i + 4), u8(data, i + 5));
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date.getTime());
    }

    /** A timer (BMDJ) frame. */
    public void analyticalBMDJData(final byte[] data) {
        Logger.d("BMDJ data " + ByteUtils.byteToString(data));
        final ProtocalFilterImpl impl = filter;
        if (data == null || data.length < 1) {
            return;
        }
        if (data[0] == 0x40 && impl.getBleBMDJConnectInterface() != null) {
            onMain(() -> {
                if (u8(data, 1) == 0) {
                    impl.getBleBMDJConnectInterface().connectSuccess();
                } else {
                    impl.getBleBMDJConnectInterface().connectFailed();
                }
            });
        } else if (data[0] == 0x42 && impl.getBleBMDJParttenInterface() != null) {
            onMain(() -> impl.getBleBMDJParttenInterface().startTiming());
        } else if (data[0] == 0x43 && data.length >= 4 && impl.getBleBMDJInterface() != null) {
            onMain(() -> impl.getBleBMDJInterface().timeInterval(u16(data, 1), u8(data, 3) == 1));
        }
    }

    /** A Wi-Fi scale's answer: once it has joined the network the retry stops and the link is closed. */
    public void analyticalConfigWifiData(BleOptions bleOptions, byte[] data, SearchResult device) {
        Logger.d("config wifi data " + ByteUtils.byteToString(data));
        if (data != null && data.length >= 2 && data[0] == 0x31 && data[1] == 0 && dataStateInterface != null) {
            dataStateInterface.stopRetryConfig();
            dataStateInterface.disConnect();
        }
    }

    public void batteryPower(final PPDeviceModel deviceModel) {
        final ProtocalFilterImpl impl = filter;
        if (impl.getDeviceInfoInterface() != null) {
            onMain(() -> impl.getDeviceInfoInterface().batteryPower(deviceModel));
        }
    }

    public void softwareRevision(final PPDeviceModel deviceModel) {
        final ProtocalFilterImpl impl = filter;
        if (impl.getDeviceInfoInterface() != null) {
            onMain(() -> impl.getDeviceInfoInterface().softwareRevision(deviceModel));
        }
    }

    public void protocoBloodMeasure(BleOptions bleOptions, byte[] data, SearchResult device) {
        final ProtocalFilterImpl impl = filter;
        if (data == null || data.length < 1 || impl.getBloodDataInterface() == null) {
            return;
        }
        final PPBloodModel model = new PPBloodModel(u8(data, 0), u16(data, 1), u16(data, 3), u8(data, 5), u8(data, 6),
                dateTime(data, 7));
        final PPDeviceModel deviceModel = new PPDeviceModel(device.getAddress(), device.getName(), -1);
        onMain(() -> impl.getBloodDataInterface().bloodData(model, deviceModel));
    }

    public void protocoThermometerMeasure(BleOptions bleOptions, byte[] data, SearchResult device) {
        final ProtocalFilterImpl impl = filter;
        if (data == null || data.length < 2 || impl.getTempDataInterface() == null) {
            return;
        }
        final PPTempInfoModel model = new PPTempInfoModel(u16(data, 0) / 100.0);
        final PPDeviceModel deviceModel = new PPDeviceModel(device.getAddress(), device.getName(), -1);
        onMain(() -> impl.getTempDataInterface().tempData(model, deviceModel));
    }

    public void protocoOximeterMeasure(BleOptions bleOptions, byte[] data, SearchResult device) {
        final ProtocalFilterImpl impl = filter;
        if (data == null || data.length < 5 || impl.getOximeterDataInterface() == null || !isNew(device.getAddress(), data)) {
            return;
        }
        final PPOximeterInfoModel model = new PPOximeterInfoModel(u8(data, 0), u8(data, 1), u8(data, 2), u8(data, 3), u8(data, 4));
        final PPDeviceModel deviceModel = new PPDeviceModel(device.getAddress(), device.getName(), -1);
        onMain(() -> impl.getOximeterDataInterface().oximeterData(model, deviceModel));
    }
}
