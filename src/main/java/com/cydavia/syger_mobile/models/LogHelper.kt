package com.cydavia.syger_mobile.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A log record as log/savelog takes it (JSON keys as the property names). Id is 0 for a new record.
 */
class LogHelper(
    @Expose @SerializedName("Id") var Id: Int,
    @Expose @SerializedName("DeviceId") var DeviceId: String?,
    @Expose @SerializedName("Title") var Title: String?,
    @Expose @SerializedName("Message") var Message: String?
)
