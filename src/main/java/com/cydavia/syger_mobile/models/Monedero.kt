/*
 * Holds a single monto string that Gson reads from and writes to JSON through its exposed field,
 * and carries it between Android components as a Parcelable.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Monedero(
        @Expose
        @SerializedName("monto")
        var monto: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(monto)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Monedero> {
        override fun createFromParcel(parcel: Parcel): Monedero {
            // The !! holds for parcels written by writeToParcel, because monto is non-null there.
            return Monedero(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Monedero?> {
            return arrayOfNulls(size)
        }
    }
}
