// Stand-in for the Google Maps PolygonOptions (no renderer here): the points and colours of a polygon to add.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int strokeColor = 0xFF000000;
    int fillColor = 0x00000000;

    // Adds the points; they are copied, so later changes to the caller's list do not reach the polygon.
    public PolygonOptions c(List<LatLng> points) {
        this.points.addAll(points);
        return this;
    }

    // Sets the stroke colour.
    public PolygonOptions x(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    // Sets the fill colour.
    public PolygonOptions m(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }
}
