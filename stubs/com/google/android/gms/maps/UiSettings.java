// Stand-in for the Google Maps UiSettings (no renderer here): keeps the my-location button switch for tests.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    // Turns the my-location button on or off.
    public void a(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
