/*
 * Carries a numeric status and a message parsed by Gson from the JSON keys "response" and
 * "mensaje". It can be written to an Android Parcel and rebuilt from one through the CREATOR
 * below.
 */
package com.cydavia.syger_mobile.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericResponse(@Expose
                      @SerializedName("response")
                      var response: Int,
                      @Expose
                      @SerializedName("mensaje")
                      var message: String) : Parcelable {
    override fun toString(): String {
        return "GenericResponse(response: $response, message: $message)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The status is written before the message, and createFromParcel reads them back in that same
     * order, so the two methods must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(response)
        out.writeString(message)
    }

    class Creator : Parcelable.Creator<GenericResponse> {
        override fun createFromParcel(parcel: Parcel): GenericResponse {
            return GenericResponse(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GenericResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GenericResponse> = Creator()
    }
}
