// Stand-in for play-services-maps (com.google.android.gms.maps.model), whose map is Google's renderer, loaded
// from the Google Play services app, which is not on this host (see SupportMapFragment). A point on the map, in
// degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
