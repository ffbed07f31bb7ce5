package com.cydavia.syger_mobile.messages

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cydavia.syger_mobile.AppTest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Helpers of the messages, announcements and surveys screens: shown views, taps, dialogs and toasts. */
abstract class MessagesAreaTest : AppTest() {

    /** Logs ana.lopez in and opens the drawer item [itemId]. */
    protected fun open(itemId: Int) {
        launchLoggedIn()
        drawer(itemId)
    }

    protected fun <T : View> view(id: Int): T {
        waitUntil("view ${activity.resources.getResourceEntryName(id)}") { activity.findViewById<View>(id)?.isShown == true }
        return activity.findViewById(id)
    }

    protected fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    protected fun click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the shown view with [text], or its nearest clickable parent (a list row). */
    protected fun clickText(text: String) {
        waitUntil("\"$text\" shown") { shown(text) != null }
        var v = shown(text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun waitText(text: String) = waitUntil("\"$text\" shown") { text in texts() }

    /** Answers the dialog that says [text] with its positive button. */
    protected fun accept(text: String) {
        waitUntil("dialog \"$text\"") { latestDialog()?.isShowing == true && dialogTexts().any { text in it } }
        (latestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun waitToast(text: String) = waitUntil("toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

    private fun shown(text: String, root: View = activity.window.decorView): View? {
        if (root.isShown && root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) shown(text, root.getChildAt(i))?.let { return it }
        return null
    }
}
