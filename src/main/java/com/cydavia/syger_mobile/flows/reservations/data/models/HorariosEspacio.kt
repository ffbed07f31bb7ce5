/*
 * One time slot of a space: a time text plus an optional availability integer. It has hand-written
 * Parcelable support, which DetailSpaceResponse calls element by element for its horarios list.
 */
package com.cydavia.syger_mobile.flows.reservations.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HorariosEspacio(
    @SerializedName("tiempo")
    val tiempo: String?,
    @SerializedName("disponible")
    val disponible: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeString accepts null itself, so tiempo needs no presence flag, unlike
            // disponible.
            writeString(tiempo)
            if (disponible == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(disponible)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HorariosEspacio> {
        override fun createFromParcel(parcel: Parcel): HorariosEspacio {
            // Reads follow the write order: the string first, then the flag and the optional
            // integer.
            return HorariosEspacio(
                tiempo = parcel.readString(),
                disponible = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HorariosEspacio?> {
            return arrayOfNulls(size)
        }
    }
}
