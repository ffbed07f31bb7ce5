package com.cydavia.syger_mobile

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.cydavia.syger_mobile.ui.main.MainActivity
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Base of the app's tests: a fresh stand-in server for each test, the `syger.server` setting pointed at it, and the
 * app started as a launcher starts it (BaseApplication, then MainActivity past its 5 s splash).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var server: StubServer
    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("syger.server", server.url())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS
        )
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("syger.server")
        // Each test's BaseApplication plants its own remote log tree; Timber's forest outlives the test.
        Timber.uprootAll()
    }

    /** Starts MainActivity from [intent] (the launcher's by default) and lets the splash pass. */
    protected fun launch(intent: Intent? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        controller = Robolectric.buildActivity(
            MainActivity::class.java, intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        return activity
    }

    /** Runs the main looper until [condition] holds; the app's network calls run on their own threads. */
    protected fun waitUntil(what: String = "condition", timeoutMs: Long = 30000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    protected fun destination(): Int? =
        activity.findNavController(R.id.main_fragment_container).currentDestination?.id

    /** Starts the app and logs in through the login screen; ends on the home screen, its menu stored for the drawer. */
    protected fun launchLoggedIn(user: String = "ana.lopez", password: String = "robles1"): MainActivity {
        launch()
        logIn(user, password)
        waitUntil("home") { destination() == R.id.nav_homeFragment }
        // Lists read the stored preferences and load again when they change, so a list opened before the home
        // screen has stored the user's menu could be built twice, its open rows closed.
        waitUntil("the user's menu stored") { activity.viewModel.authPrefs.value?.menu?.isNotEmpty() == true }
        return activity
    }

    protected fun logIn(user: String, password: String) {
        waitUntil("login screen") { destination() == R.id.loginFragment }
        activity.findViewById<EditText>(R.id.textInputEditTextUser).setText(user)
        activity.findViewById<EditText>(R.id.textInputEditTextPassword).setText(password)
        activity.findViewById<View>(R.id.btnIngresar).performClick()
    }

    /** Picks a drawer item as the user does. */
    protected fun drawer(itemId: Int) {
        val nav = activity.findViewById<NavigationView>(R.id.nav_view)
        activity.onNavigationItemSelected(nav.menu.findItem(itemId))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the shown views under [root] (the activity's window by default). */
    protected fun texts(root: View = activity.window.decorView): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The first view under [root] that [match] accepts. */
    protected fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Waits until the view [id] under [root] is shown, and returns it. */
    protected fun <T : View> view(id: Int, root: View = activity.window.decorView): T {
        waitUntil("view ${activity.resources.getResourceEntryName(id)}") { root.findViewById<View>(id)?.isShown == true }
        return root.findViewById(id)
    }

    protected fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /** Clicks the shown view with [text] (or its nearest clickable parent, a list row) under [root]. */
    protected fun clickText(text: String, root: View = activity.window.decorView) {
        waitUntil("\"$text\" shown") { find(root) { it is TextView && it.text.toString() == text && it.isShown } != null }
        var v: View? = find(root) { it is TextView && it.text.toString() == text && it.isShown }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    protected fun dialogTexts(): List<String> = latestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList()
}
