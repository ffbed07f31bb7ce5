/*
 * Holds the server's reply for the visit category menu, filled by Gson from the JSON names in the
 * annotations, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: the response int, then the message string,
 * then each nullable field behind a 0/1 presence flag. The menu list also carries its size,
 * followed by each item's own parcel data.
 */
package com.cydavia.syger_mobile.api.network_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cydavia.syger_mobile.models.VisitCategoryItem

class VisitsCategoryResponse (
    @Expose
    @SerializedName("response")
    var response: Int,
    @Expose
    @SerializedName("mensaje")
    var message: String?,
    @Expose
    @SerializedName("visitaActiva")
    var isVisitsActive: Boolean?,
    @Expose
    @SerializedName("menu")
    var visitsMenu: ArrayList<VisitCategoryItem>?
) : Parcelable{

    override fun toString(): String {
        return "VisitsCategoryResponse(response: $response, " +
                "message: $message, " +
                "isVisitsActive: $isVisitsActive, " +
                "visitMenu: $visitsMenu)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(response)
        parcel.writeString(message)
        // A 0 marker stands for null; otherwise a 1 is written, then the value.
        if (isVisitsActive == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // compareTo(false) gives 1 for true and 0 for false, so the reader maps any nonzero
            // int back to true.
            parcel.writeInt(isVisitsActive!!.compareTo(false))
        }
        if (visitsMenu == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The count tells createFromParcel how many VisitCategoryItem records follow; for
            // example, a three-item menu writes 1, then 3, then three item blocks.
            parcel.writeInt(visitsMenu!!.size)
            visitsMenu!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<VisitsCategoryResponse> {
        override fun createFromParcel(parcel: Parcel): VisitsCategoryResponse {
            return VisitsCategoryResponse(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<VisitCategoryItem>(size)
                    for (i in 0 until size) {
                        list.add(VisitCategoryItem.createFromParcel(parcel))
                    }
                    list
                }

            )
        }

        override fun newArray(size: Int): Array<VisitsCategoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
