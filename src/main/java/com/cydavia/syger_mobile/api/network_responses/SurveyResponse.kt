package com.cydavia.syger_mobile.api.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cydavia.syger_mobile.models.Survey

/**
 * response 200 with the surveys, 201 when there are none (message says so), else an error.
 */
data class SurveyResponse(
    @Expose
    @SerializedName("response")
    val response: Int,
    @Expose
    @SerializedName("encuestas")
    val surveyList: ArrayList<Survey>?,
    @Expose
    @SerializedName("mensaje")
    val message: String?
)
