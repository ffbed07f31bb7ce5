/*
 * Request body for a reservation that carries an image string, serialized by Gson under the
 * annotated keys.
 */
package com.cydavia.syger_mobile.flows.reservations.data.models

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys (username becomes user, password becomes contras), and
 * action defaults to reservar.
 */
class SaveReservationImageRequest(
    @SerializedName("user")
    val username: String,

    @SerializedName("contras")
    val password: String,

    @SerializedName("fecha")
    val fecha: String,

    @SerializedName("horario")
    val horario: String,

    @SerializedName("idComun")
    val idComun: Int,

    @SerializedName("imgRecibo")
    val imgRecibo: String,

    @SerializedName("observaciones")
    val observaciones: String?,

    @SerializedName("accion")
    val action: String = "reservar"
)
