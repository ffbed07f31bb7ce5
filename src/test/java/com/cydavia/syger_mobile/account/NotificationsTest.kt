/*
 * Logs a user in, opens the notifications screen from the drawer and checks the rows of its list:
 * the order and date of one user's notifications, and the single placeholder row shown to a user
 * who has none.
 */
package com.cydavia.syger_mobile.account

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The notifications list. */
class NotificationsTest : AccountTest() {

    /**
     * Each call starts with a fresh login. The list view is looked up only after the drawer
     * navigation, so it is the one the notifications screen placed on screen.
     */
    private fun openList(user: String, password: String): RecyclerView {
        launchLoggedIn(user, password)
        drawer(R.id.nav_NotificationsFragment)
        return activity.findViewById(R.id.rvNotificationsList)
    }

    private fun rowText(list: RecyclerView, position: Int, id: Int) =
        row(list, position).findViewById<TextView>(id).text.toString()

    @Test
    fun notificationsNewestFirst() {
        val list = openList("ana.lopez", "robles1")
        // The adapter fills only after the server answers, so the item count is polled rather than
        // read once.
        waitUntil("3 notifications") { list.adapter?.itemCount == 3 }
        assertEquals(listOf("Visita registrada", "Adeudo pendiente", "Pago recibido"),
            (0..2).map { rowText(list, it, R.id.tvMessageTitle) })
        assertEquals("2024-04-18 18:42:10", rowText(list, 0, R.id.textViewMessageDate))
    }

    @Test
    fun noNotificationsShowsSinNotificaciones() {
        val list = openList("carlos.mendez", "robles2")
        waitUntil("one row") { list.adapter?.itemCount == 1 }
        assertEquals("Sin Notificaciones", rowText(list, 0, R.id.tvMessageBody))
    }
}
