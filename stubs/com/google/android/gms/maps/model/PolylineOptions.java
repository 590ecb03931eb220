// Stand-in for the Google Maps PolylineOptions (no renderer here): the points of a polyline to add.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();

    // Adds the points; they are copied, so later changes to the caller's list do not reach the line.
    public PolylineOptions addAll(List<LatLng> points) {
        this.points.addAll(points);
        return this;
    }
}
