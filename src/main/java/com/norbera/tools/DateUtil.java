package com.norbera.tools;

import com.norbera.android.jdk.Calendars;

import java.util.Date;

/**
 * Date texts of the screens, over TimeUtils and Calendars.
 */
public class DateUtil {

    /**
     * An epoch-millisecond text (as the records store their time) as "yyyy-MM-dd HH:mm".
     */
    public static String stampToDate(String millis) {
        return TimeUtils.dateToString(Long.parseLong(millis), "yyyy-MM-dd HH:mm");
    }

    /**
     * A birthday as "yyyy-MM-dd", the form TimeUtils.getAgeByBirth parses.
     */
    public static String getDate(long millis) {
        return TimeUtils.dateToString(millis, "yyyy-MM-dd");
    }

    public static Date str2Date(String text, String pattern) {
        return Calendars.StringToDate(text, pattern);
    }
}
