/*
 * Covers two uses of the guard's new-visit form. The first registers a car visit for one resident:
 * it is saved with its entry already recorded and notifies the resident. The second, with the
 * pedestrian box ticked, asks another resident's leave: it is saved with no entry and an empty
 * access field. newVisitFor picks the address in the spinner and types the visitor's name.
 */
package com.cydavia.syger_mobile.guard

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.cydavia.syger_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.utkala.searchablespinner.SearchableSpinner

/** The guard registers a walk-in visit for a resident, then asks another resident's leave for one. */
class WalkInVisitTest : GuardTest() {

    @Test
    fun walkInVisitIsRegisteredAndAccessIsRequested() {
        launchLoggedIn("guardia.robles", "caseta1")
        newVisitFor("Calle Encino 14|Carlos Méndez Soto", "Laura Gómez")
        type(R.id.textInputEditTextPlacasSafeguard, "jal-900-z")
        view<View>(R.id.btnGenerarVisitaSafeguard).performClick()
        dialogWith("-Identificacion")
        pressPositive()
        dialogWith("La visita se creó correctamente")
        pressPositive()
        waitUntil("home") { destination() == R.id.nav_homeFragment }
        val registered = server.state().visits.last()
        // The unticked pedestrian box gives peaton 0 here; the second visit, with the box ticked,
        // gives 1.
        assertEquals(listOf(2, 0), listOf(registered.userId, registered.peaton))
        // The plates were typed in lower case and are saved in upper case.
        assertEquals("JAL-900-Z", registered.info.visita.visitantes.placas)
        assertTrue(registered.info.visita.visitantes.registros.single().fechaEntrada > 0)
        assertEquals("Visita registrada", server.state().user("carlos.mendez").notifications.last().title)

        newVisitFor("Calle Encino 12|Ana López Ruiz", "Mario Vega")
        view<CheckBox>(R.id.checkboxPedestrian).isChecked = true
        view<View>(R.id.btnGenerarNotification).performClick()
        dialogWith("¿Desea continuar?")
        pressPositive()
        dialogWith("La visita se creó correctamente")
        val asked = server.state().visits.last()
        assertEquals(listOf(1, 1, 0), listOf(asked.userId, asked.peaton, asked.info.visita.visitantes.registros.size))
        assertEquals("", asked.acceso)
        assertTrue(server.state().user("ana.lopez").notifications.last().subject.startsWith("Mario Vega espera"))
    }

    private fun newVisitFor(address: String, visitor: String) {
        drawer(R.id.nav_register_new_visit)
        val spinner = view<SearchableSpinner>(R.id.spinner_domicilio_residentes)
        waitUntil("residents") { spinner.adapter?.count == 4 }
        // The spinner entries have the form "address|resident name". first fails the test if the
        // given entry is missing.
        spinner.setSelection((0 until 4).first { spinner.adapter.getItem(it) == address })
        // The resident field is filled with the part after the bar, so a match shows the selection
        // took effect.
        waitUntil("resident chosen") { view<EditText>(R.id.textInputEditTextResidente).text.toString() == address.substringAfter('|') }
        type(R.id.textInputEditTextVisitante, visitor)
    }
}
