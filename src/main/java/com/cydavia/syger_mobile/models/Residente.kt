/*
 * A Parcelable resident record, holding id, name and address, that is carried inside InfoVisita.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Residente(
    var id: Int,
    var nombre: String,
    var direccion: String
) : Parcelable
