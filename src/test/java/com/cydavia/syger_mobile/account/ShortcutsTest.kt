/*
 * Drives the home screen's tile grid. It covers adding shortcuts through the "+" dialog, opening
 * and deleting one, the refusals for a repeat and for one past the limit, and logging out.
 * addShortcut is the shared step, and each test waits on the tile count after every change because
 * the grid may refresh later. The log-out test also checks that the device's messaging token is
 * registered with the server on login and removed on exit.
 */
package com.cydavia.syger_mobile.account

import android.os.Looper
import android.view.View
import android.widget.Spinner
import com.cydavia.syger_mobile.R
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shortcuts on the home screen, log out. */
class ShortcutsTest : AccountTest() {

    /** Picks [title] in the "+" dialog and adds it. */
    private fun addShortcut(title: String) {
        activity.findViewById<View>(R.id.floatingActionButton).performClick()
        val dialog = dialog("Agregar acceso directo")
        val spinner = dialog.findViewById<Spinner>(R.id.spinner_menu_options)
        // first throws NoSuchElementException if the title is not among the spinner's entries,
        // which fails the test at once.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == title })
        // Idling the main looper runs the selection callback before the positive button is
        // pressed, so the dialog acts on the chosen item.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.positive_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addOpenAndDeleteAShortcut() {
        launchLoggedIn()
        // The grid starts with eight tiles, so after one add the new tile is at index 8, the last
        // one.
        waitTiles(8)
        addShortcut("Cambiar Contraseña")
        waitTiles(9)
        row(tiles(), 8).performClick()
        waitUntil("change password screen") { destination() == R.id.nav_changePasswordFragment }
        back()
        waitTiles(9)
        row(tiles(), 8).performLongClick()
        answer("¿Desea eliminar el acceso directo 'Cambiar Contraseña'?")
        waitTiles(8)
    }

    @Test
    fun shortcutRules() {
        launchLoggedIn()
        waitTiles(8)
        // A tile of the menu itself offers no delete
        row(tiles(), 0).performLongClick()
        assertFalse(latestDialog()?.isShowing == true)

        // Mis Pagos is a default shortcut already
        addShortcut("Mis Pagos")
        waitUntil("repeat refused") { ShadowToast.getTextOfLatestToast() == "Esta opción ya se encuentra en su menú de accesos directos" }
        listOf("Avisos", "Mensajes", "Encuestas", "Agregar Pago").forEachIndexed { i, title ->
            addShortcut(title)
            // The count grows by one per add: i = 0 gives 9 and i = 3 gives 12.
            waitTiles(9 + i)
        }
        addShortcut("Visitas")
        waitUntil("seventh refused") { ShadowToast.getTextOfLatestToast() == "Máximo 6 accesos directos" }
        // Eight tiles plus the four accepted adds make twelve, so the refused add left the count
        // unchanged.
        assertEquals(12, tiles().adapter!!.itemCount)
    }

    @Test
    fun logOutReturnsToTheLoginForm() {
        launchLoggedIn()
        waitTiles(8)
        val token = FirebaseMessaging.getInstance().token.result
        assertTrue(token in server.state().user("ana.lopez").tokens)
        drawer(R.id.nav_exit)
        waitUntil("login form") {
            destination() == R.id.loginFragment &&
                activity.findViewById<View>(R.id.fragmentContainer)?.visibility == View.VISIBLE
        }
        assertTrue(server.state().user("ana.lopez").tokens.isEmpty())
    }
}
