package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The "link" object of a Sesion. Nothing reads a field of it, so it carries none: Gson fills it
 * from any JSON object, and it parcels to nothing.
 */
class Link : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            return Link()
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
