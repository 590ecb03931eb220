/*
 * Home screen that sends the user to the app's tools, shows a terms dialog on first run, fills a
 * native ad slot and asks before leaving. onCreate reads a first-run flag from private
 * preferences, clears it and shows the terms. It then requests the ad and wires each tool button
 * to its screen. The area calculator and land area buttons open their screens only from the
 * interstitial's close callback, while level, compass and displacement open directly. Back presses
 * open the exit dialog instead of closing the screen.
 */
package free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import base.BaseActivity;
import androidx.core.app.ActivityCompat;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.compass.DigitalCompass;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.landarea.LandArea_Measurement;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.level.Level;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;

public class Home_Activity extends BaseActivity {
    private Dialog exitDialog;
    ImageView areaCalculatorButton, levelButton, displacementButton, landAreaButton, compassButton, rateButton;
    /**
     * The preferences file that holds the first-run flag. onCreate uses the editor to clear that
     * flag.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    boolean isFirstRun;
    /**
     * Builds a new dialog from the exit layout on each call. The exit image closes the dialog and
     * then finishes the activity. The cancel image only cancels the dialog, and because the dialog
     * is cancelable, tapping outside it also cancels it.
     */
    private void showExitDialog() {
        this.exitDialog = new Dialog(this, android.R.style.ThemeOverlay_Material_Dialog_Alert);
        // The feature has to be requested before setContentView.
        this.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.exitDialog.setCancelable(true);
        this.exitDialog.setContentView(R.layout.dialog_exit);
        ImageView exitButton = (ImageView) this.exitDialog.findViewById(R.id.btnexit);
        ImageView cancelButton = (ImageView) this.exitDialog.findViewById(R.id.canclediloge);
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is dismissed before finish, so it is not left open on an activity
                // that is finishing.
                Home_Activity.this.exitDialog.dismiss();
                Home_Activity.this.finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Home_Activity.this.exitDialog.cancel();
            }
        });
        this.exitDialog.show();
    }

    /**
     * Fills the inflated ad layout from the ad's assets. The headline is always set. The body,
     * icon and call to action each depend on whether the ad provides them.
     */
    private void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        TextView headlineView = (TextView) adView.findViewById(R.id.ad_headline);
        ImageView iconView = (ImageView) adView.findViewById(R.id.ad_app_icon);
        TextView bodyView = (TextView) adView.findViewById(R.id.ad_body);
        TextView ctaView = (TextView) adView.findViewById(R.id.ad_call_to_action);
        headlineView.setText(nativeAd.getHeadline());
        // Optional parts are hidden with GONE when absent. Icon and call-to-action are set back
        // to VISIBLE explicitly.
        if (nativeAd.getBody() != null) {
            bodyView.setText(nativeAd.getBody());
        } else {
            bodyView.setVisibility(View.GONE);
        }
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getCallToAction() == null) {
            ctaView.setVisibility(View.GONE);
        } else {
            ctaView.setVisibility(View.VISIBLE);
            ctaView.setText(nativeAd.getCallToAction());
            // The call-to-action view is registered only when the ad has one.
            adView.setCallToActionView(ctaView);
        }
        // Registers the views and the ad with the ad view after the child views are filled in.
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setIconView(iconView);
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the terms in a web view inside an alert. Agree only dismisses the alert. DisAgree
     * writes the first-run flag back to true and closes every activity in the task, so the next
     * launch shows the terms again.
     */
    public void showTermsDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Are You Agree with our Terms and Conditions?");
        WebView view = new WebView(this);
        view.loadUrl("https://terms.example/policy");
        // Links followed inside the page load in the same web view. Returning true keeps the
        // system from handing them to another app.
        view.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        alertDialog.setView(view);
        alertDialog.setNegativeButton("DisAgree", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // commit writes synchronously, so the flag is stored before the task finishes.
                prefs.edit().putBoolean("firstRun", true).commit();
                ActivityCompat.finishAffinity(Home_Activity.this);
            }
        });
        // The dialog can't be dismissed without either button, since the flag is already false.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Does not call the superclass, so back never closes this screen directly. Leaving goes
     * through the exit dialog.
     */
    public void onBackPressed() {
        showExitDialog();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);

        prefs = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // A missing key reads as true, so a fresh install counts as a first run.
        isFirstRun = prefs.getBoolean("firstRun", true);
        if (isFirstRun) {
            Log.i("onCreate: ", "first time");
            // The flag is cleared and committed before the dialog appears, so the terms show only
            // once even if the app is killed while they are open. Only DisAgree sets the flag
            // back.
            prefsEditor.putBoolean("firstRun", false);
            prefsEditor.commit();
            showTermsDialog();
        }

        // Requests one native ad using the unit id from resources. When it loads, a fresh ad view
        // is inflated, filled and placed in the card as its only child.
        AdLoader.loadAd(this, 1, getResources().getString(R.string.native_advance), 0, new NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd nativeAd) {
                CardView framelayout = findViewById(R.id.cardview_native);
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_banner_native, null);
                populateNativeAd(nativeAd, adView);
                // Removing the old children first keeps a single ad in the card if this callback
                // fires again.
                framelayout.removeAllViews();
                framelayout.addView(adView);
            }
        });

        areaCalculatorButton = (ImageView) findViewById(R.id.area_calculator);
        levelButton = (ImageView) findViewById(R.id.lavel);
        displacementButton = (ImageView) findViewById(R.id.displacement);
        landAreaButton = (ImageView) findViewById(R.id.landarea);
        compassButton = (ImageView) findViewById(R.id.compass);
        rateButton = (ImageView) findViewById(R.id.rate);

        // Opens the measurement screen with isPolyline false, and only after the interstitial's
        // close callback runs.
        areaCalculatorButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InterstitialAdManager.companion.showAd(Home_Activity.this, Home_Activity.this, Home_Activity.this.getString(R.string.intrestitial_ad), new InterstitialAdManager.InterstitialAdManagerCompanion.OnAdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(Home_Activity.this, MeasurementActivity.class).putExtra("isPolyline", false);
                        Home_Activity.this.startActivity(intent);
                    }
                });
            }
        });
        levelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Home_Activity.this, Level.class);
                Home_Activity.this.startActivity(intent);
            }
        });
        compassButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Home_Activity.this, DigitalCompass.class);
                Home_Activity.this.startActivity(intent);
            }
        });
        // Opens the same measurement screen with isPolyline true and without an interstitial.
        displacementButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Home_Activity.this, MeasurementActivity.class).putExtra("isPolyline", true));
            }
        });
        // Like the area button, the land area screen opens only from the interstitial's close
        // callback.
        landAreaButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InterstitialAdManager.companion.showAd(Home_Activity.this, Home_Activity.this, Home_Activity.this.getString(R.string.intrestitial_ad), new InterstitialAdManager.InterstitialAdManagerCompanion.OnAdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(Home_Activity.this, LandArea_Measurement.class);
                        Home_Activity.this.startActivity(intent);
                    }
                });
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the app's store page through a market URI built from the package name.
                // When no app handles it, startActivity throws ActivityNotFoundException and a
                // toast is shown instead.
                Intent goToMarket = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + Home_Activity.this.getApplicationContext().getPackageName()));
                try {
                    Home_Activity.this.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Home_Activity.this, "No app store found!", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    protected void onDestroy() {
        super.onDestroy();
    }



    protected void onResume() {
        super.onResume();
    }
}
