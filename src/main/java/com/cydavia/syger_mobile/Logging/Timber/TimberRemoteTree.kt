package com.cydavia.syger_mobile.Logging.Timber

import android.util.Log

import com.cydavia.syger_mobile.BuildConfig
import com.cydavia.syger_mobile.Logging.DeviceDetails
import com.cydavia.syger_mobile.repository.LogAddAzure

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Sends log records of INFO and above to the log service (LogAddAzure, BASE_AZURE_URL log/savelog)
 * when BuildConfig.REMOTE_LOG_ENABLED is set. The record carries the device id; its title says the
 * level, the tag and the device; its message is the logged text (Timber appends the stack trace of
 * a throwable to it).
 */
class TimberRemoteTree(private val deviceDetails: DeviceDetails) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return BuildConfig.REMOTE_LOG_ENABLED && priority >= Log.INFO
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val title = "${level(priority)}${tag?.let { " $it" } ?: ""} - " +
                "${deviceDetails.brand} ${deviceDetails.model} Android ${deviceDetails.osVersion} " +
                "app ${deviceDetails.appVersionName} (${deviceDetails.appVersionCode})"
        CoroutineScope(Dispatchers.IO).launch {
            LogAddAzure(deviceDetails.deviceId, title, message)
        }
    }

    private fun level(priority: Int): String {
        return when (priority) {
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            Log.ASSERT -> "ASSERT"
            else -> "DEBUG"
        }
    }
}
