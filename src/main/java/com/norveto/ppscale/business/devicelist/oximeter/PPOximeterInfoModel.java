/*
 * Immutable holder for one five-byte oximeter frame: SpO2 percent, pulse rate per minute, PI, a
 * plethysmogram sample and battery percent. Each value is an unsigned byte in 0..255, stored
 * without scaling or checks.
 */
package com.norveto.ppscale.business.devicelist.oximeter;

/**
 * One oximeter reading; SpO2 127 means no finger / no reading.
 */
public class PPOximeterInfoModel {
    private final int spO2;
    private final int pulseRate;
    private final int pi;
    private final int plethysmogram;
    private final int battery;

    public PPOximeterInfoModel(int spO2, int pulseRate, int pi, int plethysmogram, int battery) {
        this.spO2 = spO2;
        this.pulseRate = pulseRate;
        this.pi = pi;
        this.plethysmogram = plethysmogram;
        this.battery = battery;
    }

    public int getSpO2() {
        return spO2;
    }

    public int getPulseRate() {
        return pulseRate;
    }

    public int getPi() {
        return pi;
    }

    public int getPlethysmogram() {
        return plethysmogram;
    }

    public int getBattery() {
        return battery;
    }
}
