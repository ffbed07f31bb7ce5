package com.cydavia.syger_mobile.guard

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.visits.VisitsTest
import stubserver.State
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate

/** Helpers of the guard's screens: visits residents make, the guard's visit lists and their rows. */
abstract class GuardTest : VisitsTest() {

    /** [resident] makes a normal visit of today through the backend, as the resident's app does; returns it. */
    protected fun residentVisit(name: String, plates: String, resident: String = "carlos.mendez", password: String = "robles2"): State.Visit {
        val form = mapOf("user" to resident, "contras" to password, "accion" to "visitaNormal", "nombre" to name,
            "placas" to plates, "proveedor" to "", "color" to "Rojo", "modelo" to "Golf", "fecha" to LocalDate.now().toString(), "duracion" to "0")
            .entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        val http = URL(server.url() + "/gr/app/visitasGeneral.php").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write(form.toByteArray()) }
        check(http.inputStream.use { it.readBytes() }.decodeToString().contains("\"response\":200"))
        return server.state().visits.last()
    }

    /** The guard logs in and opens today's visits (drawer "Acceso Invitados"). */
    protected fun openTodayVisits() {
        launchLoggedIn("guardia.robles", "caseta1")
        drawer(R.id.nav_guestsAccessFragment)
        waitUntil("today's visits") { destination() == R.id.nav_outdated_visits }
    }

    /** Expands the address row [address] of the guard's list and opens its visit [visitor]. */
    protected fun openVisit(address: String, visitor: String) {
        clickRow(R.id.recyclerViewExpiredVisits, address)
        clickRow(R.id.recyclerViewExpiredVisits, visitor)
        waitUntil("visit details") { destination() == R.id.guestAccessDetailsFragment && visitor in texts() }
    }

    protected fun search(query: String) = view<SearchView>(R.id.searchView).setQuery(query, false)

    protected fun rows(): List<String> = texts(view<RecyclerView>(R.id.recyclerViewExpiredVisits))
}
