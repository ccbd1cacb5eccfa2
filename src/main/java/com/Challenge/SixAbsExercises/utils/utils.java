/*
 * Swaps in the back-navigation slide animation; it must be called right after startActivity or
 * finish for the transition to apply.
 */
package com.Challenge.SixAbsExercises.utils;

import android.app.Activity;

import com.Challenge.SixAbsExercises.R;

public class utils {

    public static void backToPreviousActivityAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.left_to_right_onback, R.anim.right_to_left_onback);
    }
}
