/*
 * Models a visit as a numeric id and an info string, filled by Gson from id_Visita and
 * info_visita. Equality is by value over both fields, and the visit can be passed between Android
 * components as a Parcelable.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NormalVisit(
        @Expose
        @SerializedName("id_Visita")
        val id:Int,
        @Expose
        @SerializedName("info_visita")
        val visitInfo:String
):Parcelable{

    /**
     * Two visits are equal only when both are exactly NormalVisit, so a subclass never matches,
     * and their id and visitInfo both agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NormalVisit

        if (id != other.id) return false
        if (visitInfo != other.visitInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields as 31 * id + visitInfo hash, so equal visits hash alike; for
        // example, id 2 contributes 62 before the string hash is added, and overflow simply wraps.
        var result = id
        result = 31 * result + visitInfo.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(visitInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NormalVisit> {
        override fun createFromParcel(parcel: Parcel): NormalVisit {
            // Reads the int and then the string, in the same order writeToParcel wrote them.
            return NormalVisit(parcel.readInt(),parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NormalVisit?> {
            return arrayOfNulls(size)
        }
    }
    
}
