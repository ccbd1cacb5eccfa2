package com.Challenge.SixAbsExercises.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.Challenge.SixAbsExercises.activities.HomeActivity;
import com.Challenge.SixAbsExercises.activities.SettingsScreen;
import com.Challenge.SixAbsExercises.activities.WeightGraphScreen;

/**
 * Starts the app's screens. A screen already on the stack is brought back rather than started
 * twice.
 */
public class StackManager {

    private static void gotoScreen(Activity activity, Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void gotoHomeActivity(Activity activity) {
        gotoScreen(activity, HomeActivity.class);
    }

    public static void gotoWeightGraphScreen(Activity activity) {
        gotoScreen(activity, WeightGraphScreen.class);
    }

    public static void gotoSettings(Activity activity) {
        gotoScreen(activity, SettingsScreen.class);
    }

    /**
     * Opens the store page of the app with this package name.
     */
    public static void gotoBrainItOn(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
