/*
 * Logs in as the guard, picks one of the fixed notifications from its list and confirms the send.
 * It then checks on the server which users have that notification as their latest one.
 */
package com.cydavia.syger_mobile.guard

import com.cydavia.syger_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The notifications a guard can send, and one sent to the community's residents. */
class GuardNotificationsTest : GuardTest() {

    @Test
    fun notificationIsSentToTheResidents() {
        launchLoggedIn("guardia.robles", "caseta1")
        drawer(R.id.nav_safeguard_notifications)
        clickRow(R.id.recyclerView_safeguardNotifications, "Pipa de agua")
        assertEquals(listOf("Camión de basura", "Pipa de agua", "Corte de luz"),
            texts(view(R.id.recyclerView_safeguardNotifications)).filterIndexed { i, _ -> i % 2 == 0 })
        dialogWith("¿Desea enviar la notificación \"Pipa de agua\" a los residentes?")
        pressPositive()
        dialogWith("Notificación enviada.")
        val told = server.state().users.filter { it.notifications.lastOrNull()?.title == "Pipa de agua" }.map { it.userName }
        assertEquals(listOf("ana.lopez", "carlos.mendez", "admin.robles", "luis.herrera"), told)
    }
}
