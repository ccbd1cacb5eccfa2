/*
 * Wraps AlarmManager for the two reminder alarms. Each alarm fires a broadcast PendingIntent aimed
 * at NotificationReceiver. Both use the same Intent, so only the request code tells the daily
 * alarm and the two-day alarm apart. Reusing a code reaches the existing alarm, which lets a new
 * schedule replace the old one and lets cancel find it, while the other alarm stays untouched.
 */
package com.Challenge.SixAbsExercises.alarmSetter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Schedules the reminders that NotificationReceiver posts: the daily one at the chosen time and a
 * one-time one two days on.
 */
public class NotificationAlarmSetter {

    /**
     * Request codes that keep the two alarms' PendingIntents distinct.
     */
    private static final int DAILY_ALARM = 0;
    private static final int TWO_DAYS_ALARM = 1;

    private static PendingIntent reminder(Context context, int requestCode) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        // FLAG_UPDATE_CURRENT returns the PendingIntent already registered for this code, so
        // AlarmManager treats it as the same alarm.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Repeats daily, first at the next hour:minute to come.
     */
    public static void setNotificationAlarm(Context context, int hour, int minute) {
        Calendar alarmTime = Calendar.getInstance();
        alarmTime.set(Calendar.HOUR_OF_DAY, hour);
        alarmTime.set(Calendar.MINUTE, minute);
        alarmTime.set(Calendar.SECOND, 0);
        alarmTime.set(Calendar.MILLISECOND, 0);
        // A time that has passed today, or is exactly now, moves to tomorrow. At 22:00, asking for
        // 21:30 gives 21:30 tomorrow.
        if (alarmTime.getTimeInMillis() <= System.currentTimeMillis()) {
            alarmTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, reminder(context, DAILY_ALARM));
    }

    public static void turnOffNotification(Context context) {
        // Cancels only the daily alarm, matched by its request code.
        alarmManager(context).cancel(reminder(context, DAILY_ALARM));
    }

    public static void setTwoDaysNotificationAlarm(Context context) {
        // One-shot, 48 hours from now; calling again replaces the pending one because the
        // PendingIntent matches.
        alarmManager(context).set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 2 * AlarmManager.INTERVAL_DAY, reminder(context, TWO_DAYS_ALARM));
    }
}
