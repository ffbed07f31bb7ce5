package com.cydavia.syger_mobile.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The current user's vote: the 1-based option number, as text, and the comment sent with it.
 */
@Parcelize
data class SurveyVote(
    @Expose
    @SerializedName("comentarios")
    val comment: String?,
    @Expose
    @SerializedName("opcion")
    val optionSelected: String?
) : Parcelable
