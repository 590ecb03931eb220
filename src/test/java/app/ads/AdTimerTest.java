/*
 * Drives AdTimer by hand through a TickTask built on AdTimer.companion. It checks that while ads
 * are off, InterstitialAdManager goes straight to the close callback, and that ads come back after
 * ten ticks.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTimerTest {
    private int closed;

    @Test
    public void afterAnAdShowAdGoesOnAtOnceUntilTenTicksHavePassed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTimer.AdTimerCompanion.TickTask tick = AdTimer.companion.new TickTask();
        AdTimer.setEnabled(true);
        // Starting from zero fixes the count that the ten ticks below are measured from.
        AdTimer.setTickCount(0);
        // The first tick, which the timer runs as soon as an ad is shown, turns ads off.
        tick.run();

        for (int i = 1; i <= 10; i++) {
            InterstitialAdManager.companion.showAd(activity, activity, "unit", () -> closed++);
            // closed equals the pass number, so each showAd ran its callback exactly once and at
            // once, with no wait dialog.
            assertEquals(i, closed);
            assertNull(InterstitialAdManager.getWaitDialog());
            assertFalse(AdTimer.isEnabled());
            tick.run();
        }

        assertTrue(AdTimer.isEnabled());
        assertEquals(0, AdTimer.getTickCount());
    }
}
