// Stand-in for the Google Maps UiSettings (no renderer here): there is no my-location button to switch.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    // No renderer shows the my-location button.
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
