/*
 * Creates one visit for today through the backend. It then checks the guard's today list and
 * expired list, both grouped by address, and the search box over the expired list. Each query
 * replaces the previous filter, and an empty query restores every address.
 */
package com.cydavia.syger_mobile.guard

import android.widget.TextView
import com.cydavia.syger_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The guard's visits of today and expired visits, grouped by address, and the search over them. */
class GuardVisitListsTest : GuardTest() {

    @Test
    fun todaysAndExpiredVisitsByAddressWithSearch() {
        residentVisit("Pedro Páramo", "JAL-101-A")
        openTodayVisits()
        assertEquals("Visitas", view<TextView>(R.id.toolbarTitle).text.toString())
        waitUntil("today's addresses") { rows() == listOf("Calle Encino #14") }
        clickRow(R.id.recyclerViewExpiredVisits, "Calle Encino #14")
        waitUntil("the address's visits") { rows() == listOf("Calle Encino #14", "Pedro Páramo", "Calle Encino #14") }

        drawer(R.id.nav_homeFragment)
        drawer(R.id.nav_outdated_visits)
        waitUntil("expired title") { view<TextView>(R.id.toolbarTitle).text == "Visitas Vencidas" }
        waitUntil("expired addresses") { rows() == listOf("Calle Encino #12", "Calle Encino #14") }
        search("roberto")
        waitUntil("visitor found") { rows() == listOf("Calle Encino #12") }
        search("JAL-555")
        // The plates query matches a different address than the name query did, so a filter left
        // over from the previous query would show the wrong row.
        waitUntil("plates found, the earlier result gone") { rows() == listOf("Calle Encino #14") }
        search("")
        waitUntil("all back") { rows() == listOf("Calle Encino #12", "Calle Encino #14") }
    }
}
