package com.cydavia.syger_mobile.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One resident of the guard's community (catalogo_domicilios.php); canGenerateVisit 1 when visits
 * may be registered for the address, hasDebit 1 when debitMessage is to be shown.
 */
@Parcelize
data class CatalogoDomicilios(
    @Expose @SerializedName("idUsuario") val idUsuario: String,
    @Expose @SerializedName("nombre") val nombre: String,
    @Expose @SerializedName("calle") val calle: String,
    @Expose @SerializedName("numero") val numero: String,
    @Expose @SerializedName("visitas") val canGenerateVisit: Int,
    @Expose @SerializedName("adeudo") val hasDebit: Int,
    @Expose @SerializedName("mensaje") val debitMessage: String
) : Parcelable
