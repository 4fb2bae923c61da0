package com.norveto.ppscale.BleManager.Model;

/**
 * Fields of an advertisement: its local name and its manufacturer-specific data (the bytes after
 * the company id), each null when absent.
 */
public class BleAdvertisedData {
    private final String name;
    private final byte[] manufacturerData;

    public BleAdvertisedData(String name, byte[] manufacturerData) {
        this.name = name;
        this.manufacturerData = manufacturerData;
    }

    public String getName() {
        return name;
    }

    public byte[] getManufacturerData() {
        return manufacturerData;
    }
}
