/*
 * Holds a user's session and company data, filled from JSON through Gson's @Expose and
 * @SerializedName keys, and passes it between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order, so any change to a field
 * must be made in both places.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key reciboObl binds to the property reciboOb1.
 */
class Sesion(
    @Expose @SerializedName("idUsuario") var idUsuario: Int,
    @Expose @SerializedName("usuario") var usuario: String,
    @Expose @SerializedName("idEmpresa") var idEmpresa: String,
    @Expose @SerializedName("empresa") var empresa: String,
    @Expose @SerializedName("color1") var color1: String,
    @Expose @SerializedName("logo") var logo: String,
    @Expose @SerializedName("direccion") var direccion: String,
    @Expose @SerializedName("ciudad") var ciudad: String,
    @Expose @SerializedName("estado") var estado: String,
    @Expose @SerializedName("esAdmin") var esAdmin: String,
    @Expose @SerializedName("esGuardia") var esGuardia: String? = null,
    @Expose @SerializedName("reciboObl") var reciboOb1: Int?,
    @Expose @SerializedName("link") var link: Link?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes idUsuario, then ten strings in declaration order, then the two nullable values, each
     * behind a presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idUsuario)
        dest.writeString(usuario)
        dest.writeString(idEmpresa)
        dest.writeString(empresa)
        dest.writeString(color1)
        dest.writeString(logo)
        dest.writeString(direccion)
        dest.writeString(ciudad)
        dest.writeString(estado)
        dest.writeString(esAdmin)
        dest.writeString(esGuardia)
        // A leading 0/1 flag marks whether the nullable value follows
        if (reciboOb1 == null ){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(reciboOb1!!)
        }
        // Link.writeToParcel writes its data inline at this point, so Link.CREATOR must read it
        // back at this same position.
        if(this.link == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            link!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Sesion> {
        override fun createFromParcel(parcel: Parcel): Sesion {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. A
            // reciboOb1 of 7 is stored as 1 then 7, and the second readInt returns 7. A null is
            // stored as a lone 0, so no second int is read.
            return Sesion(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0)  null else parcel.readInt(),
                if(parcel.readInt() != 0) Link.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Sesion?> {
            return arrayOfNulls(size)
        }
    }
}
