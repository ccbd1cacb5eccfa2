/*
 * Shows a home screen of eight exercise buttons, each with a circular progress bar, plus a weight
 * entry and a menu. On creation it finds the views, starts loading an interstitial ad, fills the
 * bars from saved completed-day counts and schedules a two-day notification alarm. Clicking an
 * exercise button shows the ad if it is loaded and opens the dashboard only after the ad closes.
 * Otherwise it opens the dashboard at once. Each button's number is written to preferences as the
 * exercise booster, and the same number is the key its bar reads completed days from. The bars and
 * the last saved weight are refreshed on every resume.
 */
package com.Challenge.SixAbsExercises.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Challenge.SixAbsExercises.R;
import com.Challenge.SixAbsExercises.alarmSetter.NotificationAlarmSetter;
import com.Challenge.SixAbsExercises.preferences.AppPreferences;
import com.Challenge.SixAbsExercises.utils.StackManager;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.liulishuo.magicprogresswidget.MagicProgressCircle;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each button layout is paired with the progress circle of the same suffix. The pair shares
     * one number: 0, 5, 10, 15, 20, 30, 35 or 45.
     */
    LinearLayout LayE1, LayM1, LayH1, LayE2, LayM2, LayH2, LayEX1, LayEX2;
    MagicProgressCircle PBarE1, PBarM1, PBarH1, PBarE2, PBarM2, PBarH2, PBarEX1, PBarEX2;
    TextView weightTV;
    EditText editText_wight;
    RelativeLayout enterWeight;
    private InterstitialAd mInterstitialAd;
    float weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Must run before setAllProgreBars, which dereferences the progress circles found here.
        initViews();
        // Starts the first ad load early, so an ad may be ready by the first exercise click.
        InitiAd();
        setAllProgreBars();
        NotificationAlarmSetter.setTwoDaysNotificationAlarm(this);

    }

    private void InitiAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.insta_ad_unit_id));
        // Each load is used for one showing. onClick requests the next ad after each close.
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.deviceTestIdAbd))
                .addTestDevice(getResources().getString(R.string.deviceTestIdAnwar))
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Saves the reminder time and schedules the daily notification for it, whatever the switch
     * state is.
     */
    private void setAlarm_in_SharedPref(int hour, int minute) {
        AppPreferences.setAlarm_Hour(HomeActivity.this, hour);
        AppPreferences.setAlarm_Min(HomeActivity.this, minute);
        NotificationAlarmSetter.setNotificationAlarm(HomeActivity.this, hour, minute);
    }

    private void initViews() {


        // first start: default reminder at 8:00 and reminder switch on
        if (AppPreferences.getAlarm_Hour(this) == -1) {
            setAlarm_in_SharedPref(8,0);

            AppPreferences.setSwitchStatus(getApplicationContext(),1);
        }


        PBarE1 = (MagicProgressCircle) findViewById(R.id.magicProgressBarE1);
        PBarE2 = (MagicProgressCircle) findViewById(R.id.magicProgressBarE2);
        PBarM1 = (MagicProgressCircle) findViewById(R.id.magicProgressBarM1);
        PBarM2 = (MagicProgressCircle) findViewById(R.id.magicProgressBarM2);
        PBarH1 = (MagicProgressCircle) findViewById(R.id.magicProgressBarH1);
        PBarH2 = (MagicProgressCircle) findViewById(R.id.magicProgressBarH2);
        PBarEX1 = (MagicProgressCircle) findViewById(R.id.magicProgressBarEX1);
        PBarEX2 = (MagicProgressCircle) findViewById(R.id.magicProgressBarEX2);

        LayE1 = (LinearLayout) findViewById(R.id.btnE1);
        LayE2 = (LinearLayout) findViewById(R.id.btnE2);
        LayM1 = (LinearLayout) findViewById(R.id.btnM1);
        LayM2 = (LinearLayout) findViewById(R.id.btnM2);
        LayH1 = (LinearLayout) findViewById(R.id.btnH1);
        LayH2 = (LinearLayout) findViewById(R.id.btnH2);
        LayEX1 = (LinearLayout) findViewById(R.id.btnEX1);
        LayEX2 = (LinearLayout) findViewById(R.id.btnEX2);

        LayE1.setOnClickListener(this);
        LayE2.setOnClickListener(this);
        LayM1.setOnClickListener(this);
        LayM2.setOnClickListener(this);
        LayH1.setOnClickListener(this);
        LayH2.setOnClickListener(this);
        LayEX1.setOnClickListener(this);
        LayEX2.setOnClickListener(this);

        enterWeight = (RelativeLayout) findViewById(R.id.enterWeight);
        weightTV = (TextView) findViewById(R.id.weightTV);
        enterWeight.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnE1:
                // When an ad is ready, navigation is deferred to onAdClosed, so the dashboard
                // opens only after the user dismisses the ad. Setting a new listener on each click
                // replaces the old one, so only the latest button's number is used.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Loads a fresh ad right after this one closes, so the next exercise
                            // click can show it.
                            requestNewInterstitial();
                            rightToLeftAnim(0);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    // If no ad is loaded yet or loading failed, the user is not kept waiting and
                    // goes straight on.
                    rightToLeftAnim(0);
                }
                break;
            // The same pattern repeats for every exercise button. Only the number passed on
            // differs, and it must match the key used for that button's bar in setAllProgreBars.
            case R.id.btnE2:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            rightToLeftAnim(5);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    rightToLeftAnim(5);
                }
                break;
            case R.id.btnM1:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            rightToLeftAnim(10);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    rightToLeftAnim(10);
                }

                break;
            case R.id.btnM2:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            rightToLeftAnim(15);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    rightToLeftAnim(15);
                }

                break;
            case R.id.btnH1:

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            rightToLeftAnim(20);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    rightToLeftAnim(20);
                }
                break;
            case R.id.btnH2:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            rightToLeftAnim(30);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    rightToLeftAnim(30);
                }
                break;
            case R.id.btnEX1:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            rightToLeftAnim(35);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    rightToLeftAnim(35);
                }
                break;
            case R.id.btnEX2:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            requestNewInterstitial();
                            rightToLeftAnim(45);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    rightToLeftAnim(45);
                }
                break;

            // Opens the weight graph screen, where weights are entered; onResume then shows the
            // latest one.
            case R.id.enterWeight:
                StackManager.gotoWeightGraphScreen(this);
                break;
            case R.id.adLayout1:
                StackManager.gotoBrainItOn(this, "com.fastsoft.beauty.selfie.camera.insta");
                break;
            case R.id.adLayout2:
                StackManager.gotoBrainItOn(this,"com.fastsoft.buttlegsworkout");
                break;
        }

    }

    /**
     * Each bar shows the completed days for its number as a fraction of 15. For example, 6
     * completed days gives 6 / 15f = 0.4, drawn as 40%. Dividing by the float 15f keeps the
     * fraction; integer division would give 0 until all 15 days are done.
     */
    private void setAllProgreBars() {

        // progress = completed days out of 15
        PBarE1.setPercent(AppPreferences.getCompletedDays(this, 0) / 15f);
        PBarE2.setPercent(AppPreferences.getCompletedDays(this, 5) / 15f);

        PBarM1.setPercent(AppPreferences.getCompletedDays(this, 10) / 15f);
        PBarM2.setPercent(AppPreferences.getCompletedDays(this, 15) / 15f);

        PBarH1.setPercent(AppPreferences.getCompletedDays(this, 20) / 15f);
        PBarH2.setPercent(AppPreferences.getCompletedDays(this, 30) / 15f);

        PBarEX1.setPercent(AppPreferences.getCompletedDays(this, 35) / 15f);
        PBarEX2.setPercent(AppPreferences.getCompletedDays(this, 45) / 15f);


    }

    /**
     * Despite its name, this only finishes the activity.
     */
    private void leftToRightAnim() {
        finish();
    }

    @Override
    protected void onResume() {

        // The label shows the last element of the saved weight list, with a " Kg" suffix. It is
        // left unchanged when no list is saved.
        if (AppPreferences.getMySavedWeights(this) != null){
            weightTV.setText(String.valueOf(AppPreferences.getMySavedWeights(this).get(AppPreferences.getMySavedWeights(this).size()-1)) + " Kg");
        }

        // Refreshes the bars on every return, so progress made on the dashboard appears without
        // recreating this screen.
        setAllProgreBars();
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_settings:
                StackManager.gotoSettings(this);
                return true;
            case R.id.menu_info:
                InfoDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void InfoDialog() {
        // Builds an information dialog from a custom layout. The OK callback is empty, so pressing
        // OK only dismisses it.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("Information")
                .customView(R.layout.info_dialog_layout, false)
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .build();

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        leftToRightAnim();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Stores screen state 1 every time this screen goes to the background.
        AppPreferences.setScreenState(this, 1);
        super.onPause();
    }

    /**
     * Stores the chosen number as the exercise booster, then starts DashBoardScreen with a
     * right-to-left slide. The intent carries no extras, so the number reaches the next screen
     * only through preferences. It must therefore be saved before startActivity.
     */
    private void rightToLeftAnim(int exerciseBooster) {

        AppPreferences.setExerciseBooster(this, exerciseBooster);

        Intent myIntent = new Intent(HomeActivity.this, DashBoardScreen.class);

        startActivity(myIntent);
        overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
    }


}
