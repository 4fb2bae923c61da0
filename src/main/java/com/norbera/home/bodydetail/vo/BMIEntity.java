package com.norbera.home.bodydetail.vo;

/**
 * One segment of a range bar: its colour, its upper threshold and its level name.
 */
public class BMIEntity {
    public int bmiColor;
    public double wight;
    public String bmiName;

    public BMIEntity(int bmiColor, double wight, String bmiName) {
        this.bmiColor = bmiColor;
        this.wight = wight;
        this.bmiName = bmiName;
    }
}
