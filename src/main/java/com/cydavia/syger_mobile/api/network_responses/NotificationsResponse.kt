/*
 * Wraps the server's notification list, mapped by Gson from JSON, and makes it a Parcelable. It
 * writes the response code, then the list length, then each Notification through that class's own
 * writeToParcel. CREATOR reads the same sequence back.
 */
package com.cydavia.syger_mobile.api.network_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cydavia.syger_mobile.models.Notification

import java.util.ArrayList

data class NotificationsResponse(

    @Expose
    @SerializedName("response")
    val response: Int,
    @Expose
    @SerializedName("notificaciones")
    val notificaciones: ArrayList<Notification>

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(response)
        parcel.writeInt(notificaciones.size)
        notificaciones.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationsResponse> {
        /**
         * Reads fields in the order they were written. The length read second fixes how many
         * Notification records are consumed, so any mismatch with the writer shifts every later
         * read.
         */
        override fun createFromParcel(parcel: Parcel): NotificationsResponse {
            val response = parcel.readInt()
            val notificacionesSize = parcel.readInt()
            val notificaciones = ArrayList<Notification>(notificacionesSize)
            repeat(notificacionesSize) { notificaciones.add(Notification.CREATOR.createFromParcel(parcel)) }
            return NotificationsResponse(response, notificaciones)
        }

        override fun newArray(size: Int): Array<NotificationsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
