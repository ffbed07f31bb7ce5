package com.cydavia.syger_mobile.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A year with payments, as pagos.php lists them ("years").
 */
@Parcelize
class Year(
    @Expose @SerializedName("year") val year: String = ""
) : Parcelable
