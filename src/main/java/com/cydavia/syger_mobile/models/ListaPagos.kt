package com.cydavia.syger_mobile.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The concepts chosen on step two of add payment.
 */
@Parcelize
class ListaPagos(
    val conceptos: ArrayList<ConceptoPagos>
) : Parcelable
