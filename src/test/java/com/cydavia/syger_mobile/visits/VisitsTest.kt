package com.cydavia.syger_mobile.visits

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cydavia.syger_mobile.AppTest
import com.cydavia.syger_mobile.R
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Helpers of the visits screens: the menu, rows, fields, dialogs and the date picker. The screen is tall, so
 *  the whole visits menu is laid out. */
@Config(qualifiers = "h1200dp")
abstract class VisitsTest : AppTest() {

    /** Logs [user] in and opens the visits menu from the drawer; then picks [item] when given. */
    protected fun openVisits(user: String = "carlos.mendez", password: String = "robles2", item: String? = null) {
        launchLoggedIn(user, password)
        drawer(R.id.nav_visits_2_Fragment)
        waitUntil("visits menu") { "BITÁCORA DE ACCESO" in texts() }
        item?.let { clickText(it) }
    }

    /** Clicks the row of [list] that shows [text]. */
    protected fun clickRow(list: Int, text: String) {
        val rv = view<RecyclerView>(list)
        waitUntil("row \"$text\"") { rv.childCount > 0 && text in texts(rv) }
        clickText(text, rv)
    }

    /** The screen's fragment shown in the nav host. */
    protected fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!.childFragmentManager.fragments.first()

    /** Waits for a shown dialog that says [text]; returns its window's root. */
    protected fun dialogWith(text: String): View {
        waitUntil("dialog \"$text\"") { latestDialog()?.isShowing == true && dialogTexts().any { text in it } }
        return latestDialog()!!.window!!.decorView
    }

    protected fun pressPositive() {
        (latestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil { true }
    }

    /** Opens the date field's picker and accepts the day it offers (today). */
    protected fun pickToday() {
        view<TextView>(R.id.tvVisitDate).performClick()
        waitUntil("date picker") { latestDialog() is MaterialDialog && latestDialog()!!.isShowing }
        pressPositive()
    }

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Lets two seconds pass, so a button that drops double taps takes the next one. */
    protected fun later() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
}
