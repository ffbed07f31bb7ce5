/*
 * Gson-mapped list of the user's reservations with a code and a message, all nullable, plus
 * hand-written Parcelable support. The JSON key reservaciones maps to the property espacios.
 * writeToParcel and CREATOR.createFromParcel share one field order. Each list element is delegated
 * to Reservaciones' own parcel methods, so changes there shift this format too.
 */
package com.cydavia.syger_mobile.flows.reservations.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyReservationsResponse(
    @SerializedName("response")
    val response: Int?,
    @SerializedName("reservaciones")
    val espacios: List<Reservaciones>?,
    @SerializedName("mensaje")
    val mensaje: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(response)
        }
        // The layout is flag, size, then elements. A null list writes only 0, while an empty list
        // writes 1 and then 0.
        if (espacios == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(espacios.size)
            espacios.forEach { espacio ->
                espacio.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(mensaje)
    }

    companion object CREATOR : Parcelable.Creator<MyReservationsResponse> {
        /**
         * mensaje is nullable here, so the read side keeps readString's result without a null
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel): MyReservationsResponse =
            MyReservationsResponse(
                response = if (parcel.readInt() == 0) null else parcel.readInt(),
                espacios = if (parcel.readInt() == 0) null else {
                    val listSize = parcel.readInt()
                    val items = ArrayList<Reservaciones>(listSize)
                    for (i in 0 until listSize) {
                        items.add(Reservaciones.createFromParcel(parcel))
                    }
                    items
                },
                mensaje = parcel.readString()
            )

        override fun newArray(size: Int): Array<MyReservationsResponse?> = 
            arrayOfNulls(size)
    }
}
