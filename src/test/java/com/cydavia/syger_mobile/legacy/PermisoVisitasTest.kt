/*
 * Tests that a push delivered to the messaging service posts a notification whose tap opens the
 * visit-permission screen, which loads the visit from the stub server and sends the resident's
 * answer back. pushAndTap starts the service with the message, reads what was posted from the
 * NotificationManager shadow and launches the activity with the intent saved in that
 * notification's PendingIntent. launchLoggedIn must run first. After each answer, server.state()
 * is read to check what was stored.
 */
package com.cydavia.syger_mobile.legacy

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.ui.main.PermisoVisitasActivity
import com.cydavia.syger_mobile.ui.notifications.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push names a visit at the gate; the resident authorizes or denies it. */
class PermisoVisitasTest : LegacyTest() {

    /** Delivers an FCM data message for [visitId] and opens what its notification opens. */
    private fun pushAndTap(visitId: Int): PermisoVisitasActivity {
        // The action is the one FCM uses to deliver messages. The visit id travels as a string
        // extra, so the Int is converted, and the same string is used later to pick the matching
        // notification.
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("title", "Visita en caseta").putExtra("body", "Tienes una visita esperando")
            .putExtra("idVisita", visitId.toString())
        // startCommand passes the intent to onStartCommand with flags 0 and start id 1, which is
        // how the message reaches the service without a real FCM connection.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        // The notification is read back from the system service rather than built here, so the
        // test covers what the service actually posts.
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // each notification's tap carries its own visit
        val intent = shadowOf(manager).allNotifications.map { shadowOf(it.contentIntent).savedIntents.last() }
            .last { it.getStringExtra("idVisitaNotificationPush") == visitId.toString() }
        // setup() creates, starts and resumes the activity, so its loading of the visit has
        // already begun when the test starts waiting.
        return Robolectric.buildActivity(PermisoVisitasActivity::class.java, intent).setup().get()
    }

    @Test
    fun pushedVisitIsAuthorizedAndAnotherDenied() {
        launchLoggedIn()
        val permiso = pushAndTap(101)
        // Polls until the name loaded for visit 101 appears, because the data arrives
        // asynchronously after the screen opens.
        waitUntil("visit data") { permiso.findViewById<TextView>(R.id.txtNombrePV).text == "Roberto Díaz" }
        assertEquals(listOf("JHG-789-C", "Chevrolet Aveo", "Rojo"),
            listOf(R.id.txtPlacasPV, R.id.txtModeloPV, R.id.txtColorPV).map { permiso.findViewById<TextView>(it).text.toString() })
        // Authorizing sends the answer. alert waits for the dialog confirming it, and only then
        // does the stub server's record hold "autorizado".
        permiso.findViewById<TextView>(R.id.btnAutorizarPV).performClick()
        alert("Acceso autorizado")
        assertEquals("autorizado", server.state().visit(101).acceso)

        // A second push opens a separate activity. The id filter in pushAndTap picks this visit's
        // intent, not the one posted for 101.
        val otra = pushAndTap(102)
        waitUntil("visit data") { otra.findViewById<TextView>(R.id.txtNombrePV).text == "Marta Ruiz" }
        otra.findViewById<TextView>(R.id.btnDenegarPV).performClick()
        alert("Acceso denegado")
        assertEquals("denegado", server.state().visit(102).acceso)

        // A visit that already has an answer is refused a second one: the dialog reports the
        // earlier answer and the stored value stays "denegado".
        otra.findViewById<TextView>(R.id.btnAutorizarPV).performClick()
        alert("La visita ya tiene respuesta: denegado")
        assertEquals("denegado", server.state().visit(102).acceso)
    }
}
