/*
 * Describes a notification by its title, subject and creation text, which Gson fills from titulo,
 * asunto and creada. The notification is passed between Android components as a Parcelable. As a
 * data class it gets equality, hashCode and copy over all three fields.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Notification(
        @Expose
        @SerializedName("titulo")
        val title: String,
        @Expose
        @SerializedName("asunto")
        val asunto: String,
        @Expose
        @SerializedName("creada")
        val creada: String
) : Parcelable {

        /**
         * Writes the three strings in constructor order, and createFromParcel must read them back
         * in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(asunto)
                parcel.writeString(creada)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Notification> {
                /**
                 * Each !! relies on the parcel having been written by writeToParcel, where none of
                 * the fields can be null.
                 */
                override fun createFromParcel(parcel: Parcel): Notification {
                        return Notification(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<Notification?> {
                        return arrayOfNulls(size)
                }
        }

}
