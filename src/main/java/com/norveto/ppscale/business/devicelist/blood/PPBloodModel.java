/*
 * Immutable holder for one blood-pressure frame as ProtocalFilterManager decodes it. It keeps the
 * state byte, systolic and diastolic pressure in mmHg, pulse per minute, the irregular-heartbeat
 * flag and the formatted time. Values are stored as given, with no range check, so a failed
 * measurement holds whatever its frame carried. Check getMeasureState for 0xFC before using the
 * pressures.
 */
package com.norveto.ppscale.business.devicelist.blood;

/**
 * One blood-pressure result; measureState 0xFC is a completed measurement.
 */
public class PPBloodModel {
    private final int measureState;
    /**
     * Systolic pressure in mmHg, from bytes 1-2 of the frame.
     */
    private final int highPrssure;
    private final int lowPressure;
    private final int pulse;
    private final int iHBState;
    private final String date;

    /** date is "yyyy-MM-dd HH:mm:ss". */
    public PPBloodModel(int measureState, int highPrssure, int lowPressure, int pulse, int iHBState, String date) {
        this.measureState = measureState;
        this.highPrssure = highPrssure;
        this.lowPressure = lowPressure;
        this.pulse = pulse;
        this.iHBState = iHBState;
        this.date = date;
    }

    public int getMeasureState() {
        return measureState;
    }

    public int getHighPrssure() {
        return highPrssure;
    }

    public int getLowPressure() {
        return lowPressure;
    }

    public int getPulse() {
        return pulse;
    }

    /** 1 when an irregular heartbeat was seen, else 0. */
    public int getiHBState() {
        return iHBState;
    }

    public String getDate() {
        return date;
    }
}
