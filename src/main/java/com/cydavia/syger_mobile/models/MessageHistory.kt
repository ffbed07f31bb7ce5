package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One message of a thread. id is set by the app: "1.i" for another user's message, "2.i" for the
 * current user's, i being the position in the thread.
 */
data class MessageHistory(
    @Expose
    @SerializedName("usuario")
    val user: String?,
    @Expose
    @SerializedName("mensaje")
    val message: String?,
    @Expose
    @SerializedName("fecha")
    val date: String?,
    var id: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user)
        parcel.writeString(message)
        parcel.writeString(date)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageHistory> {
        override fun createFromParcel(parcel: Parcel): MessageHistory {
            return MessageHistory(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageHistory?> {
            return arrayOfNulls(size)
        }
    }
}
