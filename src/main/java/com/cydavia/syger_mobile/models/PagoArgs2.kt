package com.cydavia.syger_mobile.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Step one's arguments plus what is left of the total after the concepts chosen on step two.
 */
@Parcelize
data class PagoArgs2(
    val pagoArgs1: PagoArgs1,
    val montoRestante: Float
) : Parcelable
