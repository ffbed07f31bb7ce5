/*
 * Describes a device: only deviceId is required, while OS and hardware fields default to the
 * running device's Build values.
 */
package com.cydavia.syger_mobile.Logging

import android.os.Build

data class DeviceDetails(
    val deviceId: String,
    val osVersion: String = Build.VERSION.RELEASE,
    val manufacturer: String = Build.MANUFACTURER,
    val brand: String = Build.BRAND,
    val device: String = Build.DEVICE,
    val model: String = Build.MODEL,
    val appVersionName: String = "3.1.53",
    val appVersionCode: Int = 253
)
