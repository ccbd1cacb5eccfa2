/*
 * Robolectric tests of RemindersScreen together with NotificationAlarmSetter and
 * NotificationReceiver. A time picked in the dialog is saved, shown in the device's time format
 * and scheduled as a daily alarm, and firing that alarm posts a notification that opens
 * HomeActivity. The switch state stored through AppPreferences decides whether a picked time is
 * scheduled. The alarm shadow is read to see what the screen scheduled or cancelled.
 */
package com.Challenge.SixAbsExercises.activities;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.Challenge.SixAbsExercises.R;
import com.Challenge.SixAbsExercises.alarmSetter.NotificationReceiver;
import com.Challenge.SixAbsExercises.preferences.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemindersScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AlarmManager; getNextScheduledAlarm returns null when nothing is
     * scheduled.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    private RemindersScreen open() {
        return Robolectric.buildActivity(RemindersScreen.class).setup().get();
    }

    @Test
    public void aPickedTimeIsSavedShownAndScheduledAndItsAlarmPostsANotification() {
        // With the switch on, picking a time schedules the alarm.
        AppPreferences.setSwitchStatus(app, 1);
        RemindersScreen reminders = open();
        reminders.findViewById(R.id.timeTv).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 21:30 and presses OK the way a user would.
        picker.updateTime(21, 30);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);

        assertEquals(21, AppPreferences.getAlarm_Hour(app));
        assertEquals(30, AppPreferences.getAlarm_Min(app));
        // Recomputes the due time the way setNotificationAlarm does, moving it to tomorrow once
        // 21:30 has passed, so the test holds at any hour.
        Calendar due = Calendar.getInstance();
        due.set(Calendar.HOUR_OF_DAY, 21);
        due.set(Calendar.MINUTE, 30);
        due.set(Calendar.SECOND, 0);
        due.set(Calendar.MILLISECOND, 0);
        if (due.getTimeInMillis() <= System.currentTimeMillis()) {
            due.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The label follows the device's time format for the due time.
        assertEquals(android.text.format.DateFormat.getTimeFormat(app).format(due.getTime()),
                reminders.timeTv.getText().toString());
        ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(due.getTimeInMillis(), alarm.getTriggerAtMs());
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // The alarm's PendingIntent holds the intent for NotificationReceiver; delivering it by
        // hand posts one notification whose tap opens HomeActivity.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), fired.getComponent().getClassName());
        new NotificationReceiver().onReceive(app, fired);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theSwitchTurnsTheDailyReminderOffAndOn() {
        AppPreferences.setSwitchStatus(app, 1);
        RemindersScreen reminders = open();
        assertTrue(reminders.reminderBtn.isChecked());

        // Unchecking stores 0 and cancels the daily alarm.
        reminders.reminderBtn.setChecked(false);
        assertEquals(0, AppPreferences.getSwitchStatus(app));
        assertNull(alarms.getNextScheduledAlarm());

        // With the switch off, a picked time is saved but no alarm is scheduled.
        reminders.findViewById(R.id.timeTv).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 30);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals(21, AppPreferences.getAlarm_Hour(app));
        assertNull(alarms.getNextScheduledAlarm());

        // Checking the switch again stores 1 and schedules a daily alarm.
        reminders.reminderBtn.setChecked(true);
        assertEquals(1, AppPreferences.getSwitchStatus(app));
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void upGoesBackToSettings() {
        RemindersScreen reminders = open();

        // Up finishes the reminders screen and starts SettingsScreen.
        reminders.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));

        assertTrue(reminders.isFinishing());
        assertEquals(SettingsScreen.class.getName(),
                shadowOf(reminders).getNextStartedActivity().getComponent().getClassName());
    }
}
