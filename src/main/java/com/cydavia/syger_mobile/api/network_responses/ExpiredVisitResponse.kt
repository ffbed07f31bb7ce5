package com.cydavia.syger_mobile.api.network_responses

import android.os.Parcelable
import com.cydavia.syger_mobile.models.VisitaTotalGuardia
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * visitas_vencidas_v2.php: the visits whose QR has expired, grouped by address.
 */
@Parcelize
data class ExpiredVisitResponse(
    @Expose @SerializedName("response") val response: Int,
    @Expose @SerializedName("mensaje") val message: String?,
    @Expose @SerializedName("visitas") val visitList: List<VisitaTotalGuardia>
) : Parcelable
