package com.cydavia.syger_mobile.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * A survey of encuesta.php; status "EN PROCESO" means it still takes votes.
 */
@Parcelize
data class Survey(
    @Expose
    @SerializedName("idEncuesta")
    val surveyId: String,
    @Expose
    @SerializedName("titulo")
    val title: String,
    @Expose
    @SerializedName("descripcion")
    val description: String,
    @Expose
    @SerializedName("estatus")
    val status: String
) : Parcelable
