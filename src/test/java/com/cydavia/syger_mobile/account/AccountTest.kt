package com.cydavia.syger_mobile.account

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cydavia.syger_mobile.AppTest
import com.cydavia.syger_mobile.R
import org.robolectric.Shadows.shadowOf

/** Helpers for the account screens: dialogs, home tiles and list rows. */
abstract class AccountTest : AppTest() {

    /** Waits for a shown dialog with a text containing [text]. */
    protected fun dialog(text: String): MaterialDialog {
        waitUntil("dialog \"$text\"") { latestDialog()?.isShowing == true && dialogTexts().any { text in it } }
        return latestDialog() as MaterialDialog
    }

    /** Answers the dialog showing [text] with [button]. */
    protected fun answer(text: String, button: WhichButton = WhichButton.POSITIVE) {
        dialog(text).getActionButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun tiles(): RecyclerView = activity.findViewById(R.id.rvShortcuts)

    protected fun waitTiles(count: Int) = waitUntil("$count home tiles") { tiles().adapter?.itemCount == count }

    /** The view of row [position] of [list], once laid out. */
    protected fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

}
