// Stand-in for the Google Maps Marker (no renderer here): keeps its title for tests.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final String title;
    private final List<Marker> owner;

    // owner is the map's marker list; the marker takes itself out of it when removed.
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.title = options.title;
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }

    // No renderer draws the info window.
    public void showInfoWindow() {
    }

    public String getTitle() {
        return title;
    }
}
