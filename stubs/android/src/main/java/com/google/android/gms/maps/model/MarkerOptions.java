// Stand-in for play-services-maps (com.google.android.gms.maps.model), whose map is Google's renderer, loaded
// from the Google Play services app, which is not on this host (see SupportMapFragment). Where a marker goes,
// handed to GoogleMap.addMarker.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
