/*
 * Reads and writes all app state in one private SharedPreferences file. Completed days are stored
 * under a key that includes the exercise booster currently stored, so the no-argument getter and
 * setCompletedDays act on whichever plan setExerciseBooster last chose. Weights are kept as one
 * comma-joined string that is parsed back into a list on each read.
 */
package com.Challenge.SixAbsExercises.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The app's saved state in SharedPreferences. Days done are kept per plan, keyed by the plan's
 * exercise booster; every int but the alarm hour, which is -1, is 0 until set.
 */
public class AppPreferences {

    private static SharedPreferences prefs(Context context) {
        // The file is reopened by name on every access; Android hands back the same instance.
        return context.getSharedPreferences("SixAbsExercises", Context.MODE_PRIVATE);
    }

    private static int getInt(Context context, String key) {
        // A missing key reads as 0.
        return prefs(context).getInt(key, 0);
    }

    private static void setInt(Context context, String key, int value) {
        // apply writes to disk in the background, but the next read in this process already sees
        // the value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getCompletedDays(Context context, int exerciseBooster) {
        // Booster 10 reads completed_days_10, so each plan keeps its own count.
        return getInt(context, "completed_days_" + exerciseBooster);
    }

    /**
     * Days done of the current plan, the one whose booster is stored.
     */
    public static int getCompletedDays(Context context) {
        // Follows the stored booster, so switching plans means calling setExerciseBooster first.
        return getCompletedDays(context, getExerciseBooster(context));
    }

    public static void setCompletedDays(Context context, int days) {
        // Writes under the currently stored booster; with booster 10 stored, the key is
        // completed_days_10.
        setInt(context, "completed_days_" + getExerciseBooster(context), days);
    }

    public static int getExerciseBooster(Context context) {
        return getInt(context, "exercise_booster");
    }

    public static void setExerciseBooster(Context context, int exerciseBooster) {
        setInt(context, "exercise_booster", exerciseBooster);
    }

    public static int getAlarm_Hour(Context context) {
        // A default of -1 keeps an unset hour apart from a stored hour 0.
        return prefs(context).getInt("alarm_hour", -1);
    }

    public static void setAlarm_Hour(Context context, int hour) {
        setInt(context, "alarm_hour", hour);
    }

    public static int getAlarm_Min(Context context) {
        return getInt(context, "alarm_min");
    }

    public static void setAlarm_Min(Context context, int minute) {
        setInt(context, "alarm_min", minute);
    }

    public static int getSwitchStatus(Context context) {
        return getInt(context, "switch_status");
    }

    public static void setSwitchStatus(Context context, int status) {
        setInt(context, "switch_status", status);
    }

    public static void setScreenState(Context context, int state) {
        setInt(context, "screen_state", state);
    }

    /**
     * The saved weights in the order saved, or null until one is saved.
     */
    public static ArrayList<Float> getMySavedWeights(Context context) {
        // Saved as one string such as "70.0,68.5", built by addMySavedWeight.
        String saved = prefs(context).getString("saved_weights", null);
        if (saved == null) {
            return null;
        }
        ArrayList<Float> weights = new ArrayList<>();
        // Pieces are parsed back in string order, which is the order they were saved.
        for (String weight : saved.split(",")) {
            weights.add(Float.valueOf(weight));
        }
        return weights;
    }

    public static void addMySavedWeight(Context context, float weight) {
        // Read, append, write back: the whole list is rewritten on each save.
        ArrayList<Float> weights = getMySavedWeights(context);
        if (weights == null) {
            weights = new ArrayList<>();
        }
        weights.add(weight);
        // TextUtils.join uses each Float's toString, which Float.valueOf reads back exactly.
        prefs(context).edit().putString("saved_weights", TextUtils.join(",", weights)).apply();
    }
}
