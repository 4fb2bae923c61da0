package com.norbera.tools;

public class DoubleUtils {

    /**
     * Rounded to two decimals (UtilTooth.formatDouble1).
     */
    public static double formatDouble(double value) {
        return UtilTooth.formatDouble1(value);
    }
}
