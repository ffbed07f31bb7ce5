package com.cydavia.syger_mobile.legacy

import android.app.Activity
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cydavia.syger_mobile.AppTest
import com.cydavia.syger_mobile.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** Helpers for the legacy screens, which are separate activities that the app starts. The screen is tall, so the
 *  whole visits menu is laid out. */
@Config(qualifiers = "h1600dp")
abstract class LegacyTest : AppTest() {

    /** Logs in, opens the visits menu from the drawer and picks the item named [item]. */
    protected fun openVisitsItem(item: String) {
        launchLoggedIn()
        drawer(R.id.nav_visits_2_Fragment)
        waitUntil("visits menu item $item") { item in texts() }
        clickText(item)
    }

    /** The activity the app started last, started for real (Robolectric only records the intent). */
    protected inline fun <reified T : Activity> started(): T = startedController<T>().get()

    protected inline fun <reified T : Activity> startedController(): ActivityController<T> {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup()
    }

    /** Taps row [position] of [rv] with a down and an up touch, as a finger does. */
    protected fun tapRow(rv: RecyclerView, position: Int) {
        waitUntil("row $position laid out") { rv.layoutManager?.findViewByPosition(position)?.height ?: 0 > 0 }
        val row = rv.layoutManager!!.findViewByPosition(position)!!
        tap(rv, row.left + row.width / 2f, row.top + row.height / 2f)
    }

    /** Taps [view] at ([x], [y]) with a down and an up touch, as a finger does. */
    protected fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Waits for a shown AlertDialog with [message] and returns it. */
    protected fun alert(message: String): AlertDialog {
        waitUntil("dialog \"$message\"") { message in dialogTexts() && latestDialog()!!.isShowing }
        return latestDialog() as AlertDialog
    }

    protected fun accept(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
