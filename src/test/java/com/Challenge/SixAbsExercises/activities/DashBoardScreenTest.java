/*
 * Robolectric tests of the plan dashboard and the day screen, run against real SharedPreferences
 * through AppPreferences. Before each test, the plan with booster 10, titled Medium Plan 1, is
 * stored with three days done. The tests check the ticked day grid, the rule that only the next
 * day or earlier ones open, the plan-complete toast, how finishing a day updates the stored count
 * and the home progress bar, the reset menu and Up navigation.
 */
package com.Challenge.SixAbsExercises.activities;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.Challenge.SixAbsExercises.R;
import com.Challenge.SixAbsExercises.preferences.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashBoardScreenTest {

    /**
     * The application context the activities and AppPreferences share during a test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void mediumPlan1WithThreeDaysDone() {
        // The booster must be stored first, because setCompletedDays writes under the stored
        // booster's key, here completed_days_10.
        AppPreferences.setExerciseBooster(app, 10);
        AppPreferences.setCompletedDays(app, 3);
    }

    private DashBoardScreen open() {
        // setup drives the activity through create, start and resume, so the grid is already built
        // from preferences.
        return Robolectric.buildActivity(DashBoardScreen.class).setup().get();
    }

    private Intent nextDay(DashBoardScreen dashBoard) {
        // Takes the next started intent off the shadow's queue and checks that it targets
        // DayExerciseDetails.
        Intent intent = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(DayExerciseDetails.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theDoneDaysAreTicked() {
        DashBoardScreen dashBoard = open();

        assertEquals("Medium Plan 1", dashBoard.getTitle().toString());
        // Day 3 is done, so it shows a tick image and no number; day 4 is not done and keeps its
        // number.
        assertNotNull(dashBoard.btnDay3.getDrawable());
        assertEquals("", dashBoard.day3_TV.getText().toString());
        assertNull(dashBoard.btnDay4.getDrawable());
        assertEquals("4", dashBoard.day4_TV.getText().toString());
    }

    @Test
    public void aDayOpensOnlyAfterThePreviousOnesAndAFinishedPlanToasts() {
        DashBoardScreen dashBoard = open();

        dashBoard.findViewById(R.id.btnDay4).performClick();
        // Day 4 follows the three done days, so it opens and receives DAY_NO 4.
        assertEquals(4, nextDay(dashBoard).getIntExtra("DAY_NO", 0));

        // A fresh dashboard each time keeps intents started earlier out of the next check.
        dashBoard = open();
        // Day 6 would skip days 4 and 5, so only a toast appears and nothing starts.
        dashBoard.findViewById(R.id.btnDay6).performClick();
        assertEquals("Please Complete the Previous Days First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashBoard).getNextStartedActivity());

        // With 15 days stored, Start refuses and names the finished plan.
        AppPreferences.setCompletedDays(app, 15);
        dashBoard = open();
        dashBoard.findViewById(R.id.btnStart).performClick();
        assertEquals("Medium Plan 1 challenges completed. Goto next plan or reset", ShadowToast.getTextOfLatestToast());

        // With no days done, Start opens day 1.
        AppPreferences.setCompletedDays(app, 0);
        dashBoard = open();
        dashBoard.findViewById(R.id.btnStart).performClick();
        assertEquals(1, nextDay(dashBoard).getIntExtra("DAY_NO", 0));
    }

    @Test
    public void finishingADayStoresItTicksItAndMovesTheHomeCircle() {
        DashBoardScreen dashBoard = open();
        dashBoard.findViewById(R.id.btnStart).performClick();
        // The day screen is built from the intent the dashboard sent, so it receives DAY_NO 4.
        DayExerciseDetails day = Robolectric.buildActivity(DayExerciseDetails.class, nextDay(dashBoard)).setup().get();

        assertEquals("Day 4", day.getTitle().toString());
        String exercises = ((TextView) day.findViewById(R.id.exercisesTV)).getText().toString();
        // Each count is a base count plus booster 10, so 20 and 18 come from base counts of 10 and
        // 8.
        assertTrue(exercises, exercises.startsWith("Crunches  x 20\nLeg Raises  x 18"));
        // Stores 4 because 4 is greater than the 3 already stored.
        day.finishDay(null);

        assertEquals(4, AppPreferences.getCompletedDays(app));
        Intent back = shadowOf(day).getNextStartedActivity();
        // Rebuilt from the intent finishDay started, so the grid shows the newly stored day 4 as
        // ticked.
        dashBoard = Robolectric.buildActivity(DashBoardScreen.class, back).setup().get();
        assertNotNull(dashBoard.btnDay4.getDrawable());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home reads the same per-plan key and shows 4 of 15 days on this plan's bar.
        assertEquals(4 / 15f, home.PBarM1.getPercent(), 0.001f);

        // Replaying an earlier day leaves the count alone: 2 is not greater than 4.
        dashBoard.findViewById(R.id.btnDay2).performClick();
        day = Robolectric.buildActivity(DayExerciseDetails.class, nextDay(dashBoard)).setup().get();
        day.finishDay(null);
        assertEquals(4, AppPreferences.getCompletedDays(app));
    }

    @Test
    public void confirmingTheResetMenuClearsTheDays() {
        DashBoardScreen dashBoard = open();
        // A PopupMenu supplies a real Menu for the activity to inflate its options into.
        Menu menu = new PopupMenu(dashBoard, dashBoard.btnStart).getMenu();
        dashBoard.onCreateOptionsMenu(menu);

        dashBoard.onOptionsItemSelected(menu.findItem(R.id.menu_cleardata));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms the reset; idling the main looper runs the callbacks the click posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, AppPreferences.getCompletedDays(app));
        // After the reset, day 1 has no tick and shows its number again.
        assertNull(dashBoard.btnDay1.getDrawable());
        assertEquals("1", dashBoard.day1_TV.getText().toString());
    }

    @Test
    public void backAndUpGoHome() {
        DashBoardScreen dashBoard = open();
        // android.R.id.home is the Up button's id.
        dashBoard.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));

        assertTrue(dashBoard.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(dashBoard).getNextStartedActivity().getComponent().getClassName());
    }
}
