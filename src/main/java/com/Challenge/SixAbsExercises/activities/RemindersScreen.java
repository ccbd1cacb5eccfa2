/*
 * Lets the user turn the workout reminder on or off and pick its time, with both kept in
 * preferences. On creation, a missing time is defaulted to 8:00 and the saved time is shown in the
 * device's time format. Choosing a time in the picker saves it and schedules the notification only
 * while the switch is on. Turning the switch on reschedules at the saved time, and turning it off
 * cancels the notification.
 */
package com.Challenge.SixAbsExercises.activities;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.Challenge.SixAbsExercises.R;
import com.Challenge.SixAbsExercises.alarmSetter.NotificationAlarmSetter;
import com.Challenge.SixAbsExercises.preferences.AppPreferences;
import com.Challenge.SixAbsExercises.utils.InitAdview;
import com.Challenge.SixAbsExercises.utils.StackManager;
import com.Challenge.SixAbsExercises.utils.utils;

import java.text.DateFormat;
import java.util.Calendar;

public class RemindersScreen extends AppCompatActivity {


    SwitchCompat reminderBtn;
    TextView timeTv;
    /**
     * These hold the time last shown on screen and seed the time picker when it is created.
     */
    int hour;
    int minute = 0;
    int day_no = 0;
    int completedDays;

    /**
     * The id of the managed time-picker dialog, used by both showDialog and onCreateDialog.
     */
    static final int TIME_DIALOG_ID = 999;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminders_screen);
        setTitle("Workout Reminders");

        new InitAdview(this);
        initViews();

        // no saved time yet: default to 8:00, then show the time
        if (AppPreferences.getAlarm_Hour(this) == -1 && AppPreferences.getAlarm_Min(this) == 0) {
            AppPreferences.setAlarm_Hour(this, 8);
            AppPreferences.setAlarm_Min(this, 00);
            showSetTime();
        } else {
            showSetTime();
        }

    }

    private void initViews() {
        reminderBtn = (SwitchCompat) findViewById(R.id.reminderSwitchBtn);
        timeTv = (TextView) findViewById(R.id.timeTv);


        // set the switch status when opened 1 is on 0 is off
        if (AppPreferences.getSwitchStatus(this) == 1) {
            // The checked state is set before the listener is attached, so restoring it does not
            // fire the listener and reschedule the alarm.
            reminderBtn.setChecked(true);
        }

        reminderBtn.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch on schedules the alarm from the stored hour and minute, not
                // from the fields, so the picker's last choice is used even if it was made while
                // the switch was off.
                if (isChecked == true) {
                    AppPreferences.setSwitchStatus(getApplicationContext(), 1);
                    int hour = AppPreferences.getAlarm_Hour(getApplicationContext());
                    int min = AppPreferences.getAlarm_Min(getApplicationContext());
                    NotificationAlarmSetter.setNotificationAlarm(getApplicationContext(), hour, min);
                } else {
                    NotificationAlarmSetter.turnOffNotification(getApplicationContext());
                    AppPreferences.setSwitchStatus(getApplicationContext(), 0);
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean retVal = true;
        switch (item.getItemId()) {


            case android.R.id.home:
                backToParent();
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    /**
     * Opens settings with a back animation, then runs the default back handling on this screen.
     */
    public void backToParent() {
        StackManager.gotoSettings(this);
        utils.backToPreviousActivityAnim(this);
        super.onBackPressed();


    }


    public void switchClick(View view) {

    }

    // show time set callback interface
    private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
        // Saves the picked time and redraws the label. showSetTime reloads the fields from
        // preferences, so the label always matches what was stored.
        public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {

            hour = selectedHour;
            minute = selectedMinute;

            setAlarm_in_SharedPref(hour, minute);

            showSetTime();

        }
    };

    public void timeTv(View v) {
        showDialog(TIME_DIALOG_ID);

    }


    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case TIME_DIALOG_ID:
                // The last argument is false, so the picker opens in 12-hour mode. It starts at
                // the hour and minute fields last loaded by showSetTime.
                return new TimePickerDialog(RemindersScreen.this, timePickerListener, hour, minute, false);
        }
        return null;
    }

    private void setAlarm_in_SharedPref(int hour, int minute) {
        AppPreferences.setAlarm_Hour(RemindersScreen.this, hour);
        AppPreferences.setAlarm_Min(RemindersScreen.this, minute);
        // schedule only while the reminder switch is on; turning it on uses the saved time
        if (AppPreferences.getSwitchStatus(RemindersScreen.this) == 1) {
            NotificationAlarmSetter.setNotificationAlarm(RemindersScreen.this, hour, minute);
        }
    }


    private void showSetTime() {
        hour = AppPreferences.getAlarm_Hour(RemindersScreen.this);
        minute = AppPreferences.getAlarm_Min(RemindersScreen.this);

        // show the saved time in the locale's time format
        Calendar alarmStartTime = Calendar.getInstance();
        alarmStartTime.set(Calendar.HOUR_OF_DAY, hour);
        alarmStartTime.set(Calendar.MINUTE, minute);
        alarmStartTime.set(Calendar.SECOND, 0);

        DateFormat format = android.text.format.DateFormat.getTimeFormat(this);
        timeTv.setText(format.format(alarmStartTime.getTime()));
    }

    public void onBack(View view) {
        super.onBackPressed();
    }
}
