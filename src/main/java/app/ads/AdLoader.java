/*
 * Builds a loader from e_2.a_2 with the context and ad id, then attaches the given
 * NativeAd.OnNativeAdLoadedListener and an options object built from adChoicesPlacement. It then
 * passes a default-built request and the ad count to b.
 */
package app.ads;

import android.content.Context;

import s1.e_2;
import s1.f_2;

public class AdLoader {
    public static void loadAd(Context context,  int adCount, String adId, int adChoicesPlacement, com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener nativeAdListener){
        e_2.a_2 builder = new e_2.a_2(context, adId);
        builder.c(nativeAdListener);
        g2.b_2 nativeAdOption = new g2.b_2.a_2().c(adChoicesPlacement).a();
        builder.f(nativeAdOption);

        f_2 adRequest = new f_2.a_2().c();
        builder.a().b(adRequest, adCount);
    }
}
