package com.norveto.ppscale.util;

import java.nio.charset.StandardCharsets;

public class ByteUtil {
    /** Hex text (as ByteUtils.byteToString gives) to its value; 0 for empty text. */
    public static int hexToTen(String hex) {
        return hex == null || hex.isEmpty() ? 0 : Integer.parseInt(hex, 16);
    }

    /** Bytes as ASCII text, e.g. a firmware revision string; "" for null. */
    public static String byteArrayToStr(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.US_ASCII).trim();
    }
}
