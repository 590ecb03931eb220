// Stand-in for the Google Maps OnMapReadyCallback (no renderer here): told when the map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
