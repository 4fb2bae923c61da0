/*
 * Holds four public float coefficients rising 0.2, 0.5, 0.8 and 1 over days one to four.
 */
package com.norbera.tools.user;

/**
 * 丢失能量系数
 */

public class CommendKcalHelper {
    public static final float LOSS_DAY_1 = 0.2f;
    public static final float LOSS_DAY_2 = 0.5f;
    public static final float LOSS_DAY_3 = 0.8f;
    public static final float LOSS_DAY_4 = 1f;
}
