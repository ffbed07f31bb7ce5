/*
 * Hilt-enabled Application that, at startup, asynchronously requests the Firebase Cloud Messaging
 * registration token and hands it to remote Timber logging.
 */
package com.cydavia.syger_mobile

import android.app.Application
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.cydavia.syger_mobile.Logging.DeviceDetails
import com.cydavia.syger_mobile.Logging.Timber.TimberRemoteTree
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp(Application::class)
class BaseApplication : Hilt_BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // Set only inside the listener, which may run after onCreate has returned.
        var tkn = ""
        // Remote logging is only planted once the FCM token is known
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // On failure no tree is planted, so later Timber calls are not sent remotely.
                    Log.w("AppDebug", "Fetching FCM registration token failed", task.exception)
                } else {
                    tkn = task.result
                    val deviceDetails = DeviceDetails(tkn)
                    Timber.plant(TimberRemoteTree(deviceDetails))
                }
            }
    }
}
