package com.cydavia.syger_mobile.api.network_responses

import com.cydavia.syger_mobile.models.AccessLogVisit
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * visitasGeneral.php "bitacora": the resident's visits that have entered, latest entry first.
 */
class AccessLogVisitResponse(
    @Expose @SerializedName("response") val response: Int,
    @Expose @SerializedName("mensaje") val message: String,
    @Expose @SerializedName("visitas") val visits: List<AccessLogVisit>
)
