package com.cydavia.syger_mobile.api.network_responses

import com.cydavia.syger_mobile.models.EmergencyContact
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * notificaciones.php's answer for the residents, emergency contacts and invitations lists.
 */
class EmergencyContactsResponse(
    @Expose @SerializedName("response") val response: Int,
    @Expose @SerializedName("mensaje") val message: String?,
    @Expose @SerializedName("contactos") val list: List<EmergencyContact>?
)
