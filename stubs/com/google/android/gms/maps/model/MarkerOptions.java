// Stand-in for the Google Maps MarkerOptions (no renderer here): the title of a marker to add.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    String title;

    // No renderer places the marker, so the position is not kept.
    public MarkerOptions position(LatLng position) {
        return this;
    }

    // No renderer draws the icon, so it is not kept.
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
