/*
 * Lists the UI services a host exposes to its screens. A screen can pass on Response objects with
 * a StateMessageCallback, toggle the progress bar, hide the keyboard, show dialogs and ask for
 * permissions. Dialog results come back through the callback objects passed in.
 */
package com.cydavia.syger_mobile.ui

import android.view.View
import ca.antonious.materialdaypicker.MaterialDayPicker
import com.afollestad.materialdialogs.MaterialDialog
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback

interface UICommunicationListener {
    fun onResponseReceived(
        response: Response,
        stateMessageCallback: StateMessageCallback
    )
    fun displayProgressBar(isLoading: Boolean)

    fun hideSoftKeyboard()

    /**
     * Has the same parameters as displayErrorDialogWithNavigation; title is nullable, while
     * message is required.
     */
    fun displaySuccessDialogWithNavigation(
        title: String?,
        message: String,
        hasNegativeButton: Boolean,
        callback: OKCallback
    )

    fun displayErrorDialogWithNavigation(
        title: String?,
        message: String,
        hasNegativeButton: Boolean,
        callback: OKCallback
    )


    /**
     * Unlike the other display methods, it returns the MaterialDialog to the caller.
     */
    fun displaySimpleErrorDialog(message: String): MaterialDialog

    fun displayErrorMessage(message: String)


    /**
     * Takes days as MaterialDayPicker.Weekday, while the repositories take days as a List of Int,
     * so callers convert between the two forms. Both selectedDays and callback are nullable.
     */
    fun displayDayPickerDialog(
        title: String?,
        selectedDays: List<MaterialDayPicker.Weekday>?,
        callback: DialogDayPickerCaptureCallback?
    )
    /**
     * It is a suspend function, so it must be called from a coroutine. Only
     * permissionDeniedMessage has a default (null); the other messages are required.
     */
    suspend fun isPermissionsGranted(
        permissions: Array<String>,
        requestId: Int,
        container: View,
        permissionDeniedMessage: String? = null,
        manualConfigurationMessage: String,
        rationalMessage: String
    ): Boolean

    fun displayVisitTimeDialog(
        title: String,
        message: String,
        backgroundColor: String,
        stateMessageCallback: StateMessageCallback
    )
}
