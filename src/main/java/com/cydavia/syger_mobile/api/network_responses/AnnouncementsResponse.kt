/*
 * Gson reads the response code and the avisos list into this class; avisos is nullable, so readers
 * must handle its absence.
 */
package com.cydavia.syger_mobile.api.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cydavia.syger_mobile.models.Aviso

data class AnnouncementsResponse(
    @Expose
    @SerializedName("response")
    val response: Int,
    @Expose
    @SerializedName("avisos")
    val avisos: ArrayList<Aviso>?
)
