/*
 * Bundles the values of a payment being entered: a date, a folio, an amount, an optional monedero,
 * a payment form, optional notes and a float total. The bundle is handed between Android
 * components as a Parcelable. writeToParcel and createFromParcel share one field order that must
 * stay in step.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar

data class PagoArgs1(
        val date: Calendar,
        val folio: String,
        val monto: String,
        val monedero: String? = null,
        val formaPago: String,
        val observaciones: String? = null,
        val total:Float
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Calendar is Serializable rather than Parcelable, so it goes through Java
                // serialization and comes back through readSerializable with a cast.
                parcel.writeSerializable(date)
                parcel.writeString(folio)
                parcel.writeString(monto)
                parcel.writeString(monedero)
                parcel.writeString(formaPago)
                parcel.writeString(observaciones)
                parcel.writeFloat(total)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<PagoArgs1> {
                override fun createFromParcel(parcel: Parcel): PagoArgs1 {
                        // monedero and observaciones are read without !! because they may be null;
                        // every other string must arrive non-null.
                        return PagoArgs1(
                                parcel.readSerializable() as Calendar,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readFloat()
                        )
                }

                override fun newArray(size: Int): Array<PagoArgs1?> {
                        return arrayOfNulls(size)
                }
        }


}
