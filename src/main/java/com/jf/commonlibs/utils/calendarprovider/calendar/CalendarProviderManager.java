/*
 * Keeps a daily sign-in reminder in the system calendar. addTask finds or creates a local calendar
 * owned by this package, inserts an event at TASK_HOUR that repeats daily, and adds an alert
 * reminder to it. searchTask and deleteTask find that event by its title. Each public method
 * checks both calendar permissions first; without them it does nothing or reports failure.
 */
package com.jf.commonlibs.utils.calendarprovider.calendar;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 系统日历中的每日签到提醒：添加、查找、删除（CalendarContract）。
 */
public class CalendarProviderManager {

    public static final String TASK_TITLE = "签到提醒";
    public static final String TASK_DESCRIPTION = "今天还没有签到哦，快来签到领金币吧！";
    /** Reminder hour of the day (24h). */
    public static final int TASK_HOUR = 9;

    /**
     * Both read and write permissions are needed, because adding also queries calendars.
     */
    private static boolean hasPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 添加每日签到提醒
     *
     * @return 0 成功，-1 没有日历权限，-2 失败
     */
    public static int addTask(Context context) {
        if (!hasPermission(context)) {
            return -1;
        }
        try {
            long calendarId = obtainCalendarAccountId(context);
            if (calendarId < 0) {
                return -2;
            }
            // The start is today at 09:00:00.000 local time, even when that hour has already
            // passed. Called at 15:00, the start is six hours earlier, and later instances follow
            // daily.
            Calendar start = Calendar.getInstance();
            start.set(Calendar.HOUR_OF_DAY, TASK_HOUR);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, TASK_TITLE);
            event.put(CalendarContract.Events.DESCRIPTION, TASK_DESCRIPTION);
            event.put(CalendarContract.Events.DTSTART, start.getTimeInMillis());
            // Recurring events take a DURATION instead of an end time; PT10M is ten minutes.
            event.put(CalendarContract.Events.DURATION, "PT10M");
            // Repeats every day with no end.
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
            // The provider requires a time zone on each inserted event.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            // Marks the event as having reminders, which the reminder row below supplies.
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return -2;
            }

            ContentValues reminder = new ContentValues();
            // The new event's id is the last segment of the returned Uri.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            // How many minutes before the start the alert fires, taken from AdvanceTime.
            reminder.put(CalendarContract.Reminders.MINUTES, AdvanceTime.FIVE_MINUTES);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            if (context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
                return -2;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    /**
     * 是否已存在签到提醒
     */
    public static boolean searchTask(Context context) {
        if (!hasPermission(context)) {
            return false;
        }
        // Matches by exact title only, so any event with that title counts.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, CalendarContract.Events.TITLE + "=?",
                new String[]{TASK_TITLE}, null)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除签到提醒
     */
    public static void deleteTask(Context context) {
        if (!hasPermission(context)) {
            return;
        }
        try {
            // Removes every event with that title in one call.
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=?", new String[]{TASK_TITLE});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 本应用的日历账户id，没有时创建一个本地账户；失败返回-1
     */
    private static long obtainCalendarAccountId(Context context) {
        // The calendar account is named after the package, so later calls find the same calendar.
        String accountName = context.getPackageName();
        // This query has no catch of its own; an exception here reaches addTask's catch and
        // becomes -2.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, CalendarContract.Calendars.ACCOUNT_NAME + "=?",
                new String[]{accountName}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        // A local account needs no sync with any server account.
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, TASK_TITLE);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        // Owner access lets this app add events to the calendar.
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Inserting a calendar requires the sync adapter flag plus the account name and type in
        // the Uri.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        // A result of -1 makes addTask return -2.
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
