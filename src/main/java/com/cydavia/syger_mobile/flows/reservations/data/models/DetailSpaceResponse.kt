/*
 * Gson-mapped details of a space, with hand-written Parcelable support: an optional code, a cost,
 * lists of time slots and existing reservations, and a message. writeToParcel emits each field in
 * declaration order, and CREATOR.createFromParcel consumes them in that exact order. Adding or
 * reordering a field means changing both sides together, and the element types' own parcel methods
 * become part of this layout.
 */
package com.cydavia.syger_mobile.flows.reservations.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class DetailSpaceResponse(
    @SerializedName("response")
    val response: Int?,
    @SerializedName("costo")
    val costo: Double?,
    @SerializedName("horarios")
    val horarios: List<HorariosEspacio>?,
    @SerializedName("reservaciones")
    val reservaciones: List<ReservacionesEspacio>?,
    @SerializedName("mensaje")
    val mensaje: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field starts with a 0/1 flag, and its value follows only after 1.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(response)
        }
        if (costo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(costo)
        }
        // A list is written as flag, size, then each element's own parcel form. For example, two
        // slots give 1, 2, slot, slot, while an empty list gives 1, 0 and so stays distinct from
        // null.
        if (horarios == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(horarios.size)
            horarios.forEach { espacio ->
                espacio.writeToParcel(parcel, flags)
            }
        }
        if (reservaciones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reservaciones.size)
            reservaciones.forEach { espacio ->
                espacio.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(mensaje)
    }

    companion object CREATOR : Parcelable.Creator<DetailSpaceResponse> {
        /**
         * Named arguments are evaluated top to bottom, which keeps these reads in the same order
         * as the writes.
         */
        override fun createFromParcel(parcel: Parcel): DetailSpaceResponse =
            DetailSpaceResponse(
                response = if (parcel.readInt() == 0) null else parcel.readInt(),
                costo = if (parcel.readInt() == 0) null else parcel.readDouble(),
                horarios = if (parcel.readInt() == 0) null else {
                    val listSize = parcel.readInt()
                    // Capacity is preset from the stored size, and the loop then consumes exactly
                    // that many serialized slots.
                    val items = ArrayList<HorariosEspacio>(listSize)
                    for (i in 0 until listSize) {
                        items.add(HorariosEspacio.createFromParcel(parcel))
                    }
                    items
                },
                reservaciones = if (parcel.readInt() == 0) null else {
                    val listSize = parcel.readInt()
                    val items = ArrayList<ReservacionesEspacio>(listSize)
                    for (i in 0 until listSize) {
                        // Each element is rebuilt through the creator that parcelize's
                        // parcelableCreator returns for the type.
                        items.add(parcelableCreator<ReservacionesEspacio>().createFromParcel(parcel))
                    }
                    items
                },
                mensaje = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<DetailSpaceResponse?> = 
            arrayOfNulls(size)
    }
}
