/*
 * Gson-mapped reply to a reservation confirmation, holding an optional numeric response code and a
 * message text.
 */
package com.cydavia.syger_mobile.flows.reservations.data.models

import com.google.gson.annotations.SerializedName

data class ConfirmReservationResponse(
    @SerializedName("response")
    val response: Int?,
    @SerializedName("mensaje")
    val mensaje: String,
)
