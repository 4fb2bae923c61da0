/*
 * Keeps the app's search settings in a Builder and hands them to the BleSearchDelegate that
 * getInstance returns for the builder's context. Starting a search first binds the builder to that
 * delegate. stopSearch and disConnect reach the same delegate through the same context. The static
 * helpers work directly on the default Bluetooth adapter and do nothing when there is none. build
 * only wraps the builder, without checking or copying it, so the Builder must be set up before the
 * search is started.
 */
package com.norveto.ppscale.business.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.norveto.ppscale.business.ble.listener.PPBleStateInterface;
import com.norveto.ppscale.business.ble.listener.ProtocalFilterImpl;
import com.norveto.ppscale.business.ble.search.BleSearchDelegate;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.vo.PPUserModel;

import java.util.List;

/**
 * Entry point of the SDK: a search set up by its Builder, run by BleSearchDelegate.
 */
public class PPScale {
    /**
     * This is the very Builder the app configured, so setters called on it after build still
     * change what the next search uses.
     */
    private final Builder builder;

    private PPScale(Builder builder) {
        this.builder = builder;
    }

    public static void setDebug(boolean debug) {
        // The flag is static on Logger, so it applies to the whole process, not to one PPScale.
        Logger.enabled = debug;
    }

    public static boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth, and that case counts as
        // not opened instead of throwing.
        return adapter != null && adapter.isEnabled();
    }

    /** Asks the system to switch Bluetooth on. */
    public static void openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // enable only starts the switch and its boolean result is ignored, so Bluetooth may
            // still be off right after this returns.
            adapter.enable();
        }
    }

    /** Searches for the builder's devices: any supported name without an address list, else those addresses. */
    public void startSearchBluetoothScaleWithMacAddressList() {
        BleSearchDelegate delegate = BleSearchDelegate.getInstance(builder.context);
        // The builder must be bound before startSearchDevice so that the delegate searches with
        // this builder's addresses, options and listeners.
        delegate.bindBuilder(builder);
        delegate.startSearchDevice(false);
    }

    public void stopSearch() {
        BleSearchDelegate.getInstance(builder.context).stopSearch();
    }

    public void disConnect() {
        BleSearchDelegate.getInstance(builder.context).disConnect();
    }

    public static class Builder {
        private final Context context;
        public List<String> addressList;
        public BleOptions bleOptions;
        public PPBleStateInterface bleStateInterface;
        public ProtocalFilterImpl protocalFilterImpl;
        public PPUserModel userModel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setProtocalFilterImpl(ProtocalFilterImpl protocalFilterImpl) {
            this.protocalFilterImpl = protocalFilterImpl;
            return this;
        }

        public Builder setBleOptions(BleOptions bleOptions) {
            this.bleOptions = bleOptions;
            return this;
        }

        public Builder setDeviceList(List<String> addressList) {
            this.addressList = addressList;
            return this;
        }

        public Builder setUserModel(PPUserModel userModel) {
            this.userModel = userModel;
            return this;
        }

        public Builder setBleStateInterface(PPBleStateInterface bleStateInterface) {
            this.bleStateInterface = bleStateInterface;
            return this;
        }

        public PPScale build() {
            return new PPScale(this);
        }
    }
}
