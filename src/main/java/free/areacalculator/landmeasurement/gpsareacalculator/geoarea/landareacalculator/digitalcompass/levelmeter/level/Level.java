package free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.level;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.R;

/**
 * Spirit level: shows the device's tilt about its X and Y axes, worked out from the
 * accelerometer.
 */
public class Level extends BaseActivity implements SensorEventListener {

    /**
     * Shows the rounded tilt angles, for example "X: 45.0 degrees", because Float.toString keeps
     * one decimal.
     */
    private TextView tiltText;
    private Sensor accelerometer;
    private SensorManager sensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level);

        tiltText = (TextView) findViewById(R.id.tilt);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops sensor updates while the screen is not in front. onResume registers again.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Lying flat, gravity is all on Z and both tilts are 0; standing upright on its bottom
        // edge, gravity is on Y and the tilt about X is 90.
        float tiltX = Math.round(Math.toDegrees(Math.atan2(y, z)));
        // Uses x against z, so tilting toward the right or left edge gives the tilt about Y, with
        // the same range and rounding.
        float tiltY = Math.round(Math.toDegrees(Math.atan2(x, z)));
        tiltText.setText("X: " + Float.toString(tiltX) + " degrees\nY: " + Float.toString(tiltY) + " degrees");
    }
}
