package com.cydavia.syger_mobile.ui

/**
 * Called by the OK button of a message dialog.
 */
interface OKCallback {

    fun proceed()

    fun cancel()
}

/**
 * Called by the two buttons of the "are you sure" dialog.
 */
interface AreYouSureCallback {

    fun proceed()

    fun cancel()
}

/**
 * Receives the text typed into an input dialog, when its positive button is pressed.
 */
abstract class DialogInputCaptureCallback {

    abstract fun onTextCaptured(text: String)
}

/**
 * Passed to UICommunicationListener.displayDayPickerDialog.
 */
interface DialogDayPickerCaptureCallback
