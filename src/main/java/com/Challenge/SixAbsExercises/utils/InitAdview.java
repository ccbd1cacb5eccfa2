/*
 * Constructing this finds the view with id adView in the activity's layout and requests a banner,
 * so setContentView must have run first.
 */
package com.Challenge.SixAbsExercises.utils;

import android.app.Activity;

import com.Challenge.SixAbsExercises.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads a banner ad into the layout's AdView.
 */
public class InitAdview {

    public InitAdview(Activity activity) {
        AdView adView = (AdView) activity.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
