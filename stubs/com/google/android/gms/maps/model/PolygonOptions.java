// Stand-in for the Google Maps PolygonOptions (no renderer here): the points of a polygon to add.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();

    // Adds the points; they are copied, so later changes to the caller's list do not reach the polygon.
    public PolygonOptions addAll(List<LatLng> points) {
        this.points.addAll(points);
        return this;
    }

    // No renderer draws the stroke colour, so it is not kept.
    public PolygonOptions strokeColor(int strokeColor) {
        return this;
    }

    // No renderer draws the fill colour, so it is not kept.
    public PolygonOptions fillColor(int fillColor) {
        return this;
    }
}
