/*
 * One reservation entry, as Gson delivers it inside MyReservationsResponse, with hand-written
 * Parcelable support: space id, common name, date text and validity integer, all nullable.
 * Integers carry a 0/1 presence flag, while strings go through writeString directly.
 * createFromParcel reads them back in the same order.
 */
package com.cydavia.syger_mobile.flows.reservations.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reservaciones(
    @SerializedName("idEspacio")
    val idEspacio: Int?,
    @SerializedName("nombreComun")
    val nombreComun: String?,
    @SerializedName("fecha")
    val fecha: String?,
    @SerializedName("valido")
    val valido: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, idEspacio 7 with valido null writes 1, 7, the name, the date, then 0.
        if (idEspacio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idEspacio)
        }
        parcel.writeString(nombreComun)
        parcel.writeString(fecha)
        if (valido == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(valido)
        }
    }

    companion object CREATOR : Parcelable.Creator<Reservaciones> {

        /**
         * The argument order here must match the field order in writeToParcel exactly, since the
         * parcel holds no field names.
         */
        override fun createFromParcel(parcel: Parcel): Reservaciones =
            Reservaciones(
                idEspacio = if (parcel.readInt() == 0) null else parcel.readInt(),
                nombreComun = parcel.readString(),
                fecha = parcel.readString(),
                valido = if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<Reservaciones?> = 
            arrayOfNulls(size)
    }
}
