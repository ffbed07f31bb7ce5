/*
 * Represents a frequent visit that Gson reads from the keys id_Visita, nombre and imagen. As a
 * plain class rather than a data class, it writes equals, hashCode and toString by hand over all
 * three fields. It is also Parcelable, written as int, string, string and read back in that order
 * by CREATOR.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FrequentVisit(
        @Expose @SerializedName("id_Visita")      val id: Int,
        @Expose @SerializedName("nombre")       val name: String,
        @Expose @SerializedName("imagen")         val imageLink: String
) : Parcelable {
    override fun toString(): String {
        return "FrequentVisit(visitId: $id, visitName: $name, imageLink: $imageLink)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // If other is null, other?.javaClass is null, so the comparison returns false before the
        // cast below.
        if (javaClass != other?.javaClass) return false

        other as FrequentVisit

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageLink != other.imageLink) return false

        return true
    }

    /**
     * Folds the three fields with multiplier 31 in Int arithmetic, which wraps on overflow. For id
     * 2, result = 31 * (31 * 2 + name.hashCode()) + imageLink.hashCode().
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + imageLink.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(imageLink)
    }

    companion object CREATOR : Parcelable.Creator<FrequentVisit> {
        /**
         * readString()!! throws if a null string was parcelled in either position.
         */
        override fun createFromParcel(parcel: Parcel): FrequentVisit {
            return FrequentVisit(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FrequentVisit?> {
            return arrayOfNulls(size)
        }
    }
}
