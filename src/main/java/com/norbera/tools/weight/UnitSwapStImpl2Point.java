package com.norbera.tools.weight;

import com.norbera.tools.MyUtil;

/**
 * A weight in kg as its "st:lb" text.
 */
public class UnitSwapStImpl2Point {
    private final double kg;

    public UnitSwapStImpl2Point(double kg) {
        this.kg = kg;
    }

    @Override
    public String toString() {
        return MyUtil.getST_LB(kg);
    }
}
