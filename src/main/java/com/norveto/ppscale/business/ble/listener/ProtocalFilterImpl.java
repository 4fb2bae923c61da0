/*
 * Holds one optional listener for each kind of decoded data. The app sets them, and
 * ProtocalFilterManager reads them back through the getters. The manager tests a getter for null
 * before building or posting a model, so it skips a kind nobody listens to. Nothing is required
 * and nothing has a default, and setting a listener again replaces the one before.
 * ProtocalFilterManager.setProtocalFilter stores the object itself, so listeners set later are
 * seen by frames decoded afterwards.
 */
package com.norveto.ppscale.business.ble.listener;

import com.norveto.ppscale.BleManager.Interface.BleBMDJConnectInterface;
import com.norveto.ppscale.BleManager.Interface.BleBMDJInterface;
import com.norveto.ppscale.BleManager.Interface.BleBMDJParttenInterface;
import com.norveto.ppscale.business.devicelist.blood.BleBloodDataInterface;
import com.norveto.ppscale.business.devicelist.oximeter.BleOximeterDataInterface;
import com.norveto.ppscale.business.devicelist.temp.BleTempDataInterface;

/**
 * The app's listeners for decoded data; ProtocalFilterManager calls the ones that are set, on the
 * main thread.
 */
public class ProtocalFilterImpl {
    /**
     * Gets the weight while it is still changing, from scale frames of type 01, with impedance 0.
     */
    private PPProcessDateInterface processDateInterface;
    /**
     * Gets locked weighings, from frames of type 02 that carry impedance.
     */
    private PPLockDataInterface lockDataInterface;
    /**
     * Gets stored weighings from type 03 frames with isEnd false. It also gets the end marker from
     * type 04, which comes with a null model, isEnd true and a null time.
     */
    private PPHistoryDataInterface historyDataInterface;
    /**
     * Gets battery and firmware callbacks, which pass the device model through unchanged.
     */
    private PPDeviceInfoInterface deviceInfoInterface;
    /**
     * Gets every blood-pressure frame of one or more bytes, failed measurements included, and
     * equal frames are not filtered out.
     */
    private BleBloodDataInterface bloodDataInterface;
    /**
     * Gets oximeter frames of five or more bytes, except one equal to the previous scale or
     * oximeter frame from the same address.
     */
    private BleOximeterDataInterface oximeterDataInterface;
    private BleTempDataInterface tempDataInterface;
    /**
     * Hears the scale's answer to sendMBDJData2Scale: connectSuccess when byte 1 is 0, else
     * connectFailed.
     */
    private BleBMDJConnectInterface bmdjConnectInterface;
    /**
     * Hears startTiming when a 42 frame arrives.
     */
    private BleBMDJParttenInterface bmdjParttenInterface;
    /**
     * Hears timeInterval for 43 frames: the 16-bit interval and whether byte 3 equals 1.
     */
    private BleBMDJInterface bmdjInterface;

    public void setPPProcessDateInterface(PPProcessDateInterface processDateInterface) {
        this.processDateInterface = processDateInterface;
    }

    public PPProcessDateInterface getPPProcessDateInterface() {
        return processDateInterface;
    }

    public void setPPLockDataInterface(PPLockDataInterface lockDataInterface) {
        this.lockDataInterface = lockDataInterface;
    }

    public PPLockDataInterface getPPLockDataInterface() {
        return lockDataInterface;
    }

    public void setPPHistoryDataInterface(PPHistoryDataInterface historyDataInterface) {
        this.historyDataInterface = historyDataInterface;
    }

    public PPHistoryDataInterface getPPHistoryDataInterface() {
        return historyDataInterface;
    }

    public void setDeviceInfoInterface(PPDeviceInfoInterface deviceInfoInterface) {
        this.deviceInfoInterface = deviceInfoInterface;
    }

    public PPDeviceInfoInterface getDeviceInfoInterface() {
        return deviceInfoInterface;
    }

    public void setBloodDataInterface(BleBloodDataInterface bloodDataInterface) {
        this.bloodDataInterface = bloodDataInterface;
    }

    public BleBloodDataInterface getBloodDataInterface() {
        return bloodDataInterface;
    }

    public void setOximeterDataInterface(BleOximeterDataInterface oximeterDataInterface) {
        this.oximeterDataInterface = oximeterDataInterface;
    }

    public BleOximeterDataInterface getOximeterDataInterface() {
        return oximeterDataInterface;
    }

    public void setTempDataInterface(BleTempDataInterface tempDataInterface) {
        this.tempDataInterface = tempDataInterface;
    }

    public BleTempDataInterface getTempDataInterface() {
        return tempDataInterface;
    }

    public void setBleBMDJConnectInterface(BleBMDJConnectInterface bmdjConnectInterface) {
        this.bmdjConnectInterface = bmdjConnectInterface;
    }

    public BleBMDJConnectInterface getBleBMDJConnectInterface() {
        return bmdjConnectInterface;
    }

    public void setBleBMDJParttenInterface(BleBMDJParttenInterface bmdjParttenInterface) {
        this.bmdjParttenInterface = bmdjParttenInterface;
    }

    public BleBMDJParttenInterface getBleBMDJParttenInterface() {
        return bmdjParttenInterface;
    }

    public void setBleBMDJInterface(BleBMDJInterface bmdjInterface) {
        this.bmdjInterface = bmdjInterface;
    }

    public BleBMDJInterface getBleBMDJInterface() {
        return bmdjInterface;
    }
}
