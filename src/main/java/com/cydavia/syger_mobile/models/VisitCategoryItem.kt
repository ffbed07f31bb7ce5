/*
 * A visits-menu row read from JSON and made Parcelable by hand: writeToParcel writes id, name and
 * imageUrl in that order, and CREATOR reads them back in the same order to rebuild the item.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A row of the visits menu; id is a VisitType ordinal (7 and 8 open the legacy screens).
 */
class VisitCategoryItem(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("nombre") val name: String,
    @Expose @SerializedName("imagen") val imageUrl: String
) : Parcelable {

    /**
     * Keep this write order in step with createFromParcel; any reordering swaps name and imageUrl
     * or misreads the id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild parcelled objects.
     */
    companion object CREATOR : Parcelable.Creator<VisitCategoryItem> {
        override fun createFromParcel(parcel: Parcel): VisitCategoryItem {
            // readString() returns a nullable value; the !! holds because name and imageUrl are
            // non-null when written.
            return VisitCategoryItem(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VisitCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
