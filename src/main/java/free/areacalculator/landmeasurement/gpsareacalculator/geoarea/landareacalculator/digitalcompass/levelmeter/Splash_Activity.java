/*
 * Launch screen that shows a progress bar for five seconds and then reveals a start button.
 * Tapping the button requests fine location when it is not yet granted. Once it is granted, a tap
 * shows an interstitial, and when the ad closes the home screen opens and the splash finishes.
 */
package free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;
import app.ads.InterstitialAdManager;

public class Splash_Activity extends Activity {

    Button startButton;
    String[] requiredPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
    ProgressBar progressBar;
    ImageView logoImage;
    /**
     * Milliseconds before the start button replaces the progress bar.
     */
    private final int splashDelayMillis = 5000;
    int progress = 0;
    private Handler handler = new Handler();
    private int retryCount = 0;
    int permissionRequestCode = 1;

    /**
     * Returns false at the first permission that is not granted. A null context, a null list or an
     * empty list gives true.
     */
    public static boolean hasPermissions(Context context, String... strArr) {
        if (!(context == null || strArr == null)) {
            for (String permission : strArr) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Does not call the superclass, so back does not close the splash.
     */
    public void onBackPressed() {
        this.handler.removeCallbacks(null);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        this.logoImage = (ImageView) findViewById(R.id.img);
        this.progressBar = (ProgressBar) findViewById(R.id.ProgressBar1);
        this.startButton = (Button) findViewById(R.id.start);
        this.progressBar.setVisibility(View.VISIBLE);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!Splash_Activity.hasPermissions(Splash_Activity.this, Splash_Activity.this.requiredPermissions)) {
                    // Asks for the missing permissions. This tap does not go on to the ad or the
                    // home screen.
                    ActivityCompat.requestPermissions(Splash_Activity.this, Splash_Activity.this.requiredPermissions, Splash_Activity.this.permissionRequestCode);
                } else {
                    InterstitialAdManager.companion.showAd(Splash_Activity.this, Splash_Activity.this, Splash_Activity.this.getString(R.string.intrestitial_ad), new InterstitialAdManager.InterstitialAdManagerCompanion.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            Splash_Activity.this.startActivity(new Intent(Splash_Activity.this, Home_Activity.class));
                            // Finishing the splash keeps it out of the back stack, so pressing
                            // back from the home screen does not return here.
                            Splash_Activity.this.finish();
                        }
                    });
                }
            }
        });
        // After the delay, the visibility change is posted to the field handler. Both handlers are
        // created in onCreate, so both run on the main thread's looper and can touch the views.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Splash_Activity.this.handler.post(new Runnable() {
                    public void run() {
                        Splash_Activity.this.progress += 5;
                        Splash_Activity.this.startButton.setVisibility(View.VISIBLE);
                        Splash_Activity.this.progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }, splashDelayMillis);
    }

    protected void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacks(null);
    }



    protected void onResume() {
        super.onResume();
    }
}
