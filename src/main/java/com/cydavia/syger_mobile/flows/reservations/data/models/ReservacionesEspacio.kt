/*
 * Gson-mapped reservation of a space, with every field nullable; @Parcelize makes it parcelable
 * for passing between Android components.
 */
package com.cydavia.syger_mobile.flows.reservations.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReservacionesEspacio(
    @SerializedName("fecha")
    val fecha: String?,
    @SerializedName("horario")
    val horario: String?,
    @SerializedName("nombre")
    val nombre: String?
) : Parcelable
