/*
 * Gates an ad flow on AdTimer and reports its end through OnAdClosedListener. showAd stores the
 * context, activity, id and listener in static fields that every later step reads. It then either
 * calls the listener at once, or shows a wait dialog and hands a request and an
 * InterstitialLoadCallback to c2.a_2.b. The load callback either stores the delivered object,
 * closes the dialog and calls showLoadedAd, or clears the object and calls the listener. After e
 * is called on the object with the activity, InterstitialContentCallback clears the object and
 * calls the listener from either of its methods.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.InterstitialAdManager.InterstitialAdManagerCompanion.OnAdClosedListener;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.R;

import s1.f_2;
import s1.l_2;
import s1.m_2;

public final class InterstitialAdManager {

    private static String interstitialId;
    @SuppressLint("StaticFieldLeak")
    private static Activity activity;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static AlertDialog waitDialog;

    /**
     * Only showLoadedAd reads this; loadInterstitial sets it false before each request.
     */
    private static boolean loading;
    private static OnAdClosedListener onAdClosedListener;
    /**
     * While true, both load callbacks still store their result but skip closing the dialog and
     * calling the listener; loadInterstitial sets it false before each request.
     */
    private static boolean adClosed;

    /**
     * A null value means no object is held: loadInterstitial then starts a request, and
     * showLoadedAd calls the listener instead of using the object.
     */
    private static c2.a_2 interstitialAd;

    public static final InterstitialAdManagerCompanion companion = new InterstitialAdManagerCompanion();

    public static final c2.a_2 getInterstitialAd() {
        return interstitialAd;
    }

    public static final String getInterstitialId() {
        return interstitialId;
    }

    public static final boolean isLoading() {
        return loading;
    }

    public static final boolean isAdClosed() {
        return adClosed;
    }

    public static final AlertDialog getWaitDialog() {
        return waitDialog;
    }

    public static final OnAdClosedListener getOnAdClosedListener() {
        return onAdClosedListener;
    }

    public static final Activity getActivity() {
        return activity;
    }

    public static final Context getContext() {
        return context;
    }

    public static final void setInterstitialAd(c2.a_2 ad) {
        interstitialAd = ad;
    }

    public static final void setInterstitialId(String id) {
        interstitialId = id;
    }

    public static final void setLoading(boolean value) {
        loading = value;
    }

    public static final void setAdClosed(boolean value) {
        adClosed = value;
    }

    public static final void setWaitDialog(AlertDialog alertDialog) {
        waitDialog = alertDialog;
    }

    public static final void setOnAdClosedListener(OnAdClosedListener listener) {
        onAdClosedListener = listener;
    }

    public static final void setActivity(Activity newActivity) {
        activity = newActivity;
    }

    public static final void setContext(Context newContext) {
        context = newContext;
    }

    /**
     * Holds the flow's logic, while all state lives in the outer class's static fields, so a new
     * showAd call replaces the context, activity, id and listener of any flow still pending.
     */
    public final static class InterstitialAdManagerCompanion {
        private InterstitialAdManagerCompanion() {
        }

        private final void loadInterstitial() {
            // With an object already held, nothing happens here: no dialog, no request and no
            // listener call.
            if (getInterstitialAd() == null) {

                // The dialog goes up before the request so that it exists by the time either load
                // callback dismisses it.
                showWaitDialog();
                setLoading(false);
                setAdClosed(false);
                f_2 adRequest = new f_2.a_2().c();
                c2.a_2.b(getContext(), getInterstitialId(), adRequest, new InterstitialLoadCallback());


            }
        }

        private final void showWaitDialog() {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setPadding(30, 30, 30, 30);
            layout.setGravity(Gravity.CENTER);
            // This params object is shared by the row and the progress bar; the text view gets a
            // fresh one below.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layout.setLayoutParams(layoutParams);
            ProgressBar progress = new ProgressBar(getContext());
            progress.setIndeterminate(true);
            progress.setPadding(0, 0, 30, 0);
            progress.setLayoutParams(layoutParams);
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            TextView tvText = new TextView(getContext());
            tvText.setText(getContext().getString(R.string.ad_text));
            tvText.setTextColor(Color.BLACK);
            tvText.setTextSize(16);
            tvText.setLayoutParams(layoutParams);
            layout.addView(progress);
            layout.addView(tvText);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Please Wait.");
            builder.setCancelable(true);
            builder.setView(layout);
            AlertDialog alertDialog = builder.create();
            setWaitDialog(alertDialog);
            
            // Overrides the builder's setCancelable(true), so back presses and outside touches do
            // not close the dialog and it closes through dismissWaitDialog.
            getWaitDialog().setCancelable(false);
            getWaitDialog().show();
            // Copies the shown window's attributes and narrows width and height to wrap content,
            // so the dialog sizes to its row instead of the window default.
            WindowManager.LayoutParams layoutParam = new WindowManager.LayoutParams();
            layoutParam.copyFrom(getWaitDialog().getWindow().getAttributes());
            layoutParam.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParam.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWaitDialog().getWindow().setAttributes(layoutParam);
        }

        public final c2.a_2 getInterstitialAd() {
            return InterstitialAdManager.getInterstitialAd();
        }

        public final boolean isAdClosed() {
            return InterstitialAdManager.isAdClosed();
        }

        /**
         * Calls the listener stored by showAd, so showAd must have run first.
         */
        public final void notifyAdClosed() {
            getOnAdClosedListener().onAdClosed();
        }

        public final void showAd(Context context, Activity activity, String interstitial_id, OnAdClosedListener actionOnAdClosedListener) {
            setContext(context);
            setActivity(activity);
            setInterstitialId(interstitial_id);
            setOnAdClosedListener(actionOnAdClosedListener);
            // startTimer returns the enabled flag read before scheduling. The first call gives
            // true and loads; a call made after a tick has disabled ads, within the ten-second
            // window, gives false and the listener runs at once.
            if (AdTimer.companion.startTimer()) {
                loadInterstitial();
            } else {
                notifyAdClosed();
            }
        }

        public final void setInterstitialAd(c2.a_2 ad) {
            InterstitialAdManager.setInterstitialAd(ad);
        }

        public final void setAdClosed(boolean value) {
            InterstitialAdManager.setAdClosed(value);
        }

        public final void dismissWaitDialog() {
            if (getWaitDialog().isShowing()) {
                getWaitDialog().dismiss();
            }
        }

        public final void showLoadedAd() {
            // Falls back to the listener when nothing is held or the loading flag is set, so the
            // caller still gets its callback.
            if (getInterstitialAd() == null || isLoading()) {
                notifyAdClosed();
            } else {
                // e receives the stored activity, and c is given the content callback that later
                // clears the object and calls the listener.
                getInterstitialAd().e(getActivity());
                getInterstitialAd().c(new InterstitialContentCallback());
            }
        }

        public interface OnAdClosedListener {
            void onAdClosed();
        }

        /**
         * Both a and b update the held object first, even when adClosed suppresses the rest, so a
         * later showLoadedAd sees the latest result.
         */
        public final class InterstitialLoadCallback extends c2.b_2 {

            @Override
            public void a(m_2 loadAdError) {
                InterstitialAdManagerCompanion interstitialAdManagerCompanion = InterstitialAdManagerCompanion.this;
                // Clearing the object lets the next loadInterstitial start a fresh request.
                interstitialAdManagerCompanion.setInterstitialAd(null);
                if (!interstitialAdManagerCompanion.isAdClosed()) {
                    interstitialAdManagerCompanion.dismissWaitDialog();
                    interstitialAdManagerCompanion.notifyAdClosed();
                }
            }

            @Override
            public void b(c2.a_2 interstitialAd) {
                InterstitialAdManagerCompanion interstitialAdManagerCompanion = InterstitialAdManagerCompanion.this;
                // The object is stored before showLoadedAd runs, since that method reads it
                // through the static getter.
                interstitialAdManagerCompanion.setInterstitialAd(interstitialAd);
                if (!interstitialAdManagerCompanion.isAdClosed()) {
                    interstitialAdManagerCompanion.dismissWaitDialog();
                    interstitialAdManagerCompanion.showLoadedAd();
                }
            }
        }

        /**
         * Both methods call super first, then clear the held object so the next showAd can load
         * again, and finally call the listener.
         */
        public final class InterstitialContentCallback extends l_2 {

            @Override
            public void b() {
                super.b();
                InterstitialAdManagerCompanion interstitialAdManagerCompanion = InterstitialAdManagerCompanion.this;
                interstitialAdManagerCompanion.setInterstitialAd(null);
                interstitialAdManagerCompanion.notifyAdClosed();
            }

            @Override
            public void c(s1.a_2 adError) {
                super.c(adError);
                InterstitialAdManagerCompanion interstitialAdManagerCompanion = InterstitialAdManagerCompanion.this;
                interstitialAdManagerCompanion.setInterstitialAd(null);
                interstitialAdManagerCompanion.notifyAdClosed();
            }
        }
    }
}
