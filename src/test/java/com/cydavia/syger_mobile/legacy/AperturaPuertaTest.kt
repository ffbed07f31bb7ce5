/*
 * Opens the gate screen from the visits menu. It checks that each gate button sends an opening,
 * and that the server records the openings in order. It also checks that, with the server stopped,
 * the events screen and the gate screen each show their own load error.
 */
package com.cydavia.syger_mobile.legacy

import android.widget.TextView
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.ui.main.AperturaPuertaActivity
import com.cydavia.syger_mobile.ui.main.EventosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The gate of the visits menu (item 8), and what the legacy screens show when the server is unreachable. */
class AperturaPuertaTest : LegacyTest() {

    @Test
    fun openTheGateForEntryAndForExit() {
        openVisitsItem("ABRIR PLUMA")
        val puerta = started<AperturaPuertaActivity>()
        val entrada = puerta.findViewById<TextView>(R.id.btnEntradaAp)
        val salida = puerta.findViewById<TextView>(R.id.btnSalidaAp)

        entrada.performClick()
        accept(alert("Se abrió la pluma de entrada"))
        assertTrue(entrada.isEnabled)

        salida.performClick()
        // The exit button stays disabled from the tap until the result dialog is accepted.
        assertFalse(salida.isEnabled)
        accept(alert("Se abrió la pluma de salida"))
        assertTrue(salida.isEnabled)
        assertEquals(listOf("entrada", "salida"), server.state().gateOpenings.map { it.gate })
    }

    @Test
    fun unreachableServerShowsTheScreensOwnMessage() {
        openVisitsItem("EVENTOS")
        // The server is stopped after the menu is shown but before the events screen is built, so
        // that screen's first load fails.
        server.stop()
        val eventos = started<EventosActivity>()
        alert("Ocurrio un error al cargar la información...")
        eventos.finish()

        clickText("ABRIR PLUMA")
        val puerta = started<AperturaPuertaActivity>()
        val salida = puerta.findViewById<TextView>(R.id.btnSalidaAp)
        salida.performClick()
        alert("Ocurrio un error al cargar la información...")
        // After the failure the button is enabled again.
        assertTrue(salida.isEnabled)
    }
}
