/*
 * Lets the user measure either a path length or an enclosed area by tapping points on a Google
 * map. The intent extra read in onCreate fixes the mode, and onMapReady stores the map and asks
 * for the last known location, which is inserted as a marked point at index 0. Each map click
 * appends a point and a marker in step, then updateOverlays redraws the polyline or polygon from
 * the points after that location point, writes the total and refits the camera. Undo, the unit
 * switch and the draggable result panel all work on the same shared lists and totals.
 */
package free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.places.GeoDataClient
import com.google.android.gms.location.places.PlaceDetectionClient
import com.google.android.gms.location.places.Places
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.Task
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator

import java.math.RoundingMode
import java.text.DecimalFormat

import helper.PermissionHelper

import ids.ViewIds

/**
 * Acts as the map-ready, map-click, touch and switch listener itself, so all callbacks share the
 * fields below.
 */
class MeasurementActivity :
    AppCompatActivity(),
    OnMapReadyCallback, GoogleMap.OnMapClickListener, View.OnTouchListener,
    CompoundButton.OnCheckedChangeListener {

    private lateinit var mMap: GoogleMap
    /**
     * Points in click order, with the current-location point at index 0 when locationPoints is 1;
     * index i always pairs with markers[i].
     */
    private val latLngList: ArrayList<LatLng> = ArrayList()
    /**
     * Kept parallel to latLngList so undo can pop one entry from each and keep the pairs aligned.
     */
    private val markers: ArrayList<Marker> = ArrayList()

    private lateinit var geoDataClient: GeoDataClient

    private lateinit var placeDetectionClient: PlaceDetectionClient

    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Set only by a successful location result or by restoring saved state.
     */
    private lateinit var mLastKnownLocation: Location

    private var cameraPosition: CameraPosition? = null

    private lateinit var permission: PermissionHelper

    /**
     * At most one path is on the map at a time, because every redraw removes the previous one
     * first.
     */
    private var polyline: Polyline? = null

    private var polygon: Polygon? = null

    /**
     * Read once from the intent: true sums path length, false computes area; it also picks which
     * total the unit switch formats.
     */
    private var isPolyline = false

    /**
     * Last path total in metres, kept so the unit switch can reformat it without recomputing.
     */
    private var distance = 0.0

    /**
     * Last area in square metres, reused by the unit switch.
     */
    private var area = 0.0

    // 1 once the current-location point stands at index 0 of latLngList, else 0.
    private var locationPoints = 0

    /**
     * The offset from the panel's corner to the finger, set on ACTION_DOWN and added to later raw
     * positions so the panel does not jump under the finger.
     */
    private var touchOffsetX: Float? = null
    private var touchOffsetY: Float? = null
    private var touchState: Int? = null

    private val locationPermissions = arrayOf(
         Manifest.permission.ACCESS_COARSE_LOCATION,
         Manifest.permission.ACCESS_FINE_LOCATION
    )

    private val requestCode = 101

    /**
     * Camera target used only when no last location can be read.
     */
    private val defaultLocation = LatLng(-33.8523341, 151.2106085)

    private val tag = MeasurementActivity::class.java.simpleName

    /**
     * Shared by the found-location and fallback camera moves, converted to Float at each use.
     */
    private val defaultZoom = 15

    private val cameraPositionKey = "camera_position"

    private val locationKey = "location"

    /**
     * With "#.##" and FLOOR, values are cut to at most two decimals and trailing zeros are
     * dropped: 12.349 shows as 12.34 and 3.10 as 3.1.
     */
    private fun createDecimalFormat(): DecimalFormat {
        val decimalFormat = DecimalFormat("#.##")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat
    }

    /**
     * With locationPoints 1 and only the location point present, neither shape branch runs and the
     * panel and switch are hidden; one clicked point is enough to show them.
     */
    private fun updateOverlays() {
        // A shape needs a point after the current-location point, if there is one.
        if (isPolyline && latLngList.size > locationPoints) {
            polygon?.remove()
            findViewById<ConstraintLayout>(ViewIds.resultPanel).visibility = View.VISIBLE
            findViewById<Switch>(ViewIds.unitSwitch).visibility = View.VISIBLE
            drawPolyline()
        } else if (!isPolyline && latLngList.size > locationPoints) {
            polyline?.remove()
            findViewById<ConstraintLayout>(ViewIds.resultPanel).visibility = View.VISIBLE
            findViewById<Switch>(ViewIds.unitSwitch).visibility = View.VISIBLE
            drawAreaPolygon()
        } else {
            findViewById<ConstraintLayout>(ViewIds.resultPanel).visibility = View.GONE
            findViewById<Switch>(ViewIds.unitSwitch).visibility = View.GONE
        }
    }

    /**
     * Rebuilds the polygon from scratch on each change rather than editing it; with one or two
     * points the shape encloses nothing and the area reads 0 m².
     */
    private fun drawAreaPolygon() {
        val polygonOptions = PolygonOptions()
            .addAll(latLngList.subList(locationPoints, latLngList.size))
            .strokeColor(Color.RED)
            .fillColor(Color.GRAY)
        polygon?.remove()
        polygon = mMap.addPolygon(polygonOptions)
        // The area uses the same points as the drawn polygon and leaves out the current-location
        // point. The polygon closes back to its first point, so three clicks give
        // a triangle.
        area = SphericalUtil.computeArea(latLngList.subList(locationPoints, latLngList.size))
        findViewById<TextView>(ViewIds.resultText).text = "${createDecimalFormat().format(area)} m\u00B2"
    }

    /**
     * Sums the great-circle length of each leg between consecutive clicked points, so three points
     * give two legs.
     */
    private fun drawPolyline() {
        val polylineOptions = PolylineOptions().addAll(latLngList.subList(locationPoints, latLngList.size))
        polyline?.remove()
        polyline = mMap.addPolyline(polylineOptions)

        // The current-location point is left out because it is not a measured one.
        val pointsIn = latLngList.subList(locationPoints, latLngList.size)

        // Reset before summing so that a redraw after an add or an undo does not pile onto the old
        // total.
        distance = 0.0

        // The range stops at size - 2 so pointsIn[i + 1] stays in bounds; for a single point 0..-1
        // is empty and the distance stays 0.
        for (i in 0..pointsIn.size - 2) {
            distance += SphericalUtil.computeDistanceBetween(pointsIn[i], pointsIn[i + 1])
        }

        findViewById<TextView>(ViewIds.resultText).text = createDecimalFormat().format(distance) + " m"
    }

    /**
     * Permission is checked at runtime through hasPermissions, so the lint warning is suppressed
     * here.
     */
    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        // Asks only when the permissions are held; the result arrives later in
        // onLastLocationResult, with the listener tied to this activity.
        try {
            if (permission.hasPermissions()) {
                val locationResult = mFusedLocationProviderClient.lastLocation
                locationResult.addOnCompleteListener(this) { task -> onLastLocationResult(task) }
            }
        } catch (e: SecurityException) {

        }
    }

    /**
     * Runs on the main thread after the fused provider answers, so mMap is already set by
     * onMapReady or by an earlier locate press.
     */
    private fun onLastLocationResult(task: Task<Location>) {
        // A successful task can still carry a null result when the device has no cached fix, so
        // both checks are needed.
        if (task.isSuccessful && task.result != null) {
            mLastKnownLocation = task.result!!
            mMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        mLastKnownLocation.latitude,
                        mLastKnownLocation.longitude
                    ), defaultZoom.toFloat()
                )
            )
            // This goes before any clicked points, because every measurement skips it. A second
            // locate press replaces it and its marker.
            if (locationPoints == 1) {
                // The old location point and its marker are removed together so the two lists stay
                // paired.
                latLngList.removeAt(0)
                markers.removeAt(0).remove()
            }
            // Set before any later click, so labels, undo and both shapes skip index 0 from then
            // on.
            locationPoints = 1
            latLngList.add(0, LatLng(mLastKnownLocation.latitude, mLastKnownLocation.longitude))
            markers.add(0,
                mMap.addMarker(
                    MarkerOptions()
                        .position(LatLng(mLastKnownLocation.latitude, mLastKnownLocation.longitude))
                        .title("Current Location").icon(BitmapDescriptorFactory.defaultMarker(210f))
                )
            )
        } else {
            // On failure no point is added and locationPoints keeps its previous value.
            Log.d(tag, "Current location is null. Using defaults.")
            Log.e(tag, "Exception: %s", task.exception)
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, defaultZoom.toFloat()))
            mMap.uiSettings.setMyLocationButtonEnabled(false)
            Toast.makeText(this, "Unable to find location!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a green bubble icon whose text is the point label, so the number is part of the
     * marker image.
     */
    private fun createMarkerOptions(latLng: LatLng?): MarkerOptions {
        val iconFactory = IconGenerator(this)
        iconFactory.setColor(ContextCompat.getColor(this, R.color.green))
        iconFactory.setTextAppearance(this, com.google.maps.android.R.style.amu_Bubble_TextAppearance_Light)
        // The label counts the points added after the current-location point. The new point is not
        // yet in latLngList when this runs, so the label is one less than the size that point will
        // give. The first click therefore reads "N 0".
        return MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon("N ${latLngList.size - locationPoints}"))).position(latLng)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The order matters: the mode flag and permission helper come first, then the clients and the
     * map fragment, and handlers that use mMap rely on onMapReady having fired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_measurement)
        permission =
            PermissionHelper(this, locationPermissions, requestCode)

        isPolyline = intent.extras?.get("isPolyline") as Boolean

        MaterialDialog.Builder(this)
            .title("How to Use")
            .content(R.string.how_to_use_distance, true)
            .positiveText("OK")
            .positiveColor(Color.GREEN).show()

        // Saved state is only restored when the permissions are already granted.
        if (!permission.hasPermissions()) permission.request()
        else {
            savedInstanceState?.let {
                try {
                    // A missing key makes !! throw, which the catch below prints.
                    mLastKnownLocation = it.getParcelable(locationKey)!!
                    cameraPosition = it.getParcelable(cameraPositionKey)!!
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
        }
        geoDataClient = Places.getGeoDataClient(this)

        placeDetectionClient = Places.getPlaceDetectionClient(this)

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        val mapFragment =
            supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady is called later, once the map is ready.
        mapFragment.getMapAsync(this)

        findViewById<ImageView>(ViewIds.undoButton).setOnClickListener { view -> onUndoClick(view) }

        // Setting a click listener makes the panel clickable, so its own touch handling takes the
        // ACTION_DOWN that onTouch returns false for, and later MOVE events keep reaching onTouch.
        findViewById<ConstraintLayout>(ViewIds.resultPanel).setOnClickListener { view -> onNoOpClick(view) }
        findViewById<ConstraintLayout>(ViewIds.resultPanel).setOnTouchListener(this)

        findViewById<Switch>(ViewIds.unitSwitch).setOnCheckedChangeListener(this)

        findViewById<TextView>(ViewIds.normalButton).setOnClickListener { view ->
            onNormalMapClick(view)
        }
        findViewById<TextView>(ViewIds.satelliteButton).setOnClickListener { view ->
            onSatelliteMapClick(view)
        }
        findViewById<TextView>(ViewIds.hybridButton).setOnClickListener { view ->
            onHybridMapClick(view)
        }
        findViewById<TextView>(ViewIds.terrainButton).setOnClickListener { view ->
            onTerrainMapClick(view)
        }
        // Each press fetches the location again and replaces the earlier location point.
        findViewById<ImageView>(ViewIds.locateButton).setOnClickListener { view -> onLocateClick(view) }
    }

    private fun onUndoClick(view: View) {
        // Undo stops at the current-location point, so it never removes it or its marker.
        // latLngList and markers are popped together, so their indices stay paired.
        if (latLngList.size > locationPoints) {
            latLngList.removeAt(latLngList.size - 1)
            markers[markers.size - 1].remove()
            markers.removeAt(markers.size - 1)
            updateOverlays()
            fitCameraToPoints(mMap, latLngList)
        }
    }

    private fun onNoOpClick(view: View) {

    }

    private fun onNormalMapClick(view: View) {
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
    }

    private fun onSatelliteMapClick(view: View) {
        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
    }

    private fun onHybridMapClick(view: View) {
        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID)
    }

    private fun onTerrainMapClick(view: View) {
        mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN)
    }

    /**
     * Without permission it only asks; a grant then calls requestLastLocation through
     * onRequestPermissionsResult.
     */
    private fun onLocateClick(view: View) {
        if (permission.hasPermissions()) {
            requestLastLocation()
        } else permission.request()
    }

    /**
     * Clicks are only listened to from here on, so onMapClick never runs before mMap is assigned.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.setOnMapClickListener(this)
        requestLastLocation()
    }

    /**
     * A null latLng adds nothing but still redraws and refits.
     */
    override fun onMapClick(latLng: LatLng?) {

        if (latLng != null) {
            latLngList.add(LatLng(latLng.latitude, latLng.longitude))
            markers.add(
                mMap.addMarker(
                    createMarkerOptions(LatLng(latLng.latitude, latLng.longitude))
                )
            )
            markers[markers.size - 1].showInfoWindow()
        }
        updateOverlays()
        // The camera fit uses the whole list, so it includes the current-location point that the
        // shapes leave out.
        fitCameraToPoints(mMap, latLngList)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The received requestCode and grant results are passed to the helper to decide between
        // fetching the location and showing a toast.
        if (permission.isGranted(requestCode, grantResults)) requestLastLocation()
        else Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show()
    }

    // Lets the result panel be dragged around the screen.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Example: panel x 100 and finger rawX 150 give offset -50; when the finger moves to 200,
        // x becomes 150, keeping the same grip point.
        event!!.let {
            when(it.actionMasked){

                MotionEvent.ACTION_MOVE -> {
                    v!!.y = it.rawY + (touchOffsetY!!)
                    v.x = it.rawX + (touchOffsetX!!)
                    touchState = MotionEvent.ACTION_MOVE
                    Log.d("touch", touchOffsetX.toString() + " " + touchOffsetY.toString())
                }
                MotionEvent.ACTION_DOWN -> {
                    touchOffsetX = (v!!.x - it.rawX)
                    touchOffsetY = (v.y - it.rawY)
                    touchState = MotionEvent.ACTION_DOWN
                    Log.d("touch", touchOffsetX.toString() + " " + touchOffsetY.toString())
                }
                // Both paths return false, so the up event is never consumed here; only actions
                // other than down, move and up return true.
                MotionEvent.ACTION_UP -> {
                    touchState?.let {
                        if(it == MotionEvent.ACTION_MOVE)
                            return false
                    }
                    return false
                }
                else -> return true
            }
        }
        // Reached after ACTION_DOWN and ACTION_MOVE, which do not return inside the when.
        return false
    }

    /**
     * With a null or empty list nothing happens; a single point gives bounds of zero size centred
     * on it.
     */
    private fun fitCameraToPoints(googleMap: GoogleMap, list: List<LatLng>?) {
        if (list?.isEmpty() == false) {
            val builder = LatLngBounds.builder()
            list.size.let {
                for (i in 0 until it) {
                    builder.include(list[i])
                }
            }
            val bounds = builder.build()
            val displayMetrics = DisplayMetrics()
            // The full display size is passed with 80 px padding as the area the bounds must fit
            // into.
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            val width = displayMetrics.widthPixels
            try {
                // The fit animation runs first, and only when it finishes does a second animation
                // tilt and rotate the view to 45 degrees; any exception from the camera update is
                // logged.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, 80), object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        googleMap.animateCamera(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition.Builder(
                                    googleMap.cameraPosition
                                ).bearing(45f).tilt(45f).build()
                            )
                        )
                    }

                    // A cancelled fit leaves the camera where it stopped, with no tilt or
                    // rotation.
                    override fun onCancel() {

                    }


                })
            } catch (e: Exception) {
                Log.d("map", e.toString())
            }

        }
    }

    /**
     * The stored value stays in metres (square metres for an area); each toggle shows it in the
     * chosen unit, so 1500 m shows as 1.5 km and back again. A later redraw shows metres.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Example for an area: 2,345,678 m² divided by 1,000,000 is 2.345678, which FLOOR shows as
        // 2.34 km².
        if(isPolyline){
            findViewById<Switch>(ViewIds.unitSwitch).apply {
                if (!isChecked) {
                    text = "Meters"
                    this@MeasurementActivity.findViewById<TextView>(ViewIds.resultText).text =
                        createDecimalFormat().format(distance) + " m"
                } else {
                    text = "Kilometers"
                    this@MeasurementActivity.findViewById<TextView>(ViewIds.resultText).text =
                        createDecimalFormat().format(distance / 1000) + " km"
                }
            }
        }else{
            findViewById<Switch>(ViewIds.unitSwitch).apply {
                if (!isChecked) {
                    text = "Meters"
                    this@MeasurementActivity.findViewById<TextView>(ViewIds.resultText).text =
                        createDecimalFormat().format(area) + " m\u00B2"
                }else {
                    text = "Kilometers"
                    this@MeasurementActivity.findViewById<TextView>(ViewIds.resultText).text =
                        createDecimalFormat().format(area / 1000000) + " km\u00B2"
                }
            }


        }
    }
}
