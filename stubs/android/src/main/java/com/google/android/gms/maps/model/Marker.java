// Stand-in for play-services-maps (com.google.android.gms.maps.model), whose map is Google's renderer, loaded
// from the Google Play services app, which is not on this host (see SupportMapFragment). A marker
// GoogleMap.addMarker put on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
