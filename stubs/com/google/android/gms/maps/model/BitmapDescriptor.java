// Stand-in for the Google Maps BitmapDescriptor (no renderer here): an image handle that nothing draws.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
