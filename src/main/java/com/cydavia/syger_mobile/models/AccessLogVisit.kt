package com.cydavia.syger_mobile.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A visit of the access log; visitType is the server's tipo (1 normal, 2 frequent, 3 house worker,
 * 4 service) and visitInfo the Base64 InfoVisita.
 */
data class AccessLogVisit(
    @Expose @SerializedName("id_Visita") val visitId: Int,
    @Expose @SerializedName("nombre") val visitName: String?,
    @Expose @SerializedName("imagen") val visitProfileImage: String?,
    @Expose @SerializedName("tipo") val visitType: Int,
    @Expose @SerializedName("info_visita") val visitInfo: String?
)
