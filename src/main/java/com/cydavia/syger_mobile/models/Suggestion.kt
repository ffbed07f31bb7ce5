/*
 * Carries a suggestion that Gson parses from JSON and that is passed between screens as a
 * hand-written Parcelable of five strings. createFromParcel must read in writeToParcel's order.
 * Every field is a String, so a changed order would swap values without any error.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A message (suggestion) sent to the administration. date is seconds since the epoch; visibility
 * "1" means still open.
 */
data class Suggestion(
    @Expose
    @SerializedName("idSugerencia")
    val suggestionId: String,
    @Expose
    @SerializedName("fecha")
    val date: String,
    @Expose
    @SerializedName("titulo")
    val title: String,
    @Expose
    @SerializedName("sugerencia")
    val message: String,
    @Expose
    @SerializedName("visible")
    val visibility: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(suggestionId)
        parcel.writeString(date)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(visibility)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Suggestion> {
        override fun createFromParcel(parcel: Parcel): Suggestion {
            // Gson does not enforce Kotlin's null checks, so a JSON reply missing a key can leave
            // a property null. That null is written to the parcel as is, and the !! here then
            // throws NullPointerException on read.
            return Suggestion(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Suggestion?> {
            return arrayOfNulls(size)
        }
    }
}
