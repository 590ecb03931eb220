/*
 * Robolectric tests for the measuring tools: the land area input screen and its result screen, the
 * compass and the level. calculate() picks a unit mode, fills one set of side fields and presses
 * Calculate. It then checks that the started intent targets Land_measuresecond, builds that screen
 * from the same intent and returns its text, so each area test exercises both screens. The sensor
 * tests register a fake sensor with the application's SensorManager before the activity is built.
 * They then push readings to every registered listener and read the resulting text and rotation.
 */
package free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.compass.DigitalCompass;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.landarea.LandArea_Measurement;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.landarea.Land_measuresecond;
import free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter.level.Level;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** Fills the given fields, presses Calculate and returns the result screen's text. */
    private static String calculate(LandArea_Measurement input, int mode, int[] ids, String value) {
        // Selects the unit mode before the fields are filled; metre and inch modes use different
        // field ids.
        input.findViewById(mode).performClick();
        for (int id : ids) {
            ((EditText) input.findViewById(id)).setText(value);
        }
        input.findViewById(R.id.btn).performClick();
        // Robolectric does not launch the next activity itself, so the result screen is built by
        // hand from the captured intent.
        Intent result = shadowOf(input).getNextStartedActivity();
        assertEquals(Land_measuresecond.class.getName(), result.getComponent().getClassName());
        Activity second = Robolectric.buildActivity(Land_measuresecond.class, result).setup().get();
        return ((TextView) second.findViewById(R.id.text1)).getText().toString();
    }

    private static LandArea_Measurement landArea() {
        return Robolectric.buildActivity(LandArea_Measurement.class).setup().get();
    }

    @Test
    public void metreSidesGiveSquareMetresAndCentimetres() {
        String text = calculate(landArea(), R.id.met, new int[]{R.id.edita, R.id.editb, R.id.editc, R.id.editd}, "10");
        // Four sides of 10 m give 100.0 m2, and 100 × 10,000 cm2 per m2 gives 1000000.0 cm2.
        assertEquals("Land Area is:   \n100.0 m2\n1000000.0 cm2", text);
    }

    @Test
    public void feetSidesGiveSquareFeetYardsAndInches() {
        String text = calculate(landArea(), R.id.inc, new int[]{R.id.edita1, R.id.editc1, R.id.edite1, R.id.editg1}, "10");
        // 100 ft2 is 100 / 9 yd2 and 100 × 144 = 14400 in2; the yd2 text is built from the same
        // double division, so its digits match Double.toString exactly.
        assertEquals("Land Area is:    \n100.0 ft2\n" + (100 / 9.0) + "  yd2\n14400.0  in2", text);
    }

    @Test
    public void inchesAreTurnedIntoFeetFirst() {
        LandArea_Measurement input = landArea();
        // The feet fields are filled here, and calculate() then fills the inch fields with 6, so
        // every side is 5 ft 6 in = 5.5 ft.
        input.findViewById(R.id.inc).performClick();
        for (int id : new int[]{R.id.edita1, R.id.editc1, R.id.edite1, R.id.editg1}) {
            ((EditText) input.findViewById(id)).setText("5");
        }
        String text = calculate(input, R.id.inc, new int[]{R.id.editb1, R.id.editd1, R.id.editf1, R.id.edith1}, "6");
        // With all four sides equal, the area is the side squared: 5.5 × 5.5 = 30.25 ft2.
        assertTrue(text, text.contains("\n30.25 ft2\n"));
    }

    @Test
    public void emptyFieldsAskForValuesAndResultButtonReturns() {
        LandArea_Measurement input = landArea();
        input.findViewById(R.id.btn).performClick();
        // With every field empty, Calculate shows this prompt.
        assertEquals("Enter Value", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.edita, R.id.editb, R.id.editc, R.id.editd}) {
            ((EditText) input.findViewById(id)).setText(".");
        }
        input.findViewById(R.id.btn).performClick();
        // A lone "." in each field is also answered with a toast, which makes two toasts in all.
        assertEquals(2, ShadowToast.shownToastCount());

        // Set before the result screen is built, so it is in metre mode regardless of earlier
        // clicks.
        LandArea_Measurement.isInchMode = false;
        // The extras "key" and "ke" are supplied directly, which reaches the result screen without
        // going through the input flow.
        Intent intent = new Intent(input, Land_measuresecond.class).putExtra("key", 1.0).putExtra("ke", 2.0);
        Activity second = Robolectric.buildActivity(Land_measuresecond.class, intent).setup().get();
        // btn1 goes back: it starts the input screen again and finishes the result screen.
        second.findViewById(R.id.btn1).performClick();
        assertEquals(LandArea_Measurement.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    private static SensorManager sensors(int type) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The shadow sensor must be added before the activity is built, so that the activity's
        // getDefaultSensor lookup finds it.
        shadowOf(manager).addSensor(ShadowSensor.newInstance(type));
        return manager;
    }

    private static SensorEvent event(int type, float... values) {
        // Events are assembled with SensorEventBuilder because SensorEvent has no public
        // constructor.
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(values).build();
    }

    @Test
    public void compassShowsTheOrientationSensorsHeading() {
        SensorManager manager = sensors(Sensor.TYPE_ORIENTATION);
        ShadowSensorManager sensors = shadowOf(manager);
        DigitalCompass compass = Robolectric.buildActivity(DigitalCompass.class).setup().get();
        // During setup, the compass registers itself as the listener for the orientation sensor.
        assertTrue(sensors.hasListener(compass, manager.getDefaultSensor(Sensor.TYPE_ORIENTATION)));

        sensors.sendSensorEventToListeners(event(Sensor.TYPE_ORIENTATION, 90f, 0f, 0f));

        // An azimuth of 90 in values[0] shows as the heading.
        assertEquals("Heading: 90.0 degrees", ((TextView) compass.findViewById(R.id.angle)).getText().toString());
        RotateAnimation rotation = (RotateAnimation) compass.findViewById(R.id.imageViewCompass).getAnimation();
        // The compass image turns by the negative heading, -90°. RotateAnimation exposes no
        // getter, so the target angle is read from its private field.
        assertEquals(-90f, (float) ReflectionHelpers.getField(rotation, "mToDegrees"), 0f);
    }

    @Test
    public void levelShowsTiltWhileResumed() {
        ShadowSensorManager sensors = shadowOf(sensors(Sensor.TYPE_ACCELEROMETER));
        // The controller is kept so the activity can be paused later.
        ActivityController<Level> controller = Robolectric.buildActivity(Level.class).setup();
        Level level = controller.get();

        // Equal y and z readings of 9.81 put the tilt at 45° on X, and a zero x reading gives 0°
        // on Y.
        sensors.sendSensorEventToListeners(event(Sensor.TYPE_ACCELEROMETER, 0f, 9.81f, 9.81f));
        assertEquals("X: 45.0 degrees\nY: 0.0 degrees", ((TextView) level.findViewById(R.id.tilt)).getText().toString());
        // Moving the 9.81 to a negative x reading gives -45° on Y, so the sign follows the x
        // value.
        sensors.sendSensorEventToListeners(event(Sensor.TYPE_ACCELEROMETER, -9.81f, 0f, 9.81f));
        assertEquals("X: 0.0 degrees\nY: -45.0 degrees", ((TextView) level.findViewById(R.id.tilt)).getText().toString());

        // Pausing unregisters the level's listener, so readings are taken only while the screen is
        // resumed.
        controller.pause();
        assertFalse(sensors.hasListener(level));
    }
}
