package com.cydavia.syger_mobile.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A notification the guard can send to the community's residents.
 */
data class SafeguardNotification(
    @Expose @SerializedName("idNotificacion") val id: Int,
    @Expose @SerializedName("titulo") val title: String,
    @Expose @SerializedName("mensaje") val message: String?
)
