package com.cydavia.syger_mobile.api.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cydavia.syger_mobile.models.SurveyDetails
import com.cydavia.syger_mobile.models.SurveyVote

/**
 * vote is null while the user has not voted; finalResult is the 1-based winning option of a closed
 * survey (0 when none won).
 */
data class SurveyDetailsResponse(
    @Expose
    @SerializedName("response")
    val response: Int,
    @Expose
    @SerializedName("encuesta")
    val surveyDetails: SurveyDetails?,
    @Expose
    @SerializedName("voto")
    val vote: SurveyVote?,
    @Expose
    @SerializedName("resultado")
    val finalResult: Int?,
    @Expose
    @SerializedName("mensaje")
    val message: String?
)
