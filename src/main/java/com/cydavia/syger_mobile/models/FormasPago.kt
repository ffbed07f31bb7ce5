/*
 * Holds an id and descripcion pair that Gson reads from the keys id and descripcion. The
 * Parcelable members pass it through a Parcel as two strings in fixed order.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a plain class it has no equals override, so two instances with the same id and descripcion
 * still compare unequal.
 */
class FormasPago(
        @Expose @SerializedName("id") var id: String,
        @Expose @SerializedName("descripcion") var descripcion: String) : Parcelable {
    /**
     * The write order is id, then descripcion, and createFromParcel reads in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(descripcion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormasPago> {
        override fun createFromParcel(parcel: Parcel): FormasPago {
            return FormasPago(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FormasPago?> {
            return arrayOfNulls(size)
        }
    }
}
