// Stand-in for play-services-maps (com.google.android.gms.maps). The library is served, but its map is Google's
// renderer, which it loads at run time from the Google Play services app, and that app is not on this host: the
// real fragment would show no map and never call back. This fragment shows the GoogleMap stand-in's plain world
// map, and hands the map to the callback on the main thread, as the library does once its map is ready.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return map.createView(requireContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
