package com.cydavia.syger_mobile.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * An announcement of avisos.php. foto and archivo are paths under the files host, empty when the
 * announcement has none.
 */
@Parcelize
data class Aviso(
    @Expose
    @SerializedName("titulo")
    val head: String,
    @Expose
    @SerializedName("aviso")
    val body: String,
    @Expose
    @SerializedName("foto")
    val foto: String,
    @Expose
    @SerializedName("archivo")
    val archivo: String
) : Parcelable
