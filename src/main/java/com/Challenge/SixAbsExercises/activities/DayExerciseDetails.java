package com.Challenge.SixAbsExercises.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.Challenge.SixAbsExercises.R;
import com.Challenge.SixAbsExercises.preferences.AppPreferences;
import com.Challenge.SixAbsExercises.utils.utils;

/**
 * One day of the current plan, opened with its number as DAY_NO. Each exercise's count is its base
 * count raised by the plan's exercise booster.
 */
public class DayExerciseDetails extends AppCompatActivity {

    int day_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_exercise_details);

        day_no = getIntent().getIntExtra("DAY_NO", 0);
        setTitle("Day " + day_no);
        showExercises();
    }

    private void showExercises() {
        String[] exercises = getResources().getStringArray(R.array.exercises);
        int[] counts = getResources().getIntArray(R.array.exercise_counts);
        int exerciseBooster = AppPreferences.getExerciseBooster(this);

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < exercises.length; i++) {
            text.append(exercises[i]).append("  x ").append(counts[i] + exerciseBooster).append('\n');
        }
        ((TextView) findViewById(R.id.exercisesTV)).setText(text.toString().trim());
    }

    /**
     * Stores this day as done, unless more days are stored already, and goes back to the plan.
     */
    public void finishDay(View view) {
        if (day_no > AppPreferences.getCompletedDays(this)) {
            AppPreferences.setCompletedDays(this, day_no);
        }
        startActivity(new Intent(this, DashBoardScreen.class));
        finish();
        utils.backToPreviousActivityAnim(this);
    }
}
