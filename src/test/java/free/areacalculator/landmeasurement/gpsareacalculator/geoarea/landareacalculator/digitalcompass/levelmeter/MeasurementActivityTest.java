/*
 * Drives MeasurementActivity under Robolectric. Each test starts it with an isPolyline extra,
 * takes the GoogleMap from the map fragment, taps points, and reads back markers, shapes and the
 * result text in metres or kilometres. Permission and the last known location are set before
 * start, because the screen looks for the device's position as it opens.
 */
package free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeasurementActivityTest {
    private MeasurementActivity activity;
    private GoogleMap map;

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void setDeviceLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Starts the screen as Home does and takes the map that the renderer hands it. */
    private void start(boolean isPolyline) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeasurementActivity.class).putExtra("isPolyline", isPolyline);
        // setup takes the activity through create, start and resume before the map is asked for.
        activity = Robolectric.buildActivity(MeasurementActivity.class, intent).setup().get();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        // Idling the main looper lets the map callback run, so map is set before any test taps.
        idle();
    }

    private void startAtLocation(boolean isPolyline) {
        grantLocation();
        // The last known location at 10, 20 is what gives these tests their Current Location
        // marker.
        setDeviceLocation(10, 20);
        start(isPolyline);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(double latitude, double longitude) {
        map.click(new LatLng(latitude, longitude));
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.result_text)).getText().toString();
    }

    private void setKilometres(boolean checked) {
        ((Switch) activity.findViewById(R.id.unit_switch)).setChecked(checked);
    }

    @Test
    public void opensWithHowToUseAndTellsWhenPermissionIsDenied() {
        start(true);

        assertEquals("How to Use", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        // 101 is the request code the screen uses to ask for location.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);

        // -1 is PackageManager.PERMISSION_DENIED, so this answers the request as refused.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertEquals("Permission Denied!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locatesTheDeviceOrSaysItCannot() {
        grantLocation();
        start(true);
        // Permission is granted but no last known location is set, so the screen says so and adds
        // no marker.
        assertEquals("Unable to find location!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, map.getMarkers().size());
        tap(10, 20);
        tap(10.001, 20);
        // 0.001 degree of latitude along a meridian is about 111.19 m.
        assertEquals("111.19 m", result());

        setDeviceLocation(10, 21);
        activity.findViewById(R.id.locate).performClick();
        idle();
        // Locating twice still leaves three markers in all: two taps plus one Current Location.
        activity.findViewById(R.id.locate).performClick();
        idle();

        assertEquals(3, map.getMarkers().size());
        assertEquals("Current Location", map.getMarkers().get(2).getTitle());
        assertEquals(new LatLng(10, 21), map.getCameraPosition().target);
        assertEquals(15f, map.getCameraPosition().zoom, 0f);
        tap(10.002, 20);
        // Going from 10 to 10.002 gives twice 111.19 m, so the located point is not part of the
        // measured line.
        assertEquals("222.39 m", result());
    }

    @Test
    public void distanceModeMeasuresTheTappedLineAndUndoes() {
        startAtLocation(true);
        tap(10, 20);
        tap(10.001, 20);

        // The three markers are Current Location and the two taps, and one two-point polyline
        // joins the taps.
        assertEquals(3, map.getMarkers().size());
        assertEquals(1, map.getPolylines().size());
        assertEquals(2, map.getPolylines().get(0).getPoints().size());
        assertEquals("111.19 m", result());
        setKilometres(true);
        // 111.19 m shown in kilometres to two places.
        assertEquals("0.11 km", result());
        tap(10.002, 20);
        // Adding a third point and undoing it must give back the first distance.
        activity.findViewById(R.id.undo).performClick();
        setKilometres(false);
        assertEquals("111.19 m", result());

        activity.findViewById(R.id.undo).performClick();
        assertEquals(2, map.getMarkers().size());
        // With one tapped point left there is no line, so the distance is 0 m.
        assertEquals("0 m", result());
        activity.findViewById(R.id.undo).performClick();
        // The second of these undoes with no tapped point left, and it must leave the location
        // marker in place.
        activity.findViewById(R.id.undo).performClick();
        assertEquals(1, map.getMarkers().size());
        assertEquals("Current Location", map.getMarkers().get(0).getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.result_panel).getVisibility());
    }

    @Test
    public void areaModeMeasuresTheTappedPolygon() {
        startAtLocation(false);
        tap(10, 20);
        tap(10, 20.01);
        tap(10.01, 20);

        // Area mode draws one polygon through the three taps and no polyline.
        assertEquals(1, map.getPolygons().size());
        assertEquals(3, map.getPolygons().get(0).getPoints().size());
        assertEquals(0, map.getPolylines().size());
        // About half of 1112 m times 1095 m, the legs of 0.01 degree of latitude and of longitude
        // at 10 degrees north.
        assertEquals("608825.22 m\u00B2", result());
        setKilometres(true);
        assertEquals("0.6 km\u00B2", result());
        // Adding a fourth corner and undoing it must restore the triangle's area.
        tap(10.01, 20.01);
        activity.findViewById(R.id.undo).performClick();
        setKilometres(false);
        assertEquals("608825.22 m\u00B2", result());
    }

    @Test
    public void mapTypeButtonsAndDraggingThePanel() {
        startAtLocation(true);
        // Each button id is paired with the map type it should set; NORMAL comes last so the
        // change back from TERRAIN is seen.
        int[][] buttons = {{R.id.satellite, GoogleMap.MAP_TYPE_SATELLITE}, {R.id.hybrid, GoogleMap.MAP_TYPE_HYBRID},
                {R.id.terrain, GoogleMap.MAP_TYPE_TERRAIN}, {R.id.normal, GoogleMap.MAP_TYPE_NORMAL}};
        for (int[] button : buttons) {
            activity.findViewById(button[0]).performClick();
            assertEquals(button[1], map.getMapType());
        }

        View panel = activity.findViewById(R.id.result_panel);
        float x = panel.getX();
        float y = panel.getY();
        long now = SystemClock.uptimeMillis();
        // A down at 100,100 and a move to 160,130 is a drag of 60 by 30, which the panel must
        // follow exactly.
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 160, 130, 0));
        assertEquals(x + 60, panel.getX(), 0.01f);
        assertEquals(y + 30, panel.getY(), 0.01f);
    }
}
