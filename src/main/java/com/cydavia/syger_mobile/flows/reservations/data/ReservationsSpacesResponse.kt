package com.cydavia.syger_mobile.flows.reservations.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A model that represents the response data of spaces
 *
 * @param response the int that represents the response status
 * @param espacios the list of spaces with their details
 * @param mensaje the string that contains the success or error message
 */
@SuppressLint("ParcelCreator")
data class ReservationsSpacesResponse(
	@SerializedName("response") val response: Int?,
	@SerializedName("espacios") val espacios: List<Espacios>?,
	@SerializedName("mensaje") val mensaje: String
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, p1: Int) {
		parcel.run {
			if (response == null) {
				    writeInt(0)
				} else {
					writeInt(1)
					writeInt(response)
				}
			// The list is written as a flag, the count, then each Espacios in its own format. An
			// empty list writes flag 1 and count 0, so it reads back empty, not null.
			if(espacios == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(espacios.size)
				espacios.forEach { it.writeToParcel(parcel, p1) }
			}
			// mensaje is non-null and is read back with !!.
			writeString(mensaje)
		}
	}

	companion object CREATOR : Parcelable.Creator<ReservationsSpacesResponse> {
		/**
		 * Arguments are evaluated left to right, so reads follow the write order: response flag
		 * and value, list flag, count and items, then mensaje.
		 */
		override fun createFromParcel(parcel: Parcel) = ReservationsSpacesResponse(
			if(parcel.readInt() == 0 ) null else parcel.readInt(),
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				val container = ArrayList<Espacios>(size)
				repeat(size) { container.add(Espacios.createFromParcel(parcel)) }
				container
			} else {
				null
			},
			parcel.readString()!!
		)

		override fun newArray(size: Int): Array<ReservationsSpacesResponse?> = arrayOfNulls(size)
	}
}
