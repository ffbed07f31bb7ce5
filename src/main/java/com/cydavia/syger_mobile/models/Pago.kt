/*
 * Maps one payment record from JSON, with Gson filling each field from the key named in its
 * SerializedName, and lets the record cross Android component boundaries as a Parcelable. Every
 * value is kept as a string, including amounts, dates and ids. writeToParcel and the CREATOR
 * handle the eighteen fields in one fixed order, so adding, removing or reordering a constructor
 * parameter needs the same change in both places.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only idPago has a default, so it is the one argument that may be omitted when building a
 * payment; idPago and fechaCreacion are the only nullable fields.
 */
class Pago(

        @SerializedName("idPagoVecino")
        @Expose
        var idPago: String? = null,
        @SerializedName("folioPagoUsuario")
        @Expose
        var folioPago: String,
        @SerializedName("fk_idUsuario")
        @Expose
        var idUsuario: String,
        @SerializedName("year")
        @Expose
        var año: String,
        @SerializedName("idMes")
        @Expose
        var mes: String,
        @SerializedName("periodo")
        @Expose
        var periodo: String,
        @SerializedName("fechaPagoVecino")
        @Expose
        var fechaPago: String,
        @SerializedName("monto")
        @Expose
        var monto: String,
        @SerializedName("valido")
        @Expose
        var valido: String,
        @SerializedName("descripcion")
        @Expose
        var descripcion: String,
        @SerializedName("fk_idEmpresa")
        @Expose
        var idEmpresa: String,
        @SerializedName("formapago")
        @Expose
        var formaPago: String,
        @SerializedName("cargo")
        @Expose
        var cargo: String,
        @SerializedName("uscrea")
        @Expose
        var idUsuarioCreacion: String,
        @SerializedName("fechacrea")
        @Expose
        var fechaCreacion: String?,
        @SerializedName("fotod")
        @Expose
        var fotod: String,
        @SerializedName("foto")
        @Expose
        var foto: String,
        @SerializedName("observaciones")
        @Expose
        var observaciones: String


) : Parcelable {
    // This field order is the parcel layout: position 1 is idPago and position 15 is
    // fechaCreacion, the two entries the reader accepts as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idPago)
        parcel.writeString(folioPago)
        parcel.writeString(idUsuario)
        parcel.writeString(año)
        parcel.writeString(mes)
        parcel.writeString(periodo)
        parcel.writeString(fechaPago)
        parcel.writeString(monto)
        parcel.writeString(valido)
        parcel.writeString(descripcion)
        parcel.writeString(idEmpresa)
        parcel.writeString(formaPago)
        parcel.writeString(cargo)
        parcel.writeString(idUsuarioCreacion)
        parcel.writeString(fechaCreacion)
        parcel.writeString(fotod)
        parcel.writeString(foto)
        parcel.writeString(observaciones)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Gives a multi-line summary of just six fields (idPago, folio, user, year, amount and
    // description), one per line, leaving mes, the dates, the photos and the rest out.
    override fun toString(): String {
        return "PagosResponse(" +
                "idPago: $idPago" + "\n" +
                "FolioPago: ${folioPago}" + "\n" +
                "idUsuario: ${idUsuario}" + "\n" +
                "Año: $año" + "\n" +
                "Monto: $monto" + "\n" +
                "Descripcion: $descripcion" + "\n" +
                ")"
    }

    companion object CREATOR : Parcelable.Creator<Pago> {
        override fun createFromParcel(parcel: Parcel): Pago {
            // The arguments are positional, so each readString lines up with the matching
            // writeString above. The first and fifteenth reads skip !! because idPago and
            // fechaCreacion may be null, while a null at any other position throws
            // NullPointerException.
            return Pago(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Pago?> {
            return arrayOfNulls(size)
        }
    }
}
