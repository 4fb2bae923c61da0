/*
 * Drives CalenderUtils through creating, updating and deleting one recurring reminder event
 * against an in-memory calendar provider, and checks the event titles after each step. The
 * provider maps the first path segment of each URI to the SQLite table of that name, so events and
 * reminders URIs land in the tables of those names.
 */
package com.norbera.android.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalenderUtilsTest {

    @Test
    public void reminderIsStartedUpdatedAndDeleted() {
        // Registers the provider under the calendar authority so that the application's content
        // resolver reaches it.
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        CalenderUtils clock = new CalenderUtils(app, "me").setTitle("Weigh in").setTimeRange(1000, 61000).setRRule("FREQ=DAILY");
        Uri first = clock.startClock();
        assertEquals("[Weigh in]", titles(app));

        // The URI that updateClock returns is the one that is later deleted; the single title
        // shows that one event remains, not two.
        Uri second = clock.setTitle("Weigh in again").updateClock(first);
        assertEquals("[Weigh in again]", titles(app));

        assertTrue(clock.deleteClock(second));
        assertEquals("[]", titles(app));
    }

    private static String titles(Application app) {
        List<String> titles = new ArrayList<>();
        // Returns the title of each event row as the list's text form, for example [Weigh in].
        try (Cursor c = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{"title"}, null, null, null)) {
            while (c.moveToNext()) titles.add(c.getString(0));
        }
        return titles.toString();
    }

    /** The device's calendar provider: events and reminders tables in SQLite. */
    public static class Calendar extends ContentProvider {
        private SQLiteDatabase db;

        @Override public boolean onCreate() {
            // A null path gives an in-memory database that lives as long as this provider.
            db = SQLiteDatabase.create(null);
            // Most columns have no declared type, so SQLite stores whatever values arrive without
            // conversion.
            db.execSQL("create table events(_id integer primary key, calendar_id, title, description, dtstart, dtend, eventTimezone,"
                    + " eventEndTimezone, accessLevel, eventStatus, hasAlarm, availability, rrule, account_name, ownerAccount)");
            db.execSQL("create table reminders(_id integer primary key, event_id, minutes, method)");
            return true;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // insertOrThrow throws on a bad insert, for example a column missing from the tables
            // above, instead of returning -1.
            return ContentUris.withAppendedId(uri, db.insertOrThrow(uri.getPathSegments().get(0), null, values));
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return db.delete(uri.getPathSegments().get(0), selection, args);
        }

        /**
         * Only selection, arguments and order are passed through; grouping and having are always
         * null.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, order);
        }

        @Override public String getType(Uri uri) { return null; }

        /**
         * Changes nothing and reports zero rows; the title check after updateClock still sees the
         * new title.
         */
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
