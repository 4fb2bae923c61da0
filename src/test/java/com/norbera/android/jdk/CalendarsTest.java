/*
 * Checks that both age helpers count only birthdays that have already passed, and that a birthday
 * after now is rejected.
 */
package com.norbera.android.jdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

public class CalendarsTest {

    @Test
    public void agesCountOnlyBirthdaysPassed() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -30);
        c.add(Calendar.MONTH, -1);
        assertEquals(30, Calendars.getAgeByBirthday(c.getTime()));
        assertEquals(30, Calendars.getAgeByBirth(c.getTime()));
        // Moving forward two months puts the birthday one month after today's date thirty years
        // back, so the age drops to 29.
        c.add(Calendar.MONTH, 2);
        assertEquals(29, Calendars.getAgeByBirthday(c.getTime()));
        assertEquals(29, Calendars.getAgeByBirth(c.getTime()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void birthdayAfterNowIsRejected() {
        Calendars.getAgeByBirthday(new Date(System.currentTimeMillis() + 86400000L));
    }
}
