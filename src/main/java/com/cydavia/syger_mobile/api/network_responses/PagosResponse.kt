package com.cydavia.syger_mobile.api.network_responses

import android.os.Parcelable
import com.cydavia.syger_mobile.models.Adeudo
import com.cydavia.syger_mobile.models.ConceptoPagos
import com.cydavia.syger_mobile.models.FormasPago
import com.cydavia.syger_mobile.models.Monedero
import com.cydavia.syger_mobile.models.Pago
import com.cydavia.syger_mobile.models.Year
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The reply of pagos.php. Each accion fills its own keys; the others keep these defaults (every
 * parameter has one, so Gson builds the object through the no-argument constructor).
 */
@Parcelize
class PagosResponse(
    @Expose @SerializedName("response") val response: String? = null,
    @Expose @SerializedName("years") val years: Array<Year> = arrayOf(),
    @Expose @SerializedName("listaPagos") val listaPagos: ArrayList<Pago> = arrayListOf(),
    @Expose @SerializedName("formas_pago") val formas_pago: Array<FormasPago> = arrayOf(),
    @Expose @SerializedName("monedero") val monedero: Array<Monedero> = arrayOf(),
    @Expose @SerializedName("adeudo") val adeudo: Adeudo = Adeudo(),
    @Expose @SerializedName("conceptos") val conceptos: ArrayList<ConceptoPagos> = arrayListOf()
) : Parcelable
