package com.cydavia.syger_mobile.messages

import android.os.Looper
import android.view.View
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

    protected fun click(id: Int) {
        view<View>(id).performClick()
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

}
