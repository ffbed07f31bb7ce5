package com.cydavia.syger_mobile.api.network_responses

import com.cydavia.syger_mobile.models.NormalVisit
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * visitasGeneral.php lists of normal, service and pedestrian visits; visitHasDebt is 1 when the
 * resident has a debt.
 */
class ListNormalVisitResponse(
    @Expose @SerializedName("response") val response: Int,
    @Expose @SerializedName("mensaje") val message: String,
    @Expose @SerializedName("visitas") val visitList: List<NormalVisit>?,
    @Expose @SerializedName("adeudo") val visitHasDebt: Int
)
