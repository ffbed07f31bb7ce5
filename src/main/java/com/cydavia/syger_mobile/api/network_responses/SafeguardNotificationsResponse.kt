/*
 * Gson fills the response code, message and notificaciones list; both the list and each entry in
 * it may be null.
 */
package com.cydavia.syger_mobile.api.network_responses

import com.cydavia.syger_mobile.models.SafeguardNotification
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SafeguardNotificationsResponse(
    @Expose @SerializedName("response") val response: Int,
    @Expose @SerializedName("mensaje") val message: String?,
    @Expose @SerializedName("notificaciones") val notificationsList: List<SafeguardNotification?>?
)
