/*
 * Static date helpers built on java.util.Calendar: two age calculations, pattern-based parsing
 * into a Date or Calendar, formatting of a Calendar's date, current-month queries per time zone,
 * and a same-day check. Each call creates its own Calendar or SimpleDateFormat, so no state is
 * shared between calls.
 */
package com.norbera.android.jdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Calendars {

    /**
     * A null birthday gives 0 and a birthday after now throws. cal holds the current time first
     * and is then reused for the birthday, so the current fields must be read before setTime.
     */
    public static int getAgeByBirthday(Date birthday) {
        if (birthday == null) return 0;
        final Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthday)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        // MONTH is zero-based, so adding 1 gives 1 to 12; both dates get the same shift, so the
        // comparisons below are unaffected.
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthday);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;
        // Age drops by one if this year's birthday has not been reached. With now at month 3 day
        // 10 and a birthday at month 3 day 15, the months match and 10 < 15, so it drops. A
        // birthday at month 4 drops it as well, while one at month 2 keeps it.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    --age;
                }
            } else {
                --age;
            }
        }
        return age;
    }

    /**
     * A future birthday gives 0 rather than throwing; a null birthday fails in setTime and is
     * caught, which also gives 0.
     */
    public static int getAgeByBirth(Date birthday) {
        int age;
        try {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());// 当前时间
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthday);
            if (birth.after(now)) {
                age = 0;
            } else {
                age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
                // Compares day numbers within the year. With a year difference of 30, today at day
                // 100 and the birthday at day 120, the result is 29.
                if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
                    age -= 1;
                }
            }
        } catch (Exception e) {
            age = 0;
        }
        return age;
    }

    /**
     * @param str     like  "2017年06月21日"
     * @param pattern like "yyyy年MM月dd日"
     */
    public static Date StringToDate(String str, String pattern) {
        // Blank inputs and parse failures both return null, so callers cannot tell them apart.
        if (Strings.isEmptyBlank(str) || Strings.isEmptyBlank(pattern)) return null;
        // The default locale affects locale-dependent fields such as month names; parse reads from
        // the start of the text and ignores anything after the match.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return formatter.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null whenever StringToDate does, otherwise a Calendar in the default zone set to the
     * parsed instant.
     */
    public static Calendar getCalendar(String str, String pattern) {
        Date date = StringToDate(str, pattern);
        if (date != null) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            return instance;
        } else {
            return null;
        }

    }


    public static String getDateString_(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        //注意月份下标从0开始，所以取得月份后再加1
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // %02d pads the month and day, so MONTH 0 and day 5 come out as 01 and 05.
        return String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day);
    }

    public static String getDateString(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        //注意月份下标从0开始，所以取得月份后再加1
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Same fields as getDateString_, formatted with 年, 月 and 日 in place of dashes.
        return String.format(Locale.getDefault(), "%d年%02d月%02d日", year, month + 1, day);
    }


    /**
     * 获取当月的 天数
     */
    public static int dayTotalMonth() {
        return dayTotalMonth(TimeZone.getDefault());
    }

    public static int dayTotalMonth(TimeZone timezone) {
        Calendar cal = Calendar.getInstance(timezone);
        // getActualMaximum of DATE gives the number of days in the current month for that zone,
        // from 28 to 31.
        return cal.getActualMaximum(Calendar.DATE);
    }

    /**
     * 获取今天是哪天
     */
    public static int dayOfMonth() {
        return dayOfMonth(TimeZone.getDefault());
    }

    public static int dayOfMonth(TimeZone timezone) {
        // The zone matters near midnight, when two zones can be on different days of the month.
        Calendar cal = Calendar.getInstance(timezone);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取今年的第几月
     */
    public static int monthOfYear() {
        return monthOfYear(TimeZone.getDefault());
    }

    public static int monthOfYear(TimeZone timeZone) {
        return Calendar.getInstance(timeZone).get(Calendar.MONTH) + 1;
    }

    public static boolean sameDay(Calendar first, Calendar second) {
        // Compares year, month and day of month, each read in that calendar's own time zone; time
        // of day is ignored, so the same instant in two zones can count as different days.
        return getCalendarValue(first, Calendar.YEAR) == getCalendarValue(second, Calendar.YEAR)
                && getCalendarValue(first, Calendar.MONTH) == getCalendarValue(second, Calendar.MONTH)
                && getCalendarValue(first, Calendar.DATE) == getCalendarValue(second, Calendar.DATE);
    }

    private static int getCalendarValue(Calendar date, int type) {
        return date.get(type);
    }
}
