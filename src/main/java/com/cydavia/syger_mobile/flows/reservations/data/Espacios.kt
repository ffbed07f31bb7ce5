package com.cydavia.syger_mobile.flows.reservations.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A common space parcelable object
 *
 * @param idComun the int that represents the id of the common space
 * @param nombreComun the string that represents the name of the common space
 * @param politicas the string that represents the policies of the common space
 */
@SuppressLint("ParcelCreator")
data class Espacios(
	@SerializedName("idComun") val idComun: Int?,
	@SerializedName("nombreComun") val nombreComun: String?,
	@SerializedName("politicas") val politicas: String?
) : Parcelable {

	/**
	 * Returns 0 because neither field is a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, p1: Int) {
		parcel.run {
			// A presence flag precedes the nullable id
			if (idComun == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(idComun)
			}
			writeString(nombreComun)
			writeString(politicas)
		}
	}

	companion object CREATOR : Parcelable.Creator<Espacios> {
		/**
		 * Reads must mirror writeToParcel exactly: the flag, then the id only when the flag is not
		 * 0, then name, then policies. Any reordering shifts every later field.
		 */
		override fun createFromParcel(parcel: Parcel) = Espacios(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString())

		override fun newArray(size: Int): Array<Espacios?> = arrayOfNulls(size)
	}
}
