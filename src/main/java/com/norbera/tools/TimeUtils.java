/*
 * Converts between epoch timestamps, Date objects and formatted date strings, and reads fields of
 * the current date and time. It also derives the first and last millisecond of today with a fixed
 * GMT+8 zone and computes an age from a birth date. Each method builds its own SimpleDateFormat or
 * Calendar, so calls share no formatter state and need no order. Failures differ per method: some
 * return null, timeFormat returns its input, getAgeByBirth returns -1 and getStrTime lets a
 * NumberFormatException through.
 */
package com.norbera.tools;

import android.content.Context;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
	public static String dateFormat_day = "HH:mm";
	public static String dateFormat_month = "MM-dd";
	public static String dateToString(long times) {
		return dateToString(times, "yyyy.MM.dd HH:mm");
	}

	public static String dateToString(long times, String format) {
		String date;
		Date d1 = new Date(times);
		// The default locale and time zone apply, and an invalid pattern makes this constructor
		// throw IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		date = sdf.format(d1);
		return date;
	}

	public static String dateToString(long times, String format, Context context) {
		String date;
		Date d1 = new Date(times);
		// Locale.ENGLISH keeps month and weekday names, AM/PM markers and digits in English
		// whatever the device language. The time zone is still the device default.
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
		date = sdf.format(d1);
		return date;
	}
	/**
	 * 获取今天的开始时间戳
	 */
	public static long getStartTimeStamp(){
		Calendar oneCal = new GregorianCalendar();
		// The zone is set before the fields so that getTime interprets 00:00:00.000 in GMT+8
		// rather than in the device zone. The result is in epoch milliseconds.
		TimeZone zone = TimeZone.getTimeZone("GMT+8:00");
		oneCal.setTimeZone(zone);
		oneCal.set(Calendar.HOUR_OF_DAY, 0);
		oneCal.set(Calendar.MINUTE, 0);
		oneCal.set(Calendar.SECOND, 0);
		oneCal.set(Calendar.MILLISECOND, 0);
		Date date = oneCal.getTime();
		return  date.getTime();
	}

	public static Date stringToDate(String str){
		// Parsing is lenient by default, so an out-of-range field such as month 13 rolls into the
		// next year and text after the seconds is ignored. The parsed Date is printed to standard
		// output, and a ParseException yields null.
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = simpleDateFormat.parse(str);
			System.out.println(date);
			return date;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取今天的结束时间戳
	 */
	public static long getEndTimeStamp(){
		Calendar oneCal = Calendar.getInstance();
		// Same approach as getStartTimeStamp but set to 23:59:59.999, so for the same date end
		// minus start is 86,399,999 ms.
		TimeZone zone = TimeZone.getTimeZone("GMT+8:00");
		oneCal.setTimeZone(zone);
		oneCal.set(Calendar.HOUR_OF_DAY, 23);
		oneCal.set(Calendar.MINUTE, 59);
		oneCal.set(Calendar.SECOND, 59);
		oneCal.set(Calendar.MILLISECOND, 999);
		Date date = oneCal.getTime();
		return  date.getTime();
	}

	/**
	 * 时间格式化，解析失败时原样返回
	 */
	public static String timeFormat(String dateS){
		String s = "";
		try {
			// Parsing and reformatting with one pattern normalises the text. A single-digit month,
			// day or hour gains a leading zero, and lenient rollover moves February 30 into March.
			// Any exception, including a null input, leaves s as the input.
			SimpleDateFormat sdfF=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date d2 = sdfF.parse(dateS);
			SimpleDateFormat sdfT=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			s = sdfT.format(d2);
		} catch (Exception e) {
			e.printStackTrace();
			s = dateS;
		}
		return s;
	}
	
	public static long getCurTimeLong(){
		return System.currentTimeMillis();
	}
	/**
	 * 根据日期转换为时间戳
	 * @param date
	 * @return
	 */
	public static String getTime(String date, String format) {
		// The pattern comes from the caller, and the result is whole seconds as text, so a text
		// for one minute past the epoch gives "60". A parse failure returns null.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date d;
		String t = null;
		try {
			d = sdf.parse(date);
			// 时间戳为毫秒数所以需要除以1000
			t = String.valueOf(d.getTime() / 1000);
		} catch (ParseException e) {
			 
		}
		return t;
	}
	/**
	 * These wrappers pass fixed patterns to the Locale.ENGLISH overload, with the device default
	 * zone.
	 */
	public static String dateToHMS(long milliseconds, Context context) {
		return dateToString(milliseconds, "HH:mm:ss", context);
	}
	public static String dateToHM(long milliseconds, Context context) {
		return dateToString(milliseconds, "HH:mm", context);
	}
	public static String dateToYMD(long milliseconds, Context context) {
		return dateToString(milliseconds, "yyyy-MM-dd", context);
	}
	public static String dateToMD( long milliseconds,
			Context context) {
		return dateToString(milliseconds, "MM/dd", context);
	}
	public static String dateToYM( long milliseconds,
			Context context) {
		return dateToString(milliseconds, "yyyy/MM", context);
	}
	
	/**
	 * Returns the year as text; the overload without a Context returns it as an int.
	 */
	public static String stampToYear(long ts, Context context) {
		return dateToString(ts, "yyyy", context);
	}

	/**
	 * 将当前日期按 yyyy-MM-dd 格式化后再解析，得到今天零点
	 */
	public static Date getNowDateShort() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(currentTime);
		// Formatting today as a date only and parsing it back drops the time, giving 00:00:00.000
		// of today in the default zone. This ParsePosition overload returns null on failure
		// instead of throwing.
		ParsePosition pos = new ParsePosition(0);
		return formatter.parse(dateString, pos);
	}

	
	
	/**
	 * 当前日期时间字符串
	 * @return String
	 */
	public static String getCurrentDateTime() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(currentTime);
	}

	/**
	 * 获取 当前时分秒
	 * @return String
	 */
	public static String getHMS(){
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		return formatter.format(currentTime);
	}
	

	/**
	 * 获取当前的日期
	 * 
	 * @return String
	 */
	public static String getStringCurrentDate() {
		String dateStr = "";
		try {
			Date date = Calendar.getInstance().getTime();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			dateStr = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateStr;
	}

	public static Date getCurrentDate() {
		Date date = null;
		try {
			date = Calendar.getInstance().getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 当前日期 yyyy-MM-dd
	 * 
	 * @return String
	 */
	public static String getPastDate() {
		// Returns today's date as yyyy-MM-dd, the same value as getStringCurrentDate, or an empty
		// string if formatting throws.
		String dateStr = "";
		try {
			Date date = Calendar.getInstance().getTime();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			dateStr = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateStr;
	}
	
	/**
	 * 当前日期 yyyy/MM/dd
	 */
	public static String getDateLine() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
		return formatter.format(currentTime);
	}

	
	/**
	 * 固定返回 1970-01-01
	 * 
	 * @return String
	 */
	public static String getFirstDays() {
		SimpleDateFormat simpleDateFormat = null;
		Calendar calendar = null;
		try {
			simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, 0);
			calendar.set(Calendar.DATE, 1);// 设置为1号,当前日期既为本月第一天
			return "1970-01-01";
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取当前月数 1____12
	 * @return String
	 */
	public static String getNowMonth() {
		try {
			Calendar cal = Calendar.getInstance();
			int month = cal.get(Calendar.MONTH);
			// Calendar.MONTH counts from 0, so March gives 2 and the result is "3".
			return (month + 1) + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取当前年份
	 * @return String
	 */
	public static String getNowYear() {
		try {
			Calendar cal = Calendar.getInstance();
			int year = cal.get(Calendar.YEAR);
			return year + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取当前年份
	 * @return int
	 */
	public static int getCurrentYear() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		return year;
	}

	/**
	 * 获取当前月份
	 * @return int
	 */
	public static int getCurrentMonth() {
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH);
		// Shifts the zero-based Calendar.MONTH into the range 1 to 12.
		month += 1;
		return month;
	}

	/**
	 * 获取当前日期
	 * @return int
	 */
	public static int getCurrentDay() {
		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DATE);
		return day;
	}
	
	public static int getCurrentHourOfDay(){//24小时制
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.HOUR_OF_DAY);
	}
	
	public static int getCurrentMinute(){
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.MINUTE);
	}
	
	public static int getCurrentSecond(){
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.SECOND);
	}

	/**
	 * 获取时间戳的日期
	 * @return int
	 */
	public static int stampToDay(long ts) {
        // Formats in the default zone and reads the digits back, giving 1 to 31. stampToMonth
        // below likewise returns 1 to 12, unlike the zero-based Calendar.MONTH.
        String day = new SimpleDateFormat("dd").format(new Date(ts));
        return Integer.parseInt(day);
	}
	
	public static int stampToYear(long ts){
		String year = new SimpleDateFormat("yyyy").format(new Date(ts));
		return Integer.parseInt(year);
	}
	
	public static int stampToMonth(long ts){
		String month = new SimpleDateFormat("MM").format(new Date(ts));
		return Integer.parseInt(month);
	}

	/**
	 * 根据生日获取年龄  动态
	 * @return int
	 */
	public static int getAgeByBirth(String birth) {
		// A text longer than yyyy-MM-dd is cut at its first space, so a value with a time part
		// keeps only its date. A null birth throws NullPointerException here, outside the try.
		if(birth.length()>10) {
			String[] bir = birth.split(" ");
			birth = bir[0];
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		// Stays -1 for a birth date after now or for any exception, including a parse failure.
		int age = -1;
		try {
			date = sdf.parse(birth);
			Calendar bir = Calendar.getInstance();
			bir.setTime(date);

			Calendar cal = Calendar.getInstance();
			// 出生日期晚于当前时间，无法计算
			if (cal.before(bir)) {
				return age;
			}
			int yearNow = cal.get(Calendar.YEAR); // 当前年份
			int monthNow = cal.get(Calendar.MONTH); // 当前月份
			int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); // 当前日期
			// The same Calendar is reused for the birth fields once the current ones are read.
			cal.setTime(date);
			int yearBirth = cal.get(Calendar.YEAR);
			int monthBirth = cal.get(Calendar.MONTH);
			int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
			// Whole years come first, then one is taken off if this year's birthday has not come.
			// With 34 years between and today the 19th of the birth month against a birthday on
			// the 20th, the age is 33; on the birthday itself it stays 34.
			age = yearNow - yearBirth; // 计算整岁数
			if (monthNow <= monthBirth) {
				if (monthNow == monthBirth) {
					if (dayOfMonthNow < dayOfMonthBirth) {
						age--;// 当前日期在生日之前，年龄减一
					}
				} else {
					// monthNow<monthBirth
					age--;// 当前月份在生日之前，年龄减一
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return age;

	}

	/**
	 * 将yyyy-MM-dd HH:mm 时间格式转化成 时间戳
	 * @param date
	 * @return
	 */
	public static String getTime(String date) {// 可根据需要自行截取数据显示00:00:00
		// Unlike the two-argument getTime, this returns epoch milliseconds rather than seconds, so
		// one minute past the epoch gives "60000". A parse failure returns null.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date d;
		String t = null;
		try {
			d = sdf.parse(date);
			t = String.valueOf(d.getTime());
		} catch (ParseException e) {	
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * 时间戳转yyyy-MM-dd HH:mm:ss 时间格式
	 * @param s
	 * @return
	 */
	public static String getStrTime(String s) {// 可根据需要自行截取数据显示00:00:00

		String pattern = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		// The text is read as epoch milliseconds. Long.valueOf throws NumberFormatException for
		// non-numeric text, and nothing here catches it.
		long millis = Long.valueOf(s);
		return sdf.format(new Date(millis));
	}

	
}
