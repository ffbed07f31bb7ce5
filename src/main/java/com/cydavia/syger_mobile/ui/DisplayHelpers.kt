package com.cydavia.syger_mobile.ui

import android.app.Activity
import android.content.Context

/*
 * The Context extensions of ViewExtensions.kt in the plain form fragments call them in, with the
 * context as first argument (a fragment is not a Context).
 */

fun displayToast(context: Context, message: String, messageType: String) {
    context.displayToast(message, messageType)
}

fun displayErrorDialog(context: Context, message: String, activity: Activity) {
    context.displayErrorDialog(message, activity)
}

fun displaySuccessDialog(context: Context, message: String, activity: Activity) {
    context.displaySuccessDialog(message, activity)
}

fun displayWarningDialog(context: Context, message: String?, popBackStack: Boolean, activity: Activity) {
    context.displayWarningDialog(message.orEmpty(), popBackStack, activity)
}
