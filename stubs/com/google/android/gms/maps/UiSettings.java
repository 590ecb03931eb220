// Stand-in for the Google Maps UiSettings (no renderer here): there is no my-location button to switch.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    // Turns the my-location button on or off; no renderer shows it.
    public void a(boolean enabled) {
    }
}
