/*
 * Checks three refusals of the guard's screens. A resident who opens the expired visits gets a
 * permission dialog. An expired visit opened by the guard allows only exit. Picking an address the
 * guard may not create visits for shows a dialog and sends the app back home.
 */
package com.cydavia.syger_mobile.guard

import android.view.View
import com.cydavia.syger_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.utkala.searchablespinner.SearchableSpinner

/** The rules the guard's screens rest on: who may see the lists, expired QRs, addresses without visits. */
class GuardRulesTest : GuardTest() {

    @Test
    fun residentMayNotSeeExpiredVisits() {
        launchLoggedIn()
        drawer(R.id.nav_outdated_visits)
        dialogWith("No tiene permisos")
    }

    @Test
    fun expiredVisitMayOnlyExitAndAddressWithoutVisitsIsRefused() {
        launchLoggedIn("guardia.robles", "caseta1")
        drawer(R.id.nav_outdated_visits)
        openVisit("Calle Encino #12", "Roberto Díaz")
        dialogWith("El QR se encuentra vencido. Unicamente puede dar salida.")
        // The entry button is disabled and the exit button enabled, in that order.
        assertEquals(listOf(false, true), listOf(R.id.btn_generateInputNormaltVisit, R.id.btn_generateOutputNormaltVisit)
            .map { view<View>(it).isEnabled })
        pressPositive()

        drawer(R.id.nav_register_new_visit)
        val spinner = view<SearchableSpinner>(R.id.spinner_domicilio_residentes)
        waitUntil("residents") { spinner.adapter?.count == 4 }
        // Index 3 of the four address entries is the address the guard is refused.
        spinner.setSelection(3)
        dialogWith("No tiene permisos para crear visitas en este domicilio")
        pressPositive()
        waitUntil("home") { destination() == R.id.nav_homeFragment }
    }
}
