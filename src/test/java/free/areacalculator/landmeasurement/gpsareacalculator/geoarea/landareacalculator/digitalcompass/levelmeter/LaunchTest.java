/*
 * Resolves the launcher entry from the package manager and starts it under Robolectric. It prints
 * the visible texts and checks that the splash screen opened with the app name on show.
 */
package free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's part: starts the app's MAIN/LAUNCHER activity and prints what its screen shows.
 * The README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsSplash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent's component names the class, and asSubclass throws if that class is
        // not an Activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent gives the activity the same intent the launcher would.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Started " + activity.getClass().getName());
        System.out.println("Shows: " + texts);
        assertEquals(Splash_Activity.class, activity.getClass());
        // The app name must be among the visible, non-empty texts that collectTexts gathered.
        assertTrue(texts.contains(activity.getString(R.string.app_name)));
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE ends the walk for its whole subtree, since its children
        // cannot show either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped, and texts are added depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
