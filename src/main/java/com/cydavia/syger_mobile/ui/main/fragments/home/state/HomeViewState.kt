/*
 * Holds the home screen's state: a menu int array, the account properties and a nullable guard
 * flag. It is Parcelable so the state can be written to a Parcel and rebuilt from one.
 * writeToParcel and createFromParcel must handle the fields in the same order: the menu array,
 * then a presence int followed by the AccountProperties, then a presence int followed by the flag.
 */
package com.cydavia.syger_mobile.ui.main.fragments.home.state

import android.os.Parcel
import android.os.Parcelable

import com.cydavia.syger_mobile.models.AccountProperties

class HomeViewState(
    var menu: IntArray? = null,
    var accountProperties: AccountProperties? = null,
    var esGuardia: Boolean? = null): Parcelable {

    companion object CREATOR: Parcelable.Creator<HomeViewState?> {
        override fun createFromParcel(parcel: Parcel): HomeViewState {
            return HomeViewState(
                parcel.createIntArray(),
                if (parcel.readInt() == 0) null else AccountProperties.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<HomeViewState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeIntArray(menu)

        // A 0 or 1 marker comes before each nullable field, so null can survive the round trip.
        if (accountProperties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountProperties!!.writeToParcel(parcel, flags)
        }
        if (esGuardia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true is written as 1,1, false as 1,0 and null as a single 0.
            parcel.writeInt(if (esGuardia as Boolean) 1 else 0)
        }
    }
}
