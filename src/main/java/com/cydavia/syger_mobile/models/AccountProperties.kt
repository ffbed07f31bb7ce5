/*
 * Holds the account both as a Room row keyed by id_usuario and as a Parcelable written by hand.
 * writeToParcel and createFromParcel form a pair: twelve values go out and come back in the same
 * positions. The user id, company id, guard flag and app version travel as ints, and the other
 * eight as strings.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The user's account as the login and user-data calls return it (table account_properties).
 */
@Entity(tableName = "account_properties")
data class AccountProperties(
    @PrimaryKey
    @ColumnInfo(name = "id_usuario")
    val idUsuario: Int,

    @ColumnInfo(name = "usuario")
    val usuario: String,

    @ColumnInfo(name = "id_empresa")
    val idEmpresa: Int,

    @ColumnInfo(name = "empresa")
    val empresa: String,

    @ColumnInfo(name = "color")
    val color: String,

    @ColumnInfo(name = "logo")
    val logo: String,

    @ColumnInfo(name = "direccion")
    val direccion: String,

    @ColumnInfo(name = "direccion_residente")
    val direccionResidente: String,

    @ColumnInfo(name = "ciudad")
    val ciudad: String,

    @ColumnInfo(name = "estado")
    val estado: String,

    @ColumnInfo(name = "es_guardia")
    val esGuardia: Int,

    @ColumnInfo(name = "app_version")
    val appVersion: Int
) : Parcelable {

    /**
     * The field order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idUsuario)
        parcel.writeString(usuario)
        parcel.writeInt(idEmpresa)
        parcel.writeString(empresa)
        parcel.writeString(color)
        parcel.writeString(logo)
        parcel.writeString(direccion)
        parcel.writeString(direccionResidente)
        parcel.writeString(ciudad)
        parcel.writeString(estado)
        parcel.writeInt(esGuardia)
        parcel.writeInt(appVersion)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountProperties> {
        override fun createFromParcel(parcel: Parcel): AccountProperties {
            // Reads in exactly the write order. Reading empresa before idEmpresa, for example,
            // would take the int slot as a string and shift every later field. orEmpty maps a null
            // string back to "", since the properties are non-null Strings.
            return AccountProperties(
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AccountProperties?> {
            // Only allocates the array of nulls that Parcel fills when it reads an array of these
            // objects.
            return arrayOfNulls(size)
        }
    }
}
