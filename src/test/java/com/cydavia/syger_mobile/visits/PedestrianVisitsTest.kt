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
        openVisits(item = "ACCESO PEATONAL")
        clickText("Nueva Visita")
        type(R.id.textInputEditTextVisitName, "Pedro Canul")
        pickToday()
        view<View>(R.id.btnGenerarVisitaPeatonal).performClick()
        val qr = dialogWith("Visitante: Pedro Canul")
        val visit = server.state().visits.last()
        assertEquals(1, visit.peaton)
        clickText("ACEPTAR", qr)
        waitUntil("home") { destination() == R.id.nav_homeFragment }

        drawer(R.id.nav_visits_2_Fragment)
        clickText("ACCESO PEATONAL")
        clickRow(R.id.rvMisVisitas, "Visitante: Pedro Canul")
        val sheet = dialogWith("Pedro Canul")
        sheet.findViewById<View>(R.id.btnDeleteVisit).performClick()
        dialogWith("Visita eliminada satisfactoriamente")
        pressPositive()
        assertNull(server.state().visit(visit.id))
        waitUntil("row gone") { "Visitante: Pedro Canul" !in texts() }
    }

    @Test
    fun pedestrianSheetShownAgainAfterRotation() {
        openVisits(item = "ACCESO PEATONAL")
        clickText("Nueva Visita")
        type(R.id.textInputEditTextVisitName, "Pedro Canul")
        pickToday()
        view<View>(R.id.btnGenerarVisitaPeatonal).performClick()
        clickText("ACEPTAR", dialogWith("Visitante: Pedro Canul"))
        waitUntil("home") { destination() == R.id.nav_homeFragment }
        drawer(R.id.nav_visits_2_Fragment)
        clickText("ACCESO PEATONAL")
        clickRow(R.id.rvMisVisitas, "Visitante: Pedro Canul")
        dialogWith("Pedro Canul")
        controller.recreate()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        dialogWith("Pedro Canul")
    }
}
