/*
 * Immutable holder for one reading. ProtocalFilterManager divides the raw value by 100, so 3712
 * becomes 37.12 °C.
 */
package com.norveto.ppscale.business.devicelist.temp;

/**
 * One thermometer reading in °C.
 */
public class PPTempInfoModel {
    private final double temp;

    public PPTempInfoModel(double temp) {
        this.temp = temp;
    }

    public double getTemp() {
        return temp;
    }
}
