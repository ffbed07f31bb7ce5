package com.cydavia.syger_mobile.api.network_responses

import android.os.Parcelable
import com.cydavia.syger_mobile.models.ConsultaVisita
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * visitas_consulta.php: one visit with its registers; visit is null when no such visit exists.
 */
@Parcelize
data class RegistroVisitaResponse(
    @Expose @SerializedName("response") val response: Int,
    @Expose @SerializedName("mensaje") val message: String?,
    @Expose @SerializedName("visita") val visit: ConsultaVisita?
) : Parcelable
