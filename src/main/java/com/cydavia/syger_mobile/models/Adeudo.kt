package com.cydavia.syger_mobile.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The resident's debt record in pagos.php ("adeudo"); only its folio is read.
 */
@Parcelize
class Adeudo(
    @Expose @SerializedName("folio") val folio: Int = 0
) : Parcelable
