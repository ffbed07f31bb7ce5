// Stand-in for play-services-maps (com.google.android.gms.maps), whose map is Google's renderer, loaded from the
// Google Play services app, which is not on this host (see SupportMapFragment). Called with the map once
// SupportMapFragment has it ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
