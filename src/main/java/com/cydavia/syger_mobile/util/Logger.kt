package com.cydavia.syger_mobile.util

import android.util.Log

import com.cydavia.syger_mobile.BuildConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics

private const val TAG = "AppDebug"

/**
 * Debug output to logcat; debug builds only (BuildConfig.DEBUG).
 */
fun printLogD(className: String?, message: String) {
    if (BuildConfig.DEBUG) {
        Log.d(TAG, "$className: $message")
    }
}

/**
 * Adds the message to the crash report log. A null message is skipped.
 */
fun crashlyticsLog(msg: String?) {
    msg?.let { FirebaseCrashlytics.getInstance().log(it) }
}
