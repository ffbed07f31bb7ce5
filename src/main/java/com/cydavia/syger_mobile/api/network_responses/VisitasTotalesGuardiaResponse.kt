package com.cydavia.syger_mobile.api.network_responses

import android.os.Parcelable
import com.cydavia.syger_mobile.models.VisitaTotalGuardia
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * visitas_totales_v2.php: today's visits, grouped by address.
 */
@Parcelize
data class VisitasTotalesGuardiaResponse(
    @Expose @SerializedName("listaVisitas") val listaVisitas: List<VisitaTotalGuardia>
) : Parcelable
