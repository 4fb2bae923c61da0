/*
 * Rounds doubles and floats to fixed decimal places and converts weights between kilograms, jin
 * and pounds. BigDecimal supplies explicit rounding modes and DecimalFormat supplies fixed
 * patterns. DecimalFormat uses Locale.CHINA symbols so the decimal separator is always a dot. That
 * lets results be read back with Float.parseFloat or Double.parseDouble whatever the device
 * locale.
 */
package com.norbera.tools;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilTooth {
	public final static DecimalFormatSymbols SYMBOLS = new DecimalFormatSymbols(Locale.CHINA);

	public static float keep1Point3(double f) {
		// new BigDecimal(double) takes the exact binary value, so 0.15, stored just below, rounds
		// to 0.1. keep1Point1 goes through the decimal text instead and gives 0.2.
		BigDecimal b = new BigDecimal(f);
		return b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	public static float keep1Point1(double num) {
		BigDecimal bigDecimal = BigDecimal.valueOf(num);
		bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
		return bigDecimal.floatValue();
	}

	/**
	 * 保留两位小数
	 *
	 * @param num 输入指定的double
	 */
	public static double formatDouble1(double num) {
		// Rounds half toward positive infinity at two places: 1.236 becomes 123.6, then 124, then
		// 1.24.
		return (double) Math.round(num * 100) / 100;
	}

	public static float keep1Point2(double num) {
		BigDecimal bigDecimal = BigDecimal.valueOf(num);
		bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bigDecimal.floatValue();
	}

	/**
	 * 按 scale 指定的小数位数舍入，恰为一半时舍去。
	 *
	 * @param v1    需要舍入的数
	 * @param scale 表示表示需要精确到小数点以后几位。
	 * @return 舍入后的结果
	 */
	public static double round(double v1, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The   scale   must   be   Request   positive   integer   or   zero");
		}
		// Dividing by 1 at the requested scale applies HALF_DOWN, so 2.25 at scale 1 gives 2.2 and
		// 2.26 gives 2.3.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal("1");
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_DOWN).doubleValue();
	}

	public static String dateTimeChange(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		return format.format(date);
	}

	/**
	 * HALF_UP rounds away from zero, so 2.5f gives "3" and -2.5f gives "-3".
	 */
	public static String keep0Point(float num) {
		return String.valueOf(new BigDecimal(num).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
	}

	public static float keep1Point3(float f) {
		// The float's exact value is used, so 0.15f, stored just above 0.15, rounds to 0.2.
		return new BigDecimal(f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/**
	 * 千克转磅,专门为体脂秤用的 返回结果只有一位小数
	 *
	 * @param kg
	 * @return
	 */
	public static String kgToLB_ForFatScale(double kg) {
		// Zero returns the fixed text 00.0 rather than going through the formula.
		if (kg == 0) {
			return "00.0";
		}
		BigDecimal bigDecimal = new BigDecimal(String.valueOf(kg));
		BigDecimal param = new BigDecimal("1155845");
		BigDecimal param2 = new BigDecimal("16");
		BigDecimal param3 = new BigDecimal("65536");
		BigDecimal param4 = new BigDecimal("2");
		double lb_ = bigDecimal.multiply(param).doubleValue();
		BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(lb_));
		// The second division rounds to one decimal before doubling, so the tenths digit is always
		// even. For example, 1 kg gives 1155845, then 72240.3125, then 1.1, then "2.2".
		float lb = bigDecimal1.divide(param2, 5, BigDecimal.ROUND_HALF_EVEN).divide(param3, 1, BigDecimal.ROUND_HALF_UP)
				.multiply(param4).floatValue();
		return String.valueOf(lb);
	}

	public static float jinToKg(double f) {
		// DecimalFormat rounds HALF_EVEN by default; 3 becomes 1.5, is formatted as 1.50 and
		// parsed as 1.5f.
		return Float.parseFloat(new DecimalFormat("######0.00", SYMBOLS).format((float) (f / 2)));
	}

	public static String kgToJin(double f) {
		// The 0 before the point forces a leading digit, so 0.3 gives "0.6" rather than ".6".
		return new DecimalFormat("######0.0", SYMBOLS).format((f * 2));
	}

	public static float kgToJin_(double f) {
		String s = new DecimalFormat("######0.0", SYMBOLS).format((f * 2));
		return Float.parseFloat(s);
	}

	/**
	 * 保留一位小数，非正数返回 0
	 *
	 * @param num 输入指定的Double
	 */
	public static double fomatWeightKg(double num) {
		if (num > 0) {
			// This pattern has no required integer digit, so 0.5 formats as .5, which parseDouble
			// still accepts. Zero, negatives and NaN become 0.
			num = Double.parseDouble(new DecimalFormat("######.0", SYMBOLS).format(num));
		} else {
			num = 0d;
		}
		return num;
	}

}
