/*
 * Exercises the panic-button screen reached from a home tile. Holding either alarm button sends an
 * alert. The emergency-contacts, search and invitations screens create, accept, reject and delete
 * contact requests in the stub server's state. openPanicButton logs in, logging out first when
 * switching users, then finds the tile by its icon and waits for the destination. rows and row
 * poll until a RecyclerView shows what is wanted, then read its texts. Assertions compare the
 * screens with server.state(), where requests() renders each contact request as from>to:accepted.
 */
package com.cydavia.syger_mobile.panic

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cydavia.syger_mobile.AppTest
import com.cydavia.syger_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.State
import java.time.Duration

/** The panic button screen (tile 10) and emergency contacts and invitations. */
class PanicButtonTest : AppTest() {

    /**
     * Runs every task already due on the main looper without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Logs in [user] (after logging out the previous one when [again]) and opens the panic button tile. */
    private fun openPanicButton(user: String = "ana.lopez", password: String = "robles1", again: Boolean = false) {
        if (again) {
            // Exit is handled by the home screen, so it is picked from there
            drawer(R.id.nav_homeFragment)
            waitUntil("home") { destination() == R.id.nav_homeFragment }
            drawer(R.id.nav_exit)
            // After exit the login screen is shown, so logIn fills it in for the new user and then
            // waits for home.
            logIn(user, password)
            waitUntil("home") { destination() == R.id.nav_homeFragment }
        } else launchLoggedIn(user, password)
        panicTile().performClick()
        waitUntil("panic button") { destination() == R.id.nav_panicButtonFragment }
    }

    /**
     * The home tile of code 10: tiles show only an icon, so it is found by the panic button's. The
     * stored shortcuts show before the user's menu arrives, so the search repeats until it finds it.
     */
    private fun panicTile(): View {
        val tiles = activity.findViewById<RecyclerView>(R.id.rvShortcuts)
        var panic: View? = null
        waitUntil("panic button tile") {
            // Each pass walks every adapter position, scrolling to it and idling so its holder
            // gets bound, since only bound holders can be inspected.
            panic = (0 until (tiles.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                tiles.scrollToPosition(position)
                idle()
                tiles.findViewHolderForAdapterPosition(position)?.itemView?.takeIf {
                    // The shadow remembers which resource a drawable came from, which lets an
                    // icon-only tile be matched by the panic button's resource.
                    shadowOf(it.findViewById<ImageView>(R.id.ivIcon).drawable).createdFromResId == R.drawable.ic_panic_burtton_home
                }
            }
            panic != null
        }
        // panic is non-null here because the wait ended only when the search set it.
        return panic!!
    }

    /**
     * Taps a button and waits until navigation shows the given destination.
     */
    private fun open(button: Int, screen: Int) {
        activity.findViewById<View>(button).performClick()
        waitUntil("screen") { destination() == screen }
    }

    /** Holds [button] down for 3.5 s and lets it go. */
    private fun hold(button: Int) {
        val view = activity.findViewById<View>(button)
        // The down and up events share this down time, so together they form one gesture.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Moves the fake clock 3.5 s and runs whatever falls due in that time, which is longer
        // than the 3 seconds the screen asks the user to hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
    }

    /** Waits for a dialog showing [text] and presses its OK button. */
    private fun answer(text: String) {
        // Requires a dialog text equal to text, unlike the substring match used by the messages
        // helpers.
        waitUntil("dialog \"$text\"") { latestDialog()?.isShowing == true && text in dialogTexts() }
        (latestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }

    /** The texts of the rows of [list], once it shows [count] rows. */
    private fun rows(list: Int, count: Int): List<List<String>> {
        // Both the adapter count and the laid-out child count must equal count, so every row is on
        // screen before its texts are read.
        waitUntil("$count rows") { activity.findViewById<RecyclerView>(list)?.let { it.adapter?.itemCount == count && it.childCount == count } == true }
        val rv = activity.findViewById<RecyclerView>(list)
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)) }
    }

    private fun row(list: Int, text: String): View {
        // Polls until some laid-out row contains the text, then returns the first such row.
        waitUntil("row \"$text\"") { activity.findViewById<RecyclerView>(list)?.let { rv -> (0 until rv.childCount).any { text in texts(rv.getChildAt(it)) } } == true }
        val rv = activity.findViewById<RecyclerView>(list)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { text in texts(it) }
    }

    /**
     * For example, an accepted request from user 4 to user 1 renders as "4>1:true".
     */
    private fun requests(): List<String> = server.state().contactRequests.map { "${it.fromUserId}>${it.toUserId}:${it.accepted}" }

    @Test
    fun panicAndC4AlertsReachTheServer() {
        openPanicButton()
        assertTrue("Para enviar la alerta mantenga presionado durante 3 segundos" in texts())
        hold(R.id.btn_panicButton)
        answer("Alerta enviada a la mesa directiva")
        hold(R.id.btn_panicButtonC4)
        answer("Alerta enviada al C4")
        // Only user 1's alerts are checked, in the order they were sent: panic first, then C4.
        assertEquals(listOf("alerta", "c4"), server.state().alerts.filter { it.userId == 1 }.map { it.type })
    }

    @Test
    fun residentInvitedAcceptsAndBothSeeEachOther() {
        openPanicButton()
        open(R.id.btn_emergencyContacts, R.id.emergencyContactsFragment)
        // The starting contact list holds one accepted entry.
        assertEquals(listOf(listOf("María Torres", "Aceptado", "Administración", "Eliminar")), rows(R.id.recyclerView_emergencyContacts, 1))
        open(R.id.btn_addEmergencyContact, R.id.searchContactsFragment)
        // Unfiltered, the search shows two residents. Waiting for them makes sure the list is
        // loaded before it is filtered.
        rows(R.id.recyclerView_searchContacts, 2)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (toolbar.menu.findItem(R.id.nav_search_emergency_contact).actionView as SearchView).setQuery("encino", false)
        assertEquals(listOf(listOf("Carlos Méndez Soto", "Invitar", "Calle Encino 14")), rows(R.id.recyclerView_searchContacts, 1))
        row(R.id.recyclerView_searchContacts, "Carlos Méndez Soto").performClick()
        // A tap on a resident brings two dialogs: the confirmation to send, then the notice that
        // the invitation was sent.
        answer("Enviar Solicitud")
        answer("Se ha enviado la invitación al usuario.")
        waitUntil("back to the contacts") { destination() == R.id.emergencyContactsFragment }
        row(R.id.recyclerView_emergencyContacts, "Pendiente")
        // The new request from user 1 to user 2 is stored unaccepted next to the existing accepted
        // "4>1:true".
        assertEquals(listOf("4>1:true", "1>2:false"), requests())

        // Switches to carlos.mendez, the receiver of the new request.
        openPanicButton("carlos.mendez", "robles2", again = true)
        open(R.id.btn_myInvitations, R.id.myInvitationsFragment)
        // Accepting flips the request to accepted; the row then shows "Aceptado".
        row(R.id.recyclerView_myInvitations, "Ana López Ruiz").findViewById<View>(R.id.btnAcceptContact).performClick()
        row(R.id.recyclerView_myInvitations, "Aceptado")
        assertEquals(listOf(listOf("Ana López Ruiz", "Aceptado", "Calle Encino 12", "Eliminar")), rows(R.id.recyclerView_myInvitations, 1))
        assertEquals(listOf("4>1:true", "1>2:true"), requests())
        // Back returns to the panic screen, and his contacts now include Ana.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("panic button") { destination() == R.id.nav_panicButtonFragment }
        open(R.id.btn_emergencyContacts, R.id.emergencyContactsFragment)
        row(R.id.recyclerView_emergencyContacts, "Ana López Ruiz")

        // Logging back in with the default user shows Carlos as her second contact, since the
        // request is now accepted.
        openPanicButton(again = true)
        open(R.id.btn_emergencyContacts, R.id.emergencyContactsFragment)
        assertEquals(listOf("María Torres", "Carlos Méndez Soto"), rows(R.id.recyclerView_emergencyContacts, 2).map { it[0] })
    }

    @Test
    fun contactDeleted() {
        openPanicButton()
        open(R.id.btn_emergencyContacts, R.id.emergencyContactsFragment)
        row(R.id.recyclerView_emergencyContacts, "María Torres").findViewById<View>(R.id.btnDeleteContact).performClick()
        // Deleting the only contact empties the list and removes its request from the server.
        waitUntil("empty list") { activity.findViewById<View>(R.id.layoutEmptyEmergencyContactsList).visibility == View.VISIBLE }
        assertTrue(requests().isEmpty())
    }

    @Test
    fun invitationRejectedAndAcceptedOneDeleted() {
        // A pending request from user 2 to user 1 is added before login, so her invitations show
        // two rows.
        server.state().contactRequests.add(State.ContactRequest().apply { fromUserId = 2; toUserId = 1 })
        openPanicButton()
        open(R.id.btn_myInvitations, R.id.myInvitationsFragment)
        rows(R.id.recyclerView_myInvitations, 2)
        // Rejecting removes the pending invitation, leaving only the accepted one.
        row(R.id.recyclerView_myInvitations, "Carlos Méndez Soto").findViewById<View>(R.id.btnRejectContact).performClick()
        assertEquals(listOf(listOf("María Torres", "Aceptado", "Administración", "Eliminar")), rows(R.id.recyclerView_myInvitations, 1))
        row(R.id.recyclerView_myInvitations, "María Torres").findViewById<View>(R.id.btnDeleteContact).performClick()
        waitUntil("no invitations") { activity.findViewById<View>(R.id.layoutEmptyMyInvitationsList).visibility == View.VISIBLE }
        // After one rejection and one deletion, no request remains on the server.
        assertTrue(requests().isEmpty())
    }
}
