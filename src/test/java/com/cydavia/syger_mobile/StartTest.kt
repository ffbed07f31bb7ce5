/*
 * Runs the app under Robolectric against StubServer. Each test starts MainActivity with AppTest's
 * helpers and drives it as a user would, through the login form, the drawer, relaunches and
 * pushes. It then checks what the screen, the notification tray or the server's recorded state
 * shows.
 */
package com.cydavia.syger_mobile

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.TextView
import com.cydavia.syger_mobile.ui.AreYouSureCallback
import com.cydavia.syger_mobile.ui.DialogInputCaptureCallback
import com.cydavia.syger_mobile.ui.main.BotonPanicoActivity
import com.cydavia.syger_mobile.ui.main.PermisoVisitasActivity
import com.cydavia.syger_mobile.ui.notifications.MyFirebaseMessagingService
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.UIComponentType
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Start and core: start, remote logging, push, drawer, messages layer. */
class StartTest : AppTest() {
    /**
     * Looks the item up again on each call, because relaunch replaces the activity and its
     * NavigationView.
     */
    private fun navItem(id: Int) = activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(id)

    private fun relaunch(intent: Intent? = null) {
        // The old activity is paused, stopped and destroyed first, as when the app is left, so the
        // new launch has only what the earlier run stored to go on.
        controller.pause().stop().destroy()
        launch(intent)
    }

    @Test
    fun withoutASessionTheAppOpensOnTheLoginScreen() {
        launch()
        waitUntil("login") { destination() == R.id.loginFragment }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar).visibility)
    }

    @Test
    fun aStoredSessionOpensHomeWithTheHeaderAndTheDrawerItemsItsMenuAllows() {
        launchLoggedIn()
        // After the relaunch, home comes from the session stored by the earlier login, not from a
        // new login.
        relaunch()
        waitUntil("home") { destination() == R.id.nav_homeFragment }
        val header = activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        // The header fills in after the screen appears, so the test waits for the name instead of
        // reading it at once.
        waitUntil("header") { header.findViewById<TextView>(R.id.tvNombreResidente).text == "Ana López Ruiz" }
        assertEquals("Calle Encino 12", header.findViewById<TextView>(R.id.tvDireccionResidente).text)
        // The drawer items follow the stored menu: the resident sees payments and notifications
        // but not the QR reader.
        waitUntil("resident menu") {
            navItem(R.id.nav_myPaymentsFragment).isVisible && navItem(R.id.nav_NotificationsFragment).isVisible &&
                !navItem(R.id.nav_readQRCode).isVisible
        }
        assertEquals("Version: 3.1.53", navItem(R.id.nav_version).title.toString())
    }

    @Test
    fun aGuardGetsTheGuardItemsAndNoNotificationsItem() {
        launchLoggedIn("guardia.robles", "caseta1")
        waitUntil("guard menu") { navItem(R.id.nav_readQRCode).isVisible && !navItem(R.id.nav_NotificationsFragment).isVisible }
        assertFalse(navItem(R.id.nav_myPaymentsFragment).isVisible)
    }

    @Test
    fun anEmptyMenuLeavesOnlyTheFixedItems() {
        // Emptying this user's menu on the server before login makes the stored menu empty. After
        // the relaunch only items that do not depend on it remain, such as the bidding list.
        server.state().user("carlos.mendez").menu = ArrayList()
        launchLoggedIn("carlos.mendez", "robles2")
        relaunch()
        waitUntil("fixed items only") { !navItem(R.id.nav_myPaymentsFragment).isVisible }
        assertTrue(navItem(R.id.nav_biddingListFragment).isVisible)
    }

    @Test
    fun logRecordsReachTheLogServiceOnceTheTokenIsKnown() {
        launchLoggedIn()
        // Waits until at least one record containing safeApiCall has reached the server.
        waitUntil("a log record") { server.state().logs().any { it.message?.contains("safeApiCall") == true } }
        // Only the first record is checked, and it must carry a non-empty device id.
        assertTrue(server.state().logs().first().deviceId!!.isNotEmpty())
    }

    @Test
    fun aPushBecomesANotificationWhoseTapOpensTheVisitPermission() {
        val app = RuntimeEnvironment.getApplication()
        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("title", "Visita en caseta").putExtra("body", "Juan Pérez espera").putExtra("idVisita", "77")
        // The push is delivered as the RECEIVE intent with title, body and idVisita extras, and
        // the service is created and started directly.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        // Exactly one notification must be posted, with the push's title and body as its title and
        // text extras.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Visita en caseta", shown[0].extras.getString("android.title"))
        assertEquals("Juan Pérez espera", shown[0].extras.getCharSequence("android.text").toString())
        // The last intent saved on the content intent is what a tap would start:
        // PermisoVisitasActivity with 77 under idVisitaNotificationPush.
        val tap = shadowOf(shown[0].contentIntent).savedIntents.last()
        assertEquals(PermisoVisitasActivity::class.java.name, tap.component!!.className)
        assertEquals("77", tap.getStringExtra("idVisitaNotificationPush"))
        // A second push leaves the first notification on its own visit
        Robolectric.buildService(MyFirebaseMessagingService::class.java, Intent(push).putExtra("idVisita", "78")).create().startCommand(0, 1)
        // Rereading the first notification's intent after the second push must still give 77, not
        // 78.
        assertEquals("77", shadowOf(shown[0].contentIntent).savedIntents.last().getStringExtra("idVisitaNotificationPush"))
    }

    @Test
    fun aLaunchFromTheTrayOpensTheVisitOrTheNotifications() {
        launchLoggedIn()
        // A launch from the tray is the launcher intent plus the push's extras.
        val tray = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        // With an idVisita extra the relaunch starts PermisoVisitasActivity. The test polls for a
        // started activity because the start can come only after several looper turns.
        relaunch(Intent(tray).putExtra("title", "Visita").putExtra("idVisita", "77"))
        waitUntil("visit permission") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PermisoVisitasActivity::class.java.name, started.component!!.className)
        assertEquals("77", started.getStringExtra("idVisitaNotificationPush"))
        // With only a title the relaunch stays in MainActivity and navigates to the notifications
        // screen.
        relaunch(Intent(tray).putExtra("title", "Aviso"))
        waitUntil("notifications") { destination() == R.id.nav_NotificationsFragment }
    }

    @Test
    fun drawerItemsReachTheirScreens() {
        launchLoggedIn()
        // Each item is picked in turn and must become the current destination, and the list ends
        // back on home.
        for (id in listOf(R.id.nav_myPaymentsFragment, R.id.nav_myAccountStateFragment, R.id.nav_reservationsFragment,
                R.id.nav_announceFragment, R.id.nav_messagesFragment, R.id.nav_surveysFragment,
                R.id.nav_visits_2_Fragment, R.id.nav_addPaymentFragmentOne, R.id.nav_changePasswordFragment,
                R.id.nav_NotificationsFragment, R.id.nav_biddingListFragment, R.id.nav_homeFragment)) {
            drawer(id)
            waitUntil("drawer item ${activity.resources.getResourceEntryName(id)}") { destination() == id }
        }
        // The panic item starts BotonPanicoActivity instead of navigating, so it is read from the
        // activity's started intents.
        drawer(R.id.nav_panicButtonFragment)
        assertEquals(BotonPanicoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMessagesLayerShowsEachKindOfMessage() {
        // No login is needed, because onResponseReceived is called directly on the activity.
        launch()
        var removed = 0
        // Counts the calls the activity makes to drop a handled message.
        val stack = object : StateMessageCallback { override fun removeMessageFromStack() { removed++ } }
        activity.onResponseReceived(Response(null, "Guardado", UIComponentType.Toast, MessageType.Success()), stack)
        assertEquals("Guardado", ShadowToast.getTextOfLatestToast())
        // Each message type selects the dialog title: Error gives text_error, Success text_success
        // and Info text_info. The body is the message itself.
        for ((type, title) in listOf(MessageType.Error() to R.string.text_error, MessageType.Success() to R.string.text_success,
                MessageType.Info() to R.string.text_info)) {
            activity.onResponseReceived(Response(null, "Mensaje", UIComponentType.Dialog(), type), stack)
            assertTrue(dialogTexts().containsAll(listOf(activity.getString(title), "Mensaje")))
        }
        var answer = ""
        activity.onResponseReceived(Response(null, "¿Borrar?", UIComponentType.AreYouSureDialog(object : AreYouSureCallback {
            override fun proceed() { answer = "yes" }
            override fun cancel() { answer = "no" }
        }), MessageType.Info()), stack)
        assertTrue(dialogTexts().contains("¿Borrar?"))
        activity.onResponseReceived(Response(null, "Tu usuario", UIComponentType.InputDialog("Usuario", InputType.TYPE_CLASS_TEXT,
            object : DialogInputCaptureCallback() { override fun onTextCaptured(text: String) { answer = text } }), MessageType.Info()), stack)
        assertTrue(dialogTexts().contains("Tu usuario"))
        // An UpdateDialog is checked for the new-version text resource rather than the message
        // passed in.
        activity.onResponseReceived(Response(null, "Hay una versión nueva", UIComponentType.UpdateDialog, MessageType.ForceUpdate()), stack)
        assertTrue(dialogTexts().contains(activity.getString(R.string.text_new_app_version)))
        val before = removed
        // None shows nothing, so its only visible effect is one more removeMessageFromStack call
        // than before.
        activity.onResponseReceived(Response(null, "solo registro", UIComponentType.None, MessageType.Info()), stack)
        assertEquals(before + 1, removed)
    }
}
