/*
 * Checks TimeUtils' age calculation and its conversions between epoch times and text. The
 * conversions run under a UTC default zone that is restored afterwards.
 */
package com.norbera.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeUtilsTest {

    @Test
    public void ageCountsWholeYearsUpToTheBirthday() {
        Calendar c = Calendar.getInstance();
        // A birth date exactly 30 years ago today gives 30, here passed with a time part.
        c.add(Calendar.YEAR, -30);
        assertEquals(30, TimeUtils.getAgeByBirth(TimeUtils.dateToString(c.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss")));
        // One day later means the 30th birthday is tomorrow, so the age is 29; this date-only text
        // is accepted too.
        c.add(Calendar.DATE, 1);
        assertEquals(29, TimeUtils.getAgeByBirth(TimeUtils.dateToString(c.getTimeInMillis(), "yyyy-MM-dd")));
    }

    @Test
    public void dateTextsInDeviceZone() {
        TimeZone old = TimeZone.getDefault();
        // Forcing UTC keeps the expected texts independent of the machine's zone, and finally
        // restores the old zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            long t = 1614816000000L + 3661000L; // 2021-03-04 01:01:01 UTC
            assertEquals("2021-03-04", TimeUtils.dateToYMD(t, null));
            assertEquals("01:01:01", TimeUtils.dateToHMS(t, null));
            // The two-argument form gives seconds: 1990-01-01 UTC is 7,305 days after the epoch,
            // 631,152,000 s.
            assertEquals("631152000", TimeUtils.getTime("1990-01-01", "yyyy-MM-dd"));
            // The one-argument form gives milliseconds: the day start 1,614,816,000,000 plus 12
            // hours, 43,200,000 ms.
            assertEquals("1614859200000", TimeUtils.getTime("2021-03-04 12:00"));
            // getNowDateShort is today at midnight, so it formats as the current date with 00:00.
            assertEquals(TimeUtils.getStringCurrentDate() + " 00:00",
                    TimeUtils.dateToString(TimeUtils.getNowDateShort().getTime(), "yyyy-MM-dd HH:mm"));
        } finally {
            TimeZone.setDefault(old);
        }
    }
}
