package com.cydavia.syger_mobile.visits

import android.view.View
import com.cydavia.syger_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A pedestrian visit made from its list, shown and deleted. */
class PedestrianVisitsTest : VisitsTest() {

    @Test
    fun pedestrianVisitIsListedShownAndDeleted() {
        makeVisit("Pedro Canul")
        val visit = server.state().visits.last()
        assertEquals(1, visit.peaton)

        val sheet = openSheet("Pedro Canul")
        sheet.findViewById<View>(R.id.btnDeleteVisit).performClick()
        dialogWith("Visita eliminada satisfactoriamente")
        pressPositive()
        assertNull(server.state().visit(visit.id))
        waitUntil("row gone") { "Visitante: Pedro Canul" !in texts() }
    }

    @Test
    fun pedestrianSheetShownAgainAfterRotation() {
        makeVisit("Pedro Canul")
        openSheet("Pedro Canul")
        controller.recreate()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        dialogWith("Pedro Canul")
    }

    /** Makes a pedestrian visit for [name] from the list's form and accepts its QR; ends on the home screen. */
    private fun makeVisit(name: String) {
        openVisits(item = "ACCESO PEATONAL")
        clickText("Nueva Visita")
        type(R.id.textInputEditTextVisitName, name)
        pickToday()
        view<View>(R.id.btnGenerarVisitaPeatonal).performClick()
        clickText("ACEPTAR", dialogWith("Visitante: $name"))
        waitUntil("home") { destination() == R.id.nav_homeFragment }
    }

    /** Opens the details sheet of the visit for [name] from the pedestrian list. */
    private fun openSheet(name: String): View {
        drawer(R.id.nav_visits_2_Fragment)
        clickText("ACCESO PEATONAL")
        clickRow(R.id.rvMisVisitas, "Visitante: $name")
        return dialogWith(name)
    }
}
