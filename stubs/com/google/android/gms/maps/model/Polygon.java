// Stand-in for the Google Maps Polygon (no renderer here): keeps its points for tests.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<LatLng> points;
    private final List<Polygon> owner;

    // owner is the map's polygon list; the polygon takes itself out of it when removed.
    public Polygon(PolygonOptions options, List<Polygon> owner) {
        this.points = new ArrayList<>(options.points);
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
