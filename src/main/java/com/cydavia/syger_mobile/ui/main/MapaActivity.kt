package com.cydavia.syger_mobile.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cydavia.syger_mobile.databinding.ActivityMapaBinding

/**
 * The map screen opened from the new-event form. No map renderer is built here: the screen shows
 * its empty layout, and Back returns to the form, whose location stays as VariablesGlobales holds it.
 */
class MapaActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMapaBinding.inflate(layoutInflater).root)
    }
}
