/*
 * Opens the panic screen from the drawer and drives its two buttons with raw touch events rather
 * than clicks. It covers the board alert, the C4 alert that is allowed only after the board alert,
 * the error shown when the server is down, and a company whose C4 button is hidden. The alerts the
 * server recorded are checked after each case.
 */
package com.cydavia.syger_mobile.legacy

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.ui.main.BotonPanicoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The legacy panic screen, opened from the drawer. */
class BotonPanicoTest : LegacyTest() {

    /**
     * Down and up are sent as separate calls, so a dialog can be answered while the button is
     * held.
     */
    private fun press(button: View, action: Int) {
        val t = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, 1f, 0))
    }

    private fun openPanicScreen(user: String, password: String): BotonPanicoActivity {
        launchLoggedIn(user, password)
        drawer(R.id.nav_panicButtonFragment)
        return started()
    }

    @Test
    fun boardAlertThenC4ReachTheServer() {
        val panico = openPanicScreen("guardia.robles", "caseta1")
        val c4 = panico.findViewById<View>(R.id.btn_panicButtonC4)
        // Waits both for the C4 button to appear and for any dialog shown while the screen loads
        // to close, so later alerts are not confused with it.
        waitUntil("C4 offered") { c4.visibility == View.VISIBLE && !latestDialog()!!.isShowing }

        val boton = panico.findViewById<View>(R.id.btn_panicButton)
        press(boton, MotionEvent.ACTION_DOWN)
        accept(alert("Alerta enviada a la mesa directiva"))
        press(boton, MotionEvent.ACTION_UP)

        press(c4, MotionEvent.ACTION_DOWN)
        accept(alert("Alerta enviada al C4"))
        press(c4, MotionEvent.ACTION_UP)
        // The dialog's button runs its listener through a message on the main looper
        waitUntil("screen closed") { panico.isFinishing }
        // Both alerts carry the same user id, that of the logged-in guard, in the order they were
        // sent.
        assertEquals(listOf("alerta" to 3, "c4" to 3), server.state().alerts.map { it.type to it.userId })
    }

    @Test
    fun c4RulesAndUnreachableServer() {
        val panico = openPanicScreen("guardia.robles", "caseta1")
        val c4 = panico.findViewById<View>(R.id.btn_panicButtonC4)
        waitUntil("C4 offered") { c4.visibility == View.VISIBLE && !latestDialog()!!.isShowing }
        press(c4, MotionEvent.ACTION_DOWN)
        alert("Debes enviar primero a la mesa directiva")
        press(c4, MotionEvent.ACTION_UP)
        assertTrue(server.state().alerts.isEmpty())
        server.stop()
        press(panico.findViewById(R.id.btn_panicButton), MotionEvent.ACTION_DOWN)
        // The message depends on how the connection fails, so either wording is accepted.
        waitUntil("connection error shown") { dialogTexts().any { "Failed to connect" in it || "refused" in it } }
        assertTrue(server.state().alerts.isEmpty())
    }

    @Test
    fun companyWithoutC4HidesIt() {
        val panico = openPanicScreen("sofia.canul", "palmas1")
        waitUntil("C4 hidden") { panico.findViewById<View>(R.id.btn_panicButtonC4).visibility == View.GONE }
    }
}
