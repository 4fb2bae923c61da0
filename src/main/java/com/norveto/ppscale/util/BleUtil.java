package com.norveto.ppscale.util;

import com.norveto.ppscale.BleManager.Model.BleAdvertisedData;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class BleUtil {
    /**
     * Reads the AD structures of a scan record ([length][type][data], length counting type and
     * data): the local name (type 0x09, or 0x08 shortened) and the manufacturer-specific data
     * (type 0xFF, without its 2-byte company id). Null for a null record.
     */
    public static BleAdvertisedData parseAdertisedData(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        String name = null;
        byte[] manufacturerData = null;
        int i = 0;
        while (i + 1 < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            if (length == 0 || i + 1 + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xFF;
            int start = i + 2;
            int end = i + 1 + length;
            if (type == 0x09 || (type == 0x08 && name == null)) {
                name = new String(scanRecord, start, end - start, StandardCharsets.UTF_8).trim();
            } else if (type == 0xFF && end - start >= 2) {
                manufacturerData = Arrays.copyOfRange(scanRecord, start + 2, end);
            }
            i = end;
        }
        return new BleAdvertisedData(name, manufacturerData);
    }
}
