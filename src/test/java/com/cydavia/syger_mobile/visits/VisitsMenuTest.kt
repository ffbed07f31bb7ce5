/*
 * Checks the visits menu the server sends and the switch that turns a resident's visits off.
 * Turning it off is confirmed in a dialog, stored on the server and shown by the switch, and the
 * menu still lists the access-log row exactly once. A resident with debt is shown a dialog instead
 * of the new-visit form.
 */
package com.cydavia.syger_mobile.visits

import android.view.View
import com.cydavia.syger_mobile.R
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The visits menu from the server, with the access-log row added once, and the on/off switch; debt blocks new visits. */
class VisitsMenuTest : VisitsTest() {

    @Test
    fun menuShowsTheKindsAndTheSwitchTurnsVisitsOff() {
        openVisits()
        val switch = view<SwitchMaterial>(R.id.switchMaterial)
        // The switch starts in the state the server holds for this user.
        waitUntil("switch on") { switch.isChecked }
        assertTrue(texts().containsAll(listOf("VISITAS", "VISITAS FRECUENTES", "EMPLEADOS DOMÉSTICOS", "ACCESO PEATONAL")))

        switch.performClick()
        dialogWith("Visitas desactivadas")
        pressPositive()
        // The dialog's accept stores the change on the server.
        assertFalse(server.state().user("carlos.mendez").visitsActive)
        waitUntil("switch off") { !switch.isChecked }
        // Exactly one access-log row, even after the switch change, proves it is not added a
        // second time.
        assertEquals(1, texts().count { it == "BITÁCORA DE ACCESO" })
    }

    @Test
    fun aResidentWithDebtCannotMakeVisits() {
        openVisits("ana.lopez", "robles1", "VISITAS FRECUENTES")
        // This resident has no frequent visits, so the empty-list layout shows.
        waitUntil("empty list") { view<View>(R.id.layoutFrequentVisitsEmptyList).isShown }
        view<View>(R.id.button_newFrequentVisit).performClick()
        dialogWith("No puede generar visitas porque presenta un adeudo.")
        // The blocking dialog keeps the app on the list instead of opening the form.
        assertEquals(R.id.frequentVisitsFragment, destination())
    }
}
