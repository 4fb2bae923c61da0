/*
 * Formats counts as short strings in ten-thousands ('w') or thousands ('k'), shows the time since
 * a timestamp as days, hours or 刚刚, and strips trailing zeros from decimals.
 */
package com.norbera.android.jdk;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Numbers {


    public static String toW(long number, int scale) {
        // Values below the threshold, including all negatives, are returned as plain digits with
        // no suffix.
        if(number < 10000) {
            return number + "";
        }
        // FLOOR rounds toward negative infinity, so with scale 1, 12345 gives 1.2w, and with scale
        // 0 it gives 1w.
        return new BigDecimal(number).divide(new BigDecimal(10000), scale, RoundingMode.FLOOR).toString() +
                "w";
    }

    public static String toK(long number, int scale) {
        if(number < 1000) {
            return number + "";
        }
        return new BigDecimal(number).divide(new BigDecimal(1000), scale, RoundingMode.FLOOR).toString() +
                "k";
    }

    public static String toW(long number) {
        return toW(number, 0);
    }

    public static String toK(long number) {
        return toK(number, 0);
    }

    public static String toDayOrHourOrCurrent(long timeMillis) {
        long elapsed = System.currentTimeMillis() - timeMillis;
        // A timestamp of 0 counts as no time, so it always shows 刚刚.
        if(timeMillis == 0) {
            elapsed = 0;
        }
        // The comparisons are strict: exactly 24 hours falls into the hours branch as 24小时前, while
        // 25 hours gives 1天前.
        if(elapsed > 24 * 60 * 60 * 1000) {
            return (elapsed / (60 * 60 * 24 * 1000)) + "天前";
        } else if(elapsed > 60 * 60 * 1000) {
            return (elapsed / (60 * 60 * 1000)) + "小时前";
        } else {
            return "刚刚";
        }
    }

    public static String stripTrailingZeros(String decimal) {
        return new BigDecimal(decimal).stripTrailingZeros().toPlainString();
    }

    public static String stripTrailingZeros(Number number) {
        // The value passes through a double, and BigDecimal.valueOf uses its shortest decimal
        // form, so 2.50 gives "2.5".
        return BigDecimal.valueOf(number.doubleValue()).stripTrailingZeros().toPlainString();
    }
}
