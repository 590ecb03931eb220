// Stand-in for the Google Maps Marker (no renderer here): keeps its position, title and info-window state for tests.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final List<Marker> owner;
    private boolean infoWindowShown;

    // owner is the map's marker list; the marker takes itself out of it when removed.
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.position = options.position;
        this.title = options.title;
        this.owner = owner;
    }

    // Removes the marker from its map.
    public void b() {
        owner.remove(this);
        infoWindowShown = false;
    }

    // Shows the marker's info window.
    public void c() {
        infoWindowShown = true;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
