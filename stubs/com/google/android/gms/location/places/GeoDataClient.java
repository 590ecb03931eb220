// Stand-in for the Play services Places GeoDataClient (no Play services here): the app only holds it.
package com.google.android.gms.location.places;

public class GeoDataClient {
}
