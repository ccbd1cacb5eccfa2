/*
 * Robolectric tests of HomeActivity and the screens it opens. Each test starts home through the
 * package's launcher intent, then follows started intents with nextStarted and builds the target
 * activity from them. The tests cover the progress bar shown for each plan, the last saved weight,
 * the alarms set on first start, plan selection, saving weights, the options menu, the information
 * dialog, the promotion rows and Back. Preferences are written through AppPreferences before
 * launch where a test needs stored state.
 */
package com.Challenge.SixAbsExercises.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.Challenge.SixAbsExercises.R;
import com.Challenge.SixAbsExercises.preferences.AppPreferences;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<HomeActivity> launch() {
        // Checks that the manifest's launcher intent targets HomeActivity, then starts home with
        // that intent.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup();
    }

    private Intent nextStarted(Activity activity, Class<?> expected) {
        // Pops the next started intent and checks its target class.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstStartShowsEachPlansProgressTheLastWeightAndSetsReminders() {
        // Stores 6 days under booster 5 and 15 days under booster 45; booster 45 stays stored
        // afterwards.
        AppPreferences.setExerciseBooster(app, 5);
        AppPreferences.setCompletedDays(app, 6);
        AppPreferences.setExerciseBooster(app, 45);
        AppPreferences.setCompletedDays(app, 15);
        AppPreferences.addMySavedWeight(app, 70f);
        AppPreferences.addMySavedWeight(app, 68.5f);

        HomeActivity home = launch().get();

        // Each bar reads its own plan's key: 6/15 gives PBarE2 0.4, 15/15 gives PBarEX2 1, and
        // plans with nothing stored show 0.
        assertEquals(0f, home.PBarE1.getPercent(), 0.001f);
        assertEquals(0.4f, home.PBarE2.getPercent(), 0.001f);
        assertEquals(0f, home.PBarEX1.getPercent(), 0.001f);
        assertEquals(1f, home.PBarEX2.getPercent(), 0.001f);
        // The label shows the newest weight followed by Kg.
        assertEquals("68.5 Kg", home.weightTV.getText().toString());

        // First start stores an 8:00 reminder and turns the switch on.
        assertEquals(8, AppPreferences.getAlarm_Hour(app));
        assertEquals(0, AppPreferences.getAlarm_Min(app));
        assertEquals(1, AppPreferences.getSwitchStatus(app));
        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Two alarms are expected, the daily one and the two-day one. The two-day alarm is
        // recognised by a trigger time within a minute of now plus 48 hours.
        assertEquals(2, alarms.size());
        long twoDaysOn = System.currentTimeMillis() + 2 * AlarmManager.INTERVAL_DAY;
        boolean twoDayAlarm = false;
        for (ScheduledAlarm alarm : alarms) {
            twoDayAlarm |= Math.abs(alarm.getTriggerAtMs() - twoDaysOn) < 60_000;
        }
        assertTrue(twoDayAlarm);
    }

    @Test
    public void aPlanRowStoresItsBoosterAndOpensItsDashboard() {
        HomeActivity home = launch().get();

        // The btnH2 row stores booster 30 and opens the dashboard, which titles itself Hard Plan
        // 2.
        home.findViewById(R.id.btnH2).performClick();

        assertEquals(30, AppPreferences.getExerciseBooster(app));
        Intent intent = nextStarted(home, DashBoardScreen.class);
        DashBoardScreen dashBoard = Robolectric.buildActivity(DashBoardScreen.class, intent).setup().get();
        assertEquals("Hard Plan 2", dashBoard.getTitle().toString());
    }

    @Test
    public void aWeightIsSavedDrawnAndShownOnHomeAndAnEmptyOneIsRefused() {
        ActivityController<HomeActivity> homeController = launch();
        HomeActivity home = homeController.get();
        home.findViewById(R.id.enterWeight).performClick();
        Intent intent = nextStarted(home, WeightGraphScreen.class);
        WeightGraphScreen weightScreen = Robolectric.buildActivity(WeightGraphScreen.class, intent).setup().get();

        // An empty entry is refused with a toast, and the stored list stays null.
        weightScreen.weightET.setText("");
        weightScreen.saveWeight(null);
        assertEquals("Please enter your weight", ShadowToast.getTextOfLatestToast());
        assertNull(AppPreferences.getMySavedWeights(app));

        weightScreen.weightET.setText("70");
        weightScreen.saveWeight(null);
        weightScreen.weightET.setText("68.5");
        weightScreen.saveWeight(null);

        assertEquals(Arrays.asList(70f, 68.5f), AppPreferences.getMySavedWeights(app));
        // The graph gets the same list that was stored, in the order the weights were saved.
        assertEquals(Arrays.asList(70f, 68.5f), weightScreen.weightGraph.weights);
        weightScreen.onBackPressed();
        // Pausing and resuming home refreshes the weight label from storage.
        homeController.pause().resume();
        assertEquals("68.5 Kg", home.weightTV.getText().toString());
    }

    @Test
    public void theMenuOpensSettingsAndTheInformationDialog() {
        HomeActivity home = launch().get();
        // A PopupMenu supplies a real Menu for home to inflate its options into.
        Menu menu = new PopupMenu(home, home.weightTV).getMenu();
        home.onCreateOptionsMenu(menu);

        home.onOptionsItemSelected(menu.findItem(R.id.menu_settings));
        Intent intent = nextStarted(home, SettingsScreen.class);
        SettingsScreen settings = Robolectric.buildActivity(SettingsScreen.class, intent).setup().get();
        assertEquals("Settings", settings.getTitle().toString());
        ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0).performClick();
        nextStarted(settings, RemindersScreen.class);

        home.onOptionsItemSelected(menu.findItem(R.id.menu_info));
        // The information item opens a material-dialogs MaterialDialog titled Information with a
        // custom view.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Information", dialog.getTitleView().getText().toString());
        assertNotNull(dialog.getCustomView());
        // The positive button dismisses the dialog; idling the looper lets the posted dismissal
        // run.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void thePromotionRowsOpenTheirStorePages() {
        HomeActivity home = launch().get();

        home.findViewById(R.id.adLayout1).performClick();
        // Each promotion row starts a view intent on a market: URI built from its package name.
        assertEquals("market://details?id=com.fastsoft.beauty.selfie.camera.insta",
                shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.adLayout2).performClick();
        assertEquals("market://details?id=com.fastsoft.buttlegsworkout",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesHome() {
        HomeActivity home = launch().get();

        // Back on home finishes the activity.
        home.onBackPressed();

        assertTrue(home.isFinishing());
    }
}
