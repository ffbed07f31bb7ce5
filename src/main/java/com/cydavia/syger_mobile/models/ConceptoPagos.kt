package com.cydavia.syger_mobile.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A concept that a payment can cover (pagos.php "conceptos"). monto is text, e.g. "850.00";
 * seleccionado is set on step two of add payment.
 */
@Parcelize
class ConceptoPagos(
    @Expose @SerializedName("idConcepto") val idConcepto: String = "",
    @Expose @SerializedName("concepto") val concepto: String = "",
    @Expose @SerializedName("monto") val monto: String = "0",
    @Expose @SerializedName("idCatalogoPago") val idCatalogoPago: String = "0",
    @Expose @SerializedName("quantity") val quantity: Int = 1,
    @Expose @SerializedName("seleccionado") var seleccionado: Boolean = false
) : Parcelable
