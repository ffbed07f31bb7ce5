/*
 * Maps a visit's JSON record, keyed idVisita, placas, marbetes, tipo, nombre and imagen, onto six
 * fields through Gson. It moves between components as a Parcelable, with five strings and one int
 * written and read in matching order. Equality and hashing come from the data class and cover all
 * six fields.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * visitProfileImage is the only var, so assigning it after construction changes equals and
 * hashCode. An instance used as a map key or set member can then no longer be found.
 */
data class ExpiredRegistration(
        @Expose @SerializedName("idVisita") val visitId: String,
        @Expose @SerializedName("placas") val placas: String,
        @Expose @SerializedName("marbetes") val marbetes: String,
        @Expose @SerializedName("tipo") val visitType: Int,
        @Expose @SerializedName("nombre") val visitName: String,
        @Expose @SerializedName("imagen") var visitProfileImage: String
) : Parcelable {
    /**
     * The int sits fourth, so createFromParcel must read three strings, then an int, then two
     * strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(visitId)
        parcel.writeString(placas)
        parcel.writeString(marbetes)
        parcel.writeInt(visitType)
        parcel.writeString(visitName)
        parcel.writeString(visitProfileImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpiredRegistration> {
        /**
         * A null written for any string field makes the matching readString()!! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ExpiredRegistration {
            return ExpiredRegistration(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExpiredRegistration?> {
            return arrayOfNulls(size)
        }
    }
}
