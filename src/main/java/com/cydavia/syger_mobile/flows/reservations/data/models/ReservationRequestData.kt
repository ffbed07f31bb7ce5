/*
 * Carries a reservation request body that Gson turns into JSON, each property written under its
 * annotated key.
 */
package com.cydavia.syger_mobile.flows.reservations.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReservationRequestData(

        @Expose
        @SerializedName("user")
        var user: String,

        @Expose
        @SerializedName("contras")
        var contras: String,

        @Expose
        @SerializedName("fecha")
        var fecha: String,

        @Expose
        @SerializedName("horario")
        var horario: String,

        @Expose
        @SerializedName("idComun")
        var dComun: Int,

        @Expose
        @SerializedName("imgRecibo")
        var imgRecibo: String? = null,

        @Expose
        @SerializedName("observaciones")
        var observaciones: String,

        @Expose
        @SerializedName("fechaPago")
        var fechaPago: String,

        @Expose
        @SerializedName("accion")
        var action: String,
)
