/*
 * Builds one calendar event as ContentValues and writes it to the system calendar provider through
 * a ContentResolver. The constructors fill in defaults: the default time zone, default access,
 * tentative status, the alarm flag set to 1, busy, and calendar_id 1. The chained setters then add
 * or overwrite columns in that same mValues. startClock inserts the event plus a zero-minute alert
 * reminder for it. deleteClock removes an event by the id in its URI, and updateClock deletes and
 * then inserts again from the current values.
 */
package com.norbera.android.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import com.norbera.android.jdk.Strings;

import java.util.TimeZone;

public class CalenderUtils {

    /**
     * Taken from the application context, so the passed Context itself is never stored.
     */
    private ContentResolver mResolver;
    /**
     * Column names mapped to values, sent as the event row on every insert; setters change it in
     * place, so one instance accumulates columns across calls and inserts.
     */
    private ContentValues   mValues;

    public CalenderUtils(Context context) {
        mResolver = context.getApplicationContext().getContentResolver();
        mValues = new ContentValues();
        setTimeZone(TimeZone.getDefault());
        setLevel(CalendarContract.Events.ACCESS_DEFAULT);
        setStatus(CalendarContract.Events.STATUS_TENTATIVE);
        setHasAlarm(1);//设置有闹钟提醒
        setAvailability(CalendarContract.Events.AVAILABILITY_BUSY);
        // No setter changes this column; only setValues can supply a different calendar id.
        mValues.put("calendar_id", 1);
    }

    public CalenderUtils(Context context, String accountName) {
        this(context);
        // A null or empty account name leaves the account columns unset, so only the defaults
        // apply.
        if (Strings.isEmptyOrNull(accountName)) {
            return;
        }
        mValues.put("account_name", accountName);
        mValues.put("ownerAccount", accountName);
    }

    public CalenderUtils(Context context, ContentValues values) {
        this(context);
        setValues(values);
    }


    public CalenderUtils setValues(ContentValues values) {
        // The copy keeps later changes to the caller's object out of this event, but replacing the
        // map drops every column set before, including the constructor defaults.
        mValues = new ContentValues(values);
        return this;
    }

    /**
     * @param title 标题
     */
    public CalenderUtils setTitle(String title) {
        // A null or empty title is ignored, so any earlier title stays.
        if (Strings.isEmptyOrNull(title)) {
            return this;
        }
        mValues.put("title", title);
        return this;
    }

    /**
     * @param description 描述
     */
    public CalenderUtils setDescription(String description) {
        if (Strings.isEmptyOrNull(description)) {
            return this;
        }
        mValues.put("description", description);
        return this;
    }

    /**
     * @param startTime 事件开始时间
     * @param endTime   事件结束时间
     */
    public CalenderUtils setTimeRange(long startTime, long endTime) {
        // The calendar provider reads these columns as milliseconds since the epoch.
        mValues.put("dtstart", startTime);
        mValues.put("dtend", endTime);
        return this;
    }

    public CalenderUtils setTimeZone(TimeZone timeZone) {
        // The same zone id is used for both the start and the end of the event.
        String id = timeZone.getID();
        mValues.put("eventTimezone", id);
        mValues.put("eventEndTimezone", id);
        return this;
    }

    /**
     * @param level Events.ACCESS_DEFAULT [default: 0]
     *              Events.ACCESS_CONFIDENTIAL [private: 1]
     *              Events.ACCESS_PRIVATE [private: 2]
     *              Events.ACCESS_PUBLIC [public: 3]
     */
    public CalenderUtils setLevel(int level) {
        mValues.put("accessLevel", level);
        return this;

    }

    /**
     * @param period 周期rrule
     *               示例：
     *               "FREQ=WEEKLY;BYDAY=SA,SU;WKST=SU"
     *               RRULE	重复规则	周六和周日经常重复事件	FREQ=WEEKLY;BYDAY=SA,SU;WKST=SU
     *               FREQ=DAILY代表每天
     *               FREQ=WEEKLY代表每周
     *               BYDAY=TU ,每周二
     *               BYMONTHDAY=1 每月1日
     *               UNTIL=20120101，到这天停止
     */
    public CalenderUtils setRRule(String period) {
        mValues.put("rrule", period);
        return this;
    }

    /**
     * @param hasAlarm 0：无闹钟，1：有闹钟
     */
    public CalenderUtils setHasAlarm(int hasAlarm) {
        mValues.put("hasAlarm", hasAlarm);
        return this;
    }

    /**
     * @param status 事件状态
     */
    public CalenderUtils setStatus(int status) {
        mValues.put("eventStatus", status);
        return this;
    }

    /**
     * @param availability 0：繁忙，1：空闲
     */
    public CalenderUtils setAvailability(int availability) {
        mValues.put("availability", availability);
        return this;
    }

    /**
     * 添加闹钟
     */
    public Uri startClock() {
        Uri uri = null;
        try {
            // A successful insert returns the new event's URI, whose last segment is its row id; a
            // null result returns null and adds no reminder.
            uri = mResolver.insert(CalendarContract.Events.CONTENT_URI, mValues);
            if (uri == null) return null;
            ContentValues values = new ContentValues();
            // The reminder links to the event by the id parsed from the URI, and 0 minutes makes
            // the alert fire at the start time.
            values.put("event_id", ContentUris.parseId(uri));
            values.put("minutes", 0);
            values.put("method", CalendarContract.Reminders.METHOD_ALERT);
            mResolver.insert(CalendarContract.Reminders.CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * 更新闹钟
     */
    public Uri updateClock(Uri uri) {
        // The delete result is ignored, and the new event gets a new URI, so callers must keep the
        // returned one rather than the old one.
        deleteClock(uri);
        return startClock();
    }

    /**
     * @param uri 闹钟的uri
     * @return 删除结果不小于0时为true
     */
    public boolean deleteClock(Uri uri) {
        // delete returns a row count of zero or more, so the comparison is true whenever delete
        // returns normally, including when no row matched.
        return mResolver.delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events._ID + "=?",
                new String[]{"" + ContentUris.parseId(uri)}) > -1;
    }

}
