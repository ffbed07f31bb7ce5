/*
 * Holds one push notification's seven fields as nullable strings, which Gson fills from the JSON
 * keys named in @SerializedName. As a Parcelable, the object can travel in Intents and Bundles.
 */
package com.cydavia.syger_mobile.ui.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapNotification(
    @Expose
    @SerializedName("titleNot")
    var titleNot: String?,

    @Expose
    @SerializedName("bodyNot")
    var bodyNot: String?,

    @Expose
    @SerializedName("imageUrlNot")
    var imageUrlNot: String?,

    @Expose
    @SerializedName("tagNot")
    var tagNot: String?,

    @Expose
    @SerializedName("clickActionNot")
    var clickActionNot: String?,

    @Expose
    @SerializedName("icon")
    var iconNot: String?,

    @Expose
    @SerializedName("idVisita")
    var idVisitaNot: String?


):Parcelable {
    /**
     * Android looks this object up by the name CREATOR to rebuild instances; newArray returns an
     * array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MapNotification> {
        override fun createFromParcel(parcel: Parcel): MapNotification {
            return MapNotification(parcel)
        }

        override fun newArray(size: Int): Array<MapNotification?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the strings in the same order writeToParcel writes them, title first and visit id
     * last; reordering either side shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleNot)
        parcel.writeString(bodyNot)
        parcel.writeString(imageUrlNot)
        parcel.writeString(tagNot)
        parcel.writeString(clickActionNot)
        parcel.writeString(iconNot)
        parcel.writeString(idVisitaNot)
    }

    override fun describeContents(): Int {
        return 0
    }
}
