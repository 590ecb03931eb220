/*
 * Shows a compass: an orientation sensor feeds heading readings to onSensorChanged, which prints
 * the rounded heading and turns the dial image to match, while a native ad is loaded into a card
 * on the same screen. The sensor listener is registered in onCreate, removed in onPause and
 * registered again in onResume, so readings arrive only while the screen is in the foreground. The
 * dial's rotation is animated from the angle held in currentAngle to the new one, so that field
 * must always hold the last target angle.
 */
package free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.compass;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import base.BaseActivity;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.R;
import app.ads.AdLoader;

public class DigitalCompass extends BaseActivity implements
        SensorEventListener {

    private ImageView compassImage;
    private TextView angleText;
    /**
     * Last rotation target of the dial in degrees, which is the negated heading; it starts at 0 so
     * the first animation begins from the unrotated image.
     */
    private float currentAngle = 0;
    private Sensor compassSensor;
    private SensorManager sensorManager;

    /**
     * The headline is always set, while the body, icon and call-to-action views are hidden when
     * the ad lacks that asset; the asset views are registered before setNativeAd, and only then is
     * the ad view made visible.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        TextView headline = (TextView) nativeAdView.findViewById(R.id.ad_headline);
        ImageView icon = (ImageView) nativeAdView.findViewById(R.id.ad_app_icon);
        TextView body = (TextView) nativeAdView.findViewById(R.id.ad_body);
        TextView callToAction = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);

        headline.setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            body.setVisibility(View.GONE);
        } else {
            body.setText(nativeAd.getBody());
        }

        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.GONE);
        } else {
            callToAction.setVisibility(View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(callToAction);
        }

        nativeAdView.setHeadlineView(headline);
        nativeAdView.setBodyView(body);
        nativeAdView.setIconView(icon);
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compass_activity);

        compassImage = (ImageView) findViewById(R.id.imageViewCompass);
        angleText = (TextView) findViewById(R.id.angle);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        compassSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // getDefaultSensor returns null on a device without an orientation sensor; in that case no
        // listener is registered here and the heading text never changes.
        if (compassSensor != null) {
            sensorManager.registerListener(this, compassSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }

        AdLoader.loadAd(this, 1, getResources().getString(
                R.string.native_advance), 0,
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(
                            NativeAd nativeAd) {
                        // The loaded ad view replaces whatever the card already holds, so a second
                        // load would not stack two ads.
                        CardView frameLayout = (CardView) findViewById(R.id.cardview_native);
                        NativeAdView nativeAdView = (NativeAdView) DigitalCompass.this
                                .getLayoutInflater().inflate(
                                        R.layout.admob_banner_native, null);
                        DigitalCompass.this
                                .populateNativeAdView(nativeAd, nativeAdView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(nativeAdView);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, compassSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the orientation sensor, values[0] is the azimuth in degrees from north, from 0 to
        // 360; rounding gives whole degrees, so 87.6 shows as "Heading: 88.0 degrees".
        float value = Math.round(event.values[0]);
        angleText.setText("Heading: " + Float.toString(value) + " degrees");
        // The dial turns opposite to the device so that its north mark keeps pointing north: a
        // heading of 90 rotates the image to -90.
        float newValue = -value;
        // A pivot of 0.5 relative to self on both axes is the image centre, and starting from
        // currentAngle avoids a jump back to 0 before each turn.
        RotateAnimation rotation = new RotateAnimation(currentAngle, newValue,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotation.setDuration(210);
        // Keeps the image at the end angle after the 210 ms animation instead of snapping back.
        rotation.setFillAfter(true);
        compassImage.startAnimation(rotation); // rotation of compassImage
        currentAngle = newValue;
    }

}
