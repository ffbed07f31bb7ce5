/*
 * Carries a contact record between JSON and Android Parcels. Gson fills the fields from the keys
 * idUsuario, nombre, direccion and estatus, and only @Expose fields take part when exposure
 * filtering is on. The Parcelable members write the four fields in a fixed order, and CREATOR
 * reads them back in that same order.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmergencyContact(
        @Expose @SerializedName("idUsuario") val id: Int,
        @Expose @SerializedName("nombre") val name: String,
        @Expose @SerializedName("direccion") val address: String,
        @Expose @SerializedName("estatus") val status: Int
) : Parcelable {
    /**
     * Replaces the generated data-class text with a format that labels the fields id, name,
     * address and status.
     */
    override fun toString(): String {
        return "EmergencyContact(id: $id, name: $name, address: $address, status: $status)"
    }

    /**
     * The order is int, string, string, int, and createFromParcel must read it the same way.
     * Swapping the two strings would still read cleanly but would exchange name and address.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmergencyContact> {
        /**
         * Each readString()!! throws if the parcel holds a null there.
         */
        override fun createFromParcel(parcel: Parcel): EmergencyContact {
            return EmergencyContact(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<EmergencyContact?> {
            return arrayOfNulls(size)
        }
    }
}
