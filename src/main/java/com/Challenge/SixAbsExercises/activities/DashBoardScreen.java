/*
 * Shows a 15-day progress grid for the selected plan and routes taps to the per-day exercise
 * screen. On creation it binds every day button and label, titles the screen from the stored
 * booster value, and ticks off days up to the completed count kept in AppPreferences. Day taps and
 * the start button put a day number in selectedBtn and pass it to gotoDayActivity. That method
 * either shows a toast or opens DayExerciseDetails with the number as DAY_NO and finishes this
 * screen. The clear-data menu item asks for confirmation, zeroes the stored count and redraws all
 * fifteen days as numbered circles.
 */
package com.Challenge.SixAbsExercises.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Challenge.SixAbsExercises.R;
import com.Challenge.SixAbsExercises.preferences.AppPreferences;
import com.Challenge.SixAbsExercises.toast.ShowToast;
import com.Challenge.SixAbsExercises.utils.InitAdview;
import com.Challenge.SixAbsExercises.utils.StackManager;

public class DashBoardScreen extends AppCompatActivity {


    /**
     * Each btnDayN pairs with dayN_TV of the same number, and setCompletedDay_Btn and
     * resetDaysBtns always change both together: a tick with an empty label, or the plain circle
     * with the day number.
     */
    ImageButton btnDay1, btnDay2, btnDay3, btnDay4, btnDay5, btnDay6, btnDay7, btnDay8, btnDay9, btnDay10, btnDay11, btnDay12, btnDay13, btnDay14, btnDay15;
    TextView day1_TV, day2_TV, day3_TV, day4_TV, day5_TV,day6_TV,day7_TV,day8_TV,day9_TV,day10_TV,day11_TV,day12_TV,day13_TV,day14_TV,day15_TV;
    /**
     * completed_days caches the stored count at creation and after a reset. selectedBtn is the day
     * number that rightToLeftAnim sends as DAY_NO, so every path sets it before that call.
     */
    int completed_days, selectedBtn = 0;
    Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);

        new InitAdview(this);

        // initViews must run before any redraw, because setCompletedDaysBtns and resetDaysBtns
        // work on the fields it binds.
        initViews();

        completed_days = AppPreferences.getCompletedDays(this);

        // No redraw runs for a count of 0, which keeps the case 0 path in setCompletedDaysBtns
        // from ticking day 1.
        if(completed_days>0){
            setCompletedDaysBtns();
        }


    }



    public boolean onCreateOptionsMenu(Menu menu) {


        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu_dashboard, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item goes through onBackPressed, so it gets the same home navigation and
            // slide animation as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_cleardata:
                confirmResetDays();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }


    /**
     * Reads the count from AppPreferences again rather than using completed_days. Each case k
     * ticks days 1 through k, so 4 marks days 1 to 4 and leaves days 5 to 15 untouched. Case 0
     * resets with completed_days and then falls through to case 1, which ticks day 1; resetDays
     * counters this by calling resetDaysBtns(0) afterwards. A count outside 0 to 15 matches no
     * case and changes nothing.
     */
    private void setCompletedDaysBtns() {

        switch (AppPreferences.getCompletedDays(DashBoardScreen.this)){

            // falls through into case 1
            case 0:resetDaysBtns(completed_days);
            case 1: setCompletedDay_Btn(btnDay1,day1_TV);break;
            case 2: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);break;
            case 3: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);break;
            case 4: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);setCompletedDay_Btn(btnDay4,day4_TV);break;
            case 5: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);setCompletedDay_Btn(btnDay4,day4_TV);setCompletedDay_Btn(btnDay5,day5_TV);break;
            case 6: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);setCompletedDay_Btn(btnDay4,day4_TV);setCompletedDay_Btn(btnDay5,day5_TV);setCompletedDay_Btn(btnDay6,day6_TV);break;
            case 7: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);setCompletedDay_Btn(btnDay4,day4_TV);setCompletedDay_Btn(btnDay5,day5_TV);setCompletedDay_Btn(btnDay6,day6_TV);setCompletedDay_Btn(btnDay7,day7_TV);break;
            case 8: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);setCompletedDay_Btn(btnDay4,day4_TV);setCompletedDay_Btn(btnDay5,day5_TV);setCompletedDay_Btn(btnDay6,day6_TV);setCompletedDay_Btn(btnDay7,day7_TV);setCompletedDay_Btn(btnDay8,day8_TV);break;
            case 9: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);setCompletedDay_Btn(btnDay4,day4_TV);setCompletedDay_Btn(btnDay5,day5_TV);setCompletedDay_Btn(btnDay6,day6_TV);setCompletedDay_Btn(btnDay7,day7_TV);setCompletedDay_Btn(btnDay8,day8_TV);setCompletedDay_Btn(btnDay9,day9_TV);break;
            case 10: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);setCompletedDay_Btn(btnDay4,day4_TV);setCompletedDay_Btn(btnDay5,day5_TV);setCompletedDay_Btn(btnDay6,day6_TV);setCompletedDay_Btn(btnDay7,day7_TV);setCompletedDay_Btn(btnDay8,day8_TV);setCompletedDay_Btn(btnDay9,day9_TV);setCompletedDay_Btn(btnDay10,day10_TV);break;
            case 11: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);setCompletedDay_Btn(btnDay4,day4_TV);setCompletedDay_Btn(btnDay5,day5_TV);setCompletedDay_Btn(btnDay6,day6_TV);setCompletedDay_Btn(btnDay7,day7_TV);setCompletedDay_Btn(btnDay8,day8_TV);setCompletedDay_Btn(btnDay9,day9_TV);setCompletedDay_Btn(btnDay10,day10_TV);setCompletedDay_Btn(btnDay11,day11_TV);break;
            case 12: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);setCompletedDay_Btn(btnDay4,day4_TV);setCompletedDay_Btn(btnDay5,day5_TV);setCompletedDay_Btn(btnDay6,day6_TV);setCompletedDay_Btn(btnDay7,day7_TV);setCompletedDay_Btn(btnDay8,day8_TV);setCompletedDay_Btn(btnDay9,day9_TV);setCompletedDay_Btn(btnDay10,day10_TV);setCompletedDay_Btn(btnDay11,day11_TV);setCompletedDay_Btn(btnDay12,day12_TV);break;
            case 13: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);setCompletedDay_Btn(btnDay4,day4_TV);setCompletedDay_Btn(btnDay5,day5_TV);setCompletedDay_Btn(btnDay6,day6_TV);setCompletedDay_Btn(btnDay7,day7_TV);setCompletedDay_Btn(btnDay8,day8_TV);setCompletedDay_Btn(btnDay9,day9_TV);setCompletedDay_Btn(btnDay10,day10_TV);setCompletedDay_Btn(btnDay11,day11_TV);setCompletedDay_Btn(btnDay12,day12_TV);setCompletedDay_Btn(btnDay13,day13_TV);break;
            case 14: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);setCompletedDay_Btn(btnDay4,day4_TV);setCompletedDay_Btn(btnDay5,day5_TV);setCompletedDay_Btn(btnDay6,day6_TV);setCompletedDay_Btn(btnDay7,day7_TV);setCompletedDay_Btn(btnDay8,day8_TV);setCompletedDay_Btn(btnDay9,day9_TV);setCompletedDay_Btn(btnDay10,day10_TV);setCompletedDay_Btn(btnDay11,day11_TV);setCompletedDay_Btn(btnDay12,day12_TV);setCompletedDay_Btn(btnDay13,day13_TV);setCompletedDay_Btn(btnDay14,day14_TV);break;
            case 15: setCompletedDay_Btn(btnDay1,day1_TV);setCompletedDay_Btn(btnDay2,day2_TV);setCompletedDay_Btn(btnDay3,day3_TV);setCompletedDay_Btn(btnDay4,day4_TV);setCompletedDay_Btn(btnDay5,day5_TV);setCompletedDay_Btn(btnDay6,day6_TV);setCompletedDay_Btn(btnDay7,day7_TV);setCompletedDay_Btn(btnDay8,day8_TV);setCompletedDay_Btn(btnDay9,day9_TV);setCompletedDay_Btn(btnDay10,day10_TV);setCompletedDay_Btn(btnDay11,day11_TV);setCompletedDay_Btn(btnDay12,day12_TV);setCompletedDay_Btn(btnDay13,day13_TV);setCompletedDay_Btn(btnDay14,day14_TV);setCompletedDay_Btn(btnDay15,day15_TV);break;
        }
    }

    /**
     * Does nothing unless completedDay_No is 0. In that case it restores all fifteen buttons to
     * circle_bg with no image and writes each day's number back into its label, undoing
     * setCompletedDay_Btn.
     */
    private void resetDaysBtns(int completedDay_No) {

        if (completedDay_No == 0) {


            btnDay1.setBackgroundResource(R.drawable.circle_bg);
            btnDay1.setImageDrawable(null);
            day1_TV.setText("1");

            btnDay2.setBackgroundResource(R.drawable.circle_bg);
            btnDay2.setImageDrawable(null);
            day2_TV.setText("2");


            btnDay3.setBackgroundResource(R.drawable.circle_bg);
            btnDay3.setImageDrawable(null);
            day3_TV.setText("3");


            btnDay4.setBackgroundResource(R.drawable.circle_bg);
            btnDay4.setImageDrawable(null);
            day4_TV.setText("4");


            btnDay5.setBackgroundResource(R.drawable.circle_bg);
            btnDay5.setImageDrawable(null);
            day5_TV.setText("5");


            btnDay6.setBackgroundResource(R.drawable.circle_bg);
            btnDay6.setImageDrawable(null);
            day6_TV.setText("6");

            btnDay7.setBackgroundResource(R.drawable.circle_bg);
            btnDay7.setImageDrawable(null);
            day7_TV.setText("7");

            btnDay8.setBackgroundResource(R.drawable.circle_bg);
            btnDay8.setImageDrawable(null);
            day8_TV.setText("8");

            btnDay9.setBackgroundResource(R.drawable.circle_bg);
            btnDay9.setImageDrawable(null);
            day9_TV.setText("9");

            btnDay10.setBackgroundResource(R.drawable.circle_bg);
            btnDay10.setImageDrawable(null);
            day10_TV.setText("10");

            btnDay11.setBackgroundResource(R.drawable.circle_bg);
            btnDay11.setImageDrawable(null);
            day11_TV.setText("11");

            btnDay12.setBackgroundResource(R.drawable.circle_bg);
            btnDay12.setImageDrawable(null);
            day12_TV.setText("12");

            btnDay13.setBackgroundResource(R.drawable.circle_bg);
            btnDay13.setImageDrawable(null);
            day13_TV.setText("13");

            btnDay14.setBackgroundResource(R.drawable.circle_bg);
            btnDay14.setImageDrawable(null);
            day14_TV.setText("14");

            btnDay15.setBackgroundResource(R.drawable.circle_bg);
            btnDay15.setImageDrawable(null);
            day15_TV.setText("15");

        }

    }

    /**
     * Marks one day done with a blue circle background and a tick image, and clears its number
     * label.
     */
    private void setCompletedDay_Btn(ImageButton btn, TextView dayText) {
        btn.setBackgroundResource(R.drawable.circle_blue_bg);
        btn.setImageResource(R.drawable.ic_tick);
        dayText.setText("");

    }


    private void initViews() {
        btnDay1 = (ImageButton) findViewById(R.id.btnDay1);
        btnDay2 = (ImageButton) findViewById(R.id.btnDay2);
        btnDay3 = (ImageButton) findViewById(R.id.btnDay3);
        btnDay4 = (ImageButton) findViewById(R.id.btnDay4);
        btnDay5 = (ImageButton) findViewById(R.id.btnDay5);
        btnDay6 = (ImageButton) findViewById(R.id.btnDay6);
        btnDay7 = (ImageButton) findViewById(R.id.btnDay7);
        btnDay8 = (ImageButton) findViewById(R.id.btnDay8);
        btnDay9 = (ImageButton) findViewById(R.id.btnDay9);
        btnDay10 = (ImageButton) findViewById(R.id.btnDay10);
        btnDay11 = (ImageButton) findViewById(R.id.btnDay11);
        btnDay12 = (ImageButton) findViewById(R.id.btnDay12);
        btnDay13 = (ImageButton) findViewById(R.id.btnDay13);
        btnDay14 = (ImageButton) findViewById(R.id.btnDay14);
        btnDay15 = (ImageButton) findViewById(R.id.btnDay15);
        btnStart = (Button) findViewById(R.id.btnStart);
        day1_TV = (TextView) findViewById(R.id.day1_TV);
        day2_TV = (TextView) findViewById(R.id.day2_TV);
        day3_TV = (TextView) findViewById(R.id.day3_TV);
        day4_TV = (TextView) findViewById(R.id.day4_TV);
        day5_TV = (TextView) findViewById(R.id.day5_TV);
        day6_TV = (TextView) findViewById(R.id.day6_TV);
        day7_TV = (TextView) findViewById(R.id.day7_TV);
        day8_TV = (TextView) findViewById(R.id.day8_TV);
        day9_TV = (TextView) findViewById(R.id.day9_TV);
        day10_TV = (TextView) findViewById(R.id.day10_TV);
        day11_TV = (TextView) findViewById(R.id.day11_TV);
        day12_TV = (TextView) findViewById(R.id.day12_TV);
        day13_TV = (TextView) findViewById(R.id.day13_TV);
        day14_TV = (TextView) findViewById(R.id.day14_TV);
        day15_TV = (TextView) findViewById(R.id.day15_TV);

        // Called last so the title is set once the views are bound; gotoDayActivity later reuses
        // the title in its plan-completed toast.
        setTitleText();
    }

    private void setTitleText() {

        // Only the eight listed booster values map to a plan name. Any other stored value leaves
        // the title empty, and so also leaves the plan name blank in the completion toast.
        switch (AppPreferences.getExerciseBooster(DashBoardScreen.this)) {
            case 0:
                setTitle("Easy Plan 1");
                break;
            case 5:
                setTitle("Easy Plan 2");
                break;
            case 10:
                setTitle("Medium Plan 1");
                break;
            case 15:
                setTitle("Medium Plan 2");
                break;

            case 20:
                setTitle("Hard Plan 1");
                break;
            case 30:
                setTitle("Hard Plan 2");
                break;

            case 35:
                setTitle("Expert Plan 1");
                break;
            case 45:
                setTitle("Expert Plan 2");
                break;
            default:
                setTitle("");
        }

    }

    /**
     * Chooses between a toast and opening the day screen. Example with 3 days completed: day 6
     * gives 6 > 4 and shows the previous-days toast, while day 2 or day 4 reaches the dayNumber<16
     * branch and opens. A dayNumber of 0 opens day completed_days unless all 15 are done. Any
     * number from 16 up, such as the one startExe produces once 15 are done, ends in the
     * plan-completed toast.
     */
    private void gotoDayActivity(int dayNumber) {

        // On a fresh plan, day 1 opens directly with selectedBtn already holding 1.
        if(completed_days==0 && dayNumber==1 && dayNumber<16){
            rightToLeftAnim();
        }
        else if(dayNumber>AppPreferences.getCompletedDays(this)+1 && dayNumber<16){
            ShowToast.showText(this, "Please Complete the Previous Days First");
        }
        else if(dayNumber==0) {
            if(completed_days==15){
                ShowToast.showText(this, "All Days are Completed");
            }else {
                // Sends the completed count itself, not count + 1, as the day number.
                selectedBtn=completed_days;
                rightToLeftAnim();
            }

        }else if(dayNumber<16){
            rightToLeftAnim();
        }else{
            ShowToast.showText(this, getTitle().toString()+ " challenges completed. Goto next plan or reset");
        }

    }



    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; leftToRightAnim then hands off to
        // StackManager.gotoHomeActivity and finishes this screen with the backward slide.
        super.onBackPressed();
        leftToRightAnim();
    }

    private void leftToRightAnim() {
        StackManager.gotoHomeActivity(this);
        // overridePendingTransition has to follow the activity start so it replaces the default
        // transition for that switch.
        overridePendingTransition(R.anim.left_to_right_onback, R.anim.right_to_left_onback);
        finish();
    }


    /**
     * Opens DayExerciseDetails with selectedBtn under the DAY_NO key and finishes this screen,
     * which removes it from the back stack.
     */
    private void rightToLeftAnim() {


        Intent myIntent = new Intent(DashBoardScreen.this, DayExerciseDetails.class);
        myIntent.putExtra("DAY_NO", selectedBtn);
        startActivity(myIntent);
        finish();
        overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);

    }


    /**
     * Public entry to the same home navigation that the back key uses.
     */
    public void backToParent() {
        leftToRightAnim();

    }

    /**
     * Public entry that still asks for confirmation before clearing anything.
     */
    public void ResetData() {
        confirmResetDays();
    }

    private void confirmResetDays() {
        // Only the Yes button resets. No has a null listener, so it just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Are you sure?")
                .setMessage("Exercise History will be Lost?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        resetDays();
                    }
                }).create().show();

    }

    /**
     * Order matters here. The count is zeroed first, so setCompletedDaysBtns takes case 0, which
     * falls through and ticks day 1. The final resetDaysBtns(0) then restores day 1 along with the
     * other days.
     */
    private void resetDays() {
        AppPreferences.setCompletedDays(this, 0);
        ShowToast.showText(this, "Days are reset for Full Body Workout");
        completed_days = AppPreferences.getCompletedDays(DashBoardScreen.this);
        setCompletedDaysBtns();
        resetDaysBtns(0);
    }


    public void DayClicked(View view) {

        // The view's tag must hold the day as an integer. A missing tag throws
        // NullPointerException on toString, and non-numeric text throws NumberFormatException.
        selectedBtn = Integer.parseInt(view.getTag().toString());
        gotoDayActivity(selectedBtn);

    }

    public void startExe(View view) {

        // Targets the next day to do. With 15 stored this is 16, which gotoDayActivity turns into
        // the plan-completed toast.
        selectedBtn = AppPreferences.getCompletedDays(DashBoardScreen.this) + 1;
        gotoDayActivity(selectedBtn);

    }



}
