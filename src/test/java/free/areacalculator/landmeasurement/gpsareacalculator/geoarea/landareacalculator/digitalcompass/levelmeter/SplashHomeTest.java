/*
 * Robolectric tests for the splash and home screens. Each screen is built through
 * Robolectric.buildActivity(...).setup() and driven by clicks, while the paused main looper is
 * idled or advanced by hand. The splash checks cover the five-second wait, the location permission
 * request and the hand-off to Home_Activity. The home checks cover the first-run terms dialog, the
 * exit dialog and where each button leads. Home state is prepared through the "firstRun" flag in
 * the "PREFS_NAME" preferences, which setFirstRun writes and startHome sets to false, and click()
 * consumes one started intent per call.
 */
package free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.compass.DigitalCompass;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.landarea.LandArea_Measurement;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.level.Level;

@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest {

    /**
     * Uses commit(), which writes synchronously, so the flag is in place before the next activity
     * is built; the tests later read the same key back through home.prefs.
     */
    private static void setFirstRun(boolean firstRun) {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE)
                .edit().putBoolean("firstRun", firstRun).commit();
    }

    private static Home_Activity startHome() {
        setFirstRun(false);
        // setup() takes the activity through create, start and resume, so any first-run dialog is
        // already showing when it returns.
        return Robolectric.buildActivity(Home_Activity.class).setup().get();
    }

    /** Clicks a Home button, lets the interstitial flow end, and returns the intent it started. */
    private static Intent click(Home_Activity home, int id) {
        home.findViewById(id).performClick();
        // Work posted to the paused main looper runs only when the looper is idled, so without
        // this the click's posted steps would not yet have started anything.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive starts, and null means nothing new was started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void splashShowsStartAfterFiveSecondsAndAsksForLocation() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        View start = splash.findViewById(R.id.start);
        // Before the delay, only the progress bar is shown.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ProgressBar1).getVisibility());
        assertEquals(View.GONE, start.getVisibility());

        // Advances the looper clock by exactly five seconds, which runs the delayed task that
        // swaps the progress bar for the start button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.ProgressBar1).getVisibility());

        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records requestPermissions as a started activity with this action, so it is
        // the first queued intent; consuming it leaves the queue empty.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // No Home_Activity intent follows: without the permission, the splash only asks and stays
        // open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void splashStartWithLocationOpensHome() {
        // Granted before the activity is built, so the start click finds the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        splash.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Home_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartShowsTermsAndDisagreeClosesTheApp() {
        // Must be set before buildActivity, because the terms dialog is decided during setup.
        setFirstRun(true);
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(terms.isShowing());
        // The flag is already false while the dialog shows, so a later start skips the terms even
        // if this dialog is never answered.
        assertFalse(home.prefs.getBoolean("firstRun", true));

        // The negative button is the disagree choice.
        terms.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Disagreeing sets the flag back to true, so the terms are shown again on the next start.
        assertTrue(home.prefs.getBoolean("firstRun", false));
        assertTrue(home.isFinishing());
    }

    @Test
    public void laterStartShowsNoTerms() {
        startHome();
        // Robolectric resets the latest-dialog record between tests, so null means no alert dialog
        // was shown during this start.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backShowsExitDialogWhereCancelStaysAndExitFinishes() {
        Home_Activity home = startHome();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.canclediloge).performClick();
        assertFalse(exit.isShowing());
        // Cancel only dismisses the dialog; the activity keeps running.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The second back press shows the dialog again, and getLatestDialog returns the one shown
        // most recently.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnexit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        Home_Activity home = startHome();

        Intent area = click(home, R.id.area_calculator);
        assertEquals(MeasurementActivity.class.getName(), area.getComponent().getClassName());
        // Each default passed to getBooleanExtra is the opposite of the expected value, so a
        // missing extra fails the check: area mode sends isPolyline false, and displacement sends
        // true.
        assertFalse(area.getBooleanExtra("isPolyline", true));
        Intent displacement = click(home, R.id.displacement);
        assertEquals(MeasurementActivity.class.getName(), displacement.getComponent().getClassName());
        assertTrue(displacement.getBooleanExtra("isPolyline", false));
        assertEquals(LandArea_Measurement.class.getName(), click(home, R.id.landarea).getComponent().getClassName());
        assertEquals(DigitalCompass.class.getName(), click(home, R.id.compass).getComponent().getClassName());
        assertEquals(Level.class.getName(), click(home, R.id.lavel).getComponent().getClassName());

        Intent rate = click(home, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate intent targets the store listing for this app's own package name.
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());

        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent; no store app exists here, so the rate button falls back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.rate).performClick();
        assertEquals("No app store found!", ShadowToast.getTextOfLatestToast());
    }
}
