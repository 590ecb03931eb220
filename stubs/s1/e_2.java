// Stand-in for the ads SDK's native ad loader (no ad network here): every load delivers no ad unless a test hands it one.
package s1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class e_2 {
    // Ad handed in by a test for the next load only; null means "no fill".
    private static NativeAd nextAd;

    private final NativeAd.OnNativeAdLoadedListener listener;

    e_2(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the next load delivers this ad once, then loads deliver nothing again. fill(null) clears it. */
    public static void fill(NativeAd ad) {
        nextAd = ad;
    }

    /** Delivers the handed ad (if any) on the main looper; otherwise nothing is delivered. */
    public void b(f_2 request, int count) {
        // count is ignored: at most one ad arrives, where the SDK loads up to count.
        final NativeAd ad = nextAd;
        nextAd = null;
        if (ad == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoaded(ad);
            }
        });
    }

    public static class a_2 {
        private NativeAd.OnNativeAdLoadedListener listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 c(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public a_2 f(g2.b_2 options) {
            return this;
        }

        public e_2 a() {
            return new e_2(listener);
        }
    }
}
