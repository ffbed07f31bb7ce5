/*
 * Holds one log entry returned by the log endpoints, which Gson maps from the JSON keys Id,
 * DeviceId, Title and Message. Message is the only nullable field and defaults to null when
 * omitted in Kotlin. Instances can be written to a Parcel and rebuilt through CREATOR.
 */
package com.cydavia.syger_mobile.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LogResponse(@Expose
                      @SerializedName("Id")
                      var Id: Int,
                   @Expose
                      @SerializedName("DeviceId")
                      var DeviceId: String,
                   @Expose
                      @SerializedName("Title")
                      var Title: String,
                   @Expose
                      @SerializedName("Message")
                      var Message: String? = null,
                   ) : Parcelable {
    override fun toString(): String {
        return "LogResponse(deviceId: $DeviceId, message: $Message)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order Id, DeviceId, Title, Message must match the read order in createFromParcel,
     * or the fields come back shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(Id)
        out.writeString(DeviceId)
        out.writeString(Title)
        out.writeString(Message)
    }

    class Creator : Parcelable.Creator<LogResponse> {
        override fun createFromParcel(parcel: Parcel): LogResponse {
            // The !! on DeviceId and Title throws if the parcel holds null there, while Message is
            // read as nullable to match its type.
            return LogResponse(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<LogResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LogResponse> = Creator()
    }
}
