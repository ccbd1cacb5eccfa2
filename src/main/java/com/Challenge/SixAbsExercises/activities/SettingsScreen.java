/*
 * Shows the settings layout titled Settings; its one action is a handler that takes the clicked
 * View and opens the reminders screen on top of this one.
 */
package com.Challenge.SixAbsExercises.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.Challenge.SixAbsExercises.R;

public class SettingsScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_screen);
        setTitle("Settings");
    }

    /**
     * Starts RemindersScreen without finishing this screen, so Back from reminders comes back
     * here.
     */
    public void openReminders(View view) {
        startActivity(new Intent(this, RemindersScreen.class));
    }
}
