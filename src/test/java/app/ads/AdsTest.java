/*
 * Checks both ad paths. Native ads handed in before a screen opens fill that screen's card, and
 * the views for missing parts are hidden. Interstitials shown through InterstitialAdManager either
 * go on after a wait dialog when none is loaded, or stay until they are closed. The closed counter
 * records how many times the close callback ran.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.Home_Activity;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.R;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.compass.DigitalCompass;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Drawable icon = new ColorDrawable(Color.RED);
    private int closed;

    /**
     * Runs before each test: it sets firstRun to false in the PREFS_NAME preferences and clears
     * the static interstitial, so no test sees one left over from another.
     */
    @Before
    public void notFirstRun() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_NAME", 0).edit().putBoolean("firstRun", false).commit();
        InterstitialAdManager.setInterstitialAd(null);
    }

    /**
     * Builds a NativeAd that returns just the given values; a null drawable makes getIcon return
     * null instead of an Image, which is how the tests remove the icon.
     */
    private NativeAd nativeAd(final String headline, final String body, final Drawable drawable, final String callToAction) {
        return new NativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return body; }
            public String getCallToAction() { return callToAction; }
            public Image getIcon() {
                return drawable == null ? null : new Image() {
                    public Drawable getDrawable() { return drawable; }
                };
            }
        };
    }

    /**
     * Starts the screen, idles the main looper so any posted work has run, and returns the
     * NativeAdView that is the first child of cardview_native.
     */
    private static <T extends Activity> NativeAdView cardAd(Class<T> type) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup card = activity.findViewById(R.id.cardview_native);
        return (NativeAdView) card.getChildAt(0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void handedNativeAdFillsHomeCardAndHidesWhatItLacks() {
        s1.e_2.fill(nativeAd("Headline", "Body", icon, null));
        NativeAdView ad = cardAd(Home_Activity.class);

        assertEquals("Headline", text(ad.findViewById(R.id.ad_headline)));
        assertEquals("Body", text(ad.findViewById(R.id.ad_body)));
        assertSame(icon, ((ImageView) ad.findViewById(R.id.ad_app_icon)).getDrawable());
        // A null call to action leaves that view GONE, while the fields that were given are shown.
        assertEquals(View.GONE, ad.findViewById(R.id.ad_call_to_action).getVisibility());
    }

    @Test
    public void handedNativeAdFillsCompassCard() {
        s1.e_2.fill(nativeAd("Headline", null, null, "Install"));
        NativeAdView ad = cardAd(DigitalCompass.class);

        assertEquals("Headline", text(ad.findViewById(R.id.ad_headline)));
        assertEquals("Install", text(ad.findViewById(R.id.ad_call_to_action)));
        assertEquals(View.GONE, ad.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
    }

    private void showAd(Activity activity) {
        // Ads are switched on first, because with them off showAd goes on at once without a wait
        // dialog, as AdTimerTest shows.
        AdTimer.setEnabled(true);
        InterstitialAdManager.companion.showAd(activity, activity, "unit", () -> closed++);
    }

    @Test
    public void noFillInterstitialDismissesTheWaitDialogAndGoesOnOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        showAd(activity);
        assertTrue(InterstitialAdManager.getWaitDialog().isShowing());
        assertEquals(0, closed);

        // No interstitial is loaded, so once the looper runs the pending work the dialog is gone
        // and the callback has run exactly once.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(InterstitialAdManager.getWaitDialog().isShowing());
        assertEquals(1, closed);
    }

    @Test
    public void handedInterstitialIsShownAndClosingItGoesOnOnceAndClearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // There are two passes, one for each way the ad can end: pass 0 uses the callback's b, and
        // pass 1 its c with an s1.a_2 error. closed is reset so each pass counts on its own.
        for (int closing = 0; closing < 2; closing++) {
            final s1.l_2[] callback = new s1.l_2[1];
            final Activity[] shownOn = new Activity[1];
            // An anonymous c2.a_2 that stores the activity passed to e and the callback passed to
            // c, so the test can check where the ad was shown and then end it.
            c2.a_2 ad = new c2.a_2() {
                public void e(Activity on) { shownOn[0] = on; }
                public void c(s1.l_2 contentCallback) { callback[0] = contentCallback; }
            };
            c2.a_2.fill(ad);
            closed = 0;
            showAd(activity);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(activity, shownOn[0]);
            // Until the ad ends, the manager still holds it and the close callback has not run.
            assertSame(ad, InterstitialAdManager.getInterstitialAd());
            assertEquals(0, closed);

            if (closing == 0) {
                callback[0].b();
            } else {
                callback[0].c(new s1.a_2(0, "failed to show"));
            }

            assertEquals(1, closed);
            assertNull(InterstitialAdManager.getInterstitialAd());
        }
    }
}
