package com.cydavia.syger_mobile.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.ActivityMapaBinding
import com.cydavia.syger_mobile.util.VariablesGlobales
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The new event's place picker, opened from the new-event form. A tap on the map marks that place
 * and keeps its latitude and longitude in VariablesGlobales, which the form sends with the event.
 * Back returns to the form.
 */
class MapaActivity : AppCompatActivity(), OnMapReadyCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMapaBinding.inflate(layoutInflater).root)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.setOnMapClickListener { latLng ->
            googleMap.clear()
            googleMap.addMarker(MarkerOptions().position(latLng))
            VariablesGlobales.setLatitud(latLng.latitude.toString())
            VariablesGlobales.setLogitud(latLng.longitude.toString())
        }
    }
}
