// Stand-in for the ads SDK's interstitial ad (no ad network here): every load answers "no fill" unless a test hands it an ad.
package c2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import s1.f_2;
import s1.l_2;
import s1.m_2;

public class a_2 {
    // Ad handed in by a test for the next load only; null means "no fill".
    private static a_2 nextAd;

    /** Test hook: the next load delivers this ad once, then loads answer "no fill" again. fill(null) clears it. */
    public static void fill(a_2 ad) {
        nextAd = ad;
    }

    /** Answers on the main looper: the handed ad if any, otherwise error 3 "No fill.". */
    public static void b(Context context, String adUnitId, f_2 request, final b_2 loadCallback) {
        final a_2 ad = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    loadCallback.b(ad);
                } else {
                    loadCallback.a(new m_2(3, "No fill."));
                }
            }
        });
    }

    /** Shows the ad; there is nothing to show here. */
    public void e(Activity activity) {
    }

    /** Takes the content callback; nothing here calls it. */
    public void c(l_2 callback) {
    }
}
