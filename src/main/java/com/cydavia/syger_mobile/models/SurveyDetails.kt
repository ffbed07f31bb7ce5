package com.cydavia.syger_mobile.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The options of a survey, in order; comment "0" means the survey takes no comment.
 */
@Parcelize
data class SurveyDetails(
    @Expose
    @SerializedName("opciones")
    val options: List<SurveyOption>,
    @Expose
    @SerializedName("comentarios")
    val comment: String
) : Parcelable
