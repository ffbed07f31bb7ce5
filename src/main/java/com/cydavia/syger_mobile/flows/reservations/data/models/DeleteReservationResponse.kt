/*
 * Gson-mapped reply to a reservation deletion, made Parcelable by hand so it can travel in a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, or
 * the values shift when read back.
 */
package com.cydavia.syger_mobile.flows.reservations.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeleteReservationResponse(
    @SerializedName("response")
    val response: Int?,
    @SerializedName("mensaje")
    val mensaje: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 presence flag comes before the nullable code. For example, null writes only 0,
        // while 5 writes 1 and then 5.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(response)
        }
        parcel.writeString(mensaje)
    }

    companion object CREATOR : Parcelable.Creator<DeleteReservationResponse> {
        override fun createFromParcel(parcel: Parcel): DeleteReservationResponse {
            // Reads mirror the write order. mensaje is non-null, so a null string in the parcel
            // throws at the !! assertion.
            return DeleteReservationResponse(
                response = if (parcel.readInt() == 0) null else parcel.readInt(),
                mensaje = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeleteReservationResponse?> {
            return arrayOfNulls(size)
        }
    }

}
