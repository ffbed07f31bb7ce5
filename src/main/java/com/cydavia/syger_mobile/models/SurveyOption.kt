/*
 * One survey choice read from the JSON field "opcion"; its text may be null, and it is Parcelable.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyOption(
    @Expose
    @SerializedName("opcion")
    val option: String?
) : Parcelable
