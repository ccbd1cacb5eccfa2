/*
 * Shows the given text as a short Toast in the given Context.
 */
package com.Challenge.SixAbsExercises.toast;

import android.content.Context;
import android.widget.Toast;

public class ShowToast {

    public static void showText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
