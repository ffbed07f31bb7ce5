/*
 * Holds one visit record read from JSON by Gson, where each property's JSON key comes from its
 * @SerializedName. The record can also travel between Android components as a Parcelable.
 * writeToParcel writes every property in a fixed order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so the two must change together or every later value shifts. equals
 * and hashCode are written by hand so that the visitDays array is compared by its contents rather
 * than by reference.
 */
package com.cydavia.syger_mobile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * plates, visitHasEntered, visitProfileImage, visitType, canGenerateVisit, hasDebit, passengers,
 * pedestrian and placasNum have no defaults, so any direct constructor call must supply them;
 * visitProfileImage is also non-nullable.
 */
data class ConsultaVisita(
        @Expose @SerializedName("id_Visita") var visitId: String? = null,
        @Expose @SerializedName("id_registra") var idRegistra: String? = null,
        @Expose @SerializedName("fk_idResidente") var idResidente: String? = null,
        @Expose @SerializedName("fk_idEmpresa") var idEmpresa: String? = null,
        @Expose @SerializedName("info_visita") var infoVisit: String? = null,
        @Expose @SerializedName("fecha_visita_inicio") var fechaVisitaInicio: String? =null,
        @Expose @SerializedName("fecha_visita_fin") var fechaVisitaFin: String? = null,
        @Expose @SerializedName("id_modifico") var idModifico: String? = null,
        @Expose @SerializedName("identificacion") var identificacion: String? = null,
        @Expose @SerializedName("placasImg") var plates: String?,
        @Expose @SerializedName("creada") var dateCreated: String? = null,
        @Expose @SerializedName("entro") var visitHasEntered: Int,
        @Expose @SerializedName("dias") var visitDays: Array<Int?>? = null,
        @Expose @SerializedName("imagen") var visitProfileImage: String,
        @Expose @SerializedName("qr") var visitQRImage: String? = null,
        @Expose @SerializedName("tipo") var visitType: Int,
        @Expose @SerializedName("activa") var visitActive: String? = null,
        @Expose @SerializedName("visitas") var canGenerateVisit: Int,
        @Expose @SerializedName("adeudo") var hasDebit: Int,
        @Expose @SerializedName("mensaje") var debitMessage: String? = null,
        @Expose @SerializedName("color") var color: String?= null,
        @Expose @SerializedName("modelo") var model: String?= null,
        @Expose @SerializedName("pasajeros") var passengers: Int,
        @Expose @SerializedName("proveedor") var provider: String? =null,
        @Expose @SerializedName("peaton") var pedestrian: Int,
        @Expose @SerializedName("placas") var placasNum: String?

) : Parcelable{
  // Some labels in the output, such as idVisita, placasImg and peaton, differ from the property
  // names, so match them to properties by position rather than by name.
  override fun toString(): String {
    return "ConsultaVisita(idVisita: $visitId, idRegistra: $idRegistra, idResidente: $idResidente, " +
            "idEmpresa: $idEmpresa, fechaInicio: $fechaVisitaInicio, fechaFin: $fechaVisitaFin, " +
            "infoVisita: $infoVisit, idModifico: $idModifico, identificacion: $identificacion, " +
            "placasImg: $plates, dateCreated: $dateCreated, visitHasEntered: $visitHasEntered, " +
            "visitDays: $visitDays, visitProfileImage: $visitProfileImage, visitQRImage: $visitQRImage"+
            ", visitType: $visitType, hasDebit: $hasDebit,debitMessage: $debitMessage,color: $color, model: $model"+
            ", passengers: $passengers, provider: $provider, peaton: $pedestrian" + " placasNum: $placasNum )"
  }

  // Returns false as soon as one property differs, after rejecting null and objects of any other
  // runtime class.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ConsultaVisita

    if (visitId != other.visitId) return false
    if (idRegistra != other.idRegistra) return false
    if (idResidente != other.idResidente) return false
    if (idEmpresa != other.idEmpresa) return false
    if (infoVisit != other.infoVisit) return false
    if (fechaVisitaInicio != other.fechaVisitaInicio) return false
    if (fechaVisitaFin != other.fechaVisitaFin) return false
    if (idModifico != other.idModifico) return false
    if (identificacion != other.identificacion) return false
    if (plates != other.plates) return false
    if (dateCreated != other.dateCreated) return false
    if (visitHasEntered != other.visitHasEntered) return false
    // contentEquals compares the arrays element by element and treats two null arrays as equal, so
    // [1, 3] equals a separate [1, 3] array.
    if (!visitDays.contentEquals(other.visitDays)) return false
    if (visitProfileImage != other.visitProfileImage) return false
    if (visitQRImage != other.visitQRImage) return false
    if (visitType != other.visitType) return false
    if (visitActive != other.visitActive) return false
    if (canGenerateVisit != other.canGenerateVisit) return false
    if (hasDebit != other.hasDebit) return false
    if (debitMessage != other.debitMessage) return false
    if (color != other.color) return false
    if (model != other.model) return false
    if (passengers != other.passengers) return false
    if (provider != other.provider) return false
    if (pedestrian != other.pedestrian) return false
    if (placasNum != other.placasNum) return false

    return true
  }

  // Folds every property into the result in the same order used by equals, multiplying by 31 at
  // each step, and lets a null property count as 0; objects that are equal always hash alike. For
  // example, with visitId null and idRegistra "a", the result is 0 and then 31 * 0 + 97 = 97.
  override fun hashCode(): Int {
    var result = visitId?.hashCode() ?: 0
    result = 31 * result + (idRegistra?.hashCode() ?: 0)
    result = 31 * result + (idResidente?.hashCode() ?: 0)
    result = 31 * result + (idEmpresa?.hashCode() ?: 0)
    result = 31 * result + (infoVisit?.hashCode() ?: 0)
    result = 31 * result + (fechaVisitaInicio?.hashCode() ?: 0)
    result = 31 * result + (fechaVisitaFin?.hashCode() ?: 0)
    result = 31 * result + (idModifico?.hashCode() ?: 0)
    result = 31 * result + (identificacion?.hashCode() ?: 0)
    result = 31 * result + (plates?.hashCode() ?: 0)
    result = 31 * result + (dateCreated?.hashCode() ?: 0)
    // Int properties are added directly as their own hash.
    result = 31 * result + visitHasEntered
    // contentHashCode gives equal arrays equal hashes, matching contentEquals above, and gives 0
    // for a null array.
    result = 31 * result + visitDays.contentHashCode()
    result = 31 * result + visitProfileImage.hashCode()
    result = 31 * result + (visitQRImage?.hashCode() ?: 0)
    result = 31 * result + visitType
    result = 31 * result + (visitActive?.hashCode() ?: 0)
    result = 31 * result + canGenerateVisit
    result = 31 * result + hasDebit
    result = 31 * result + (debitMessage?.hashCode() ?: 0)
    result = 31 * result + (color?.hashCode() ?: 0)
    result = 31 * result + (model?.hashCode() ?: 0)
    result = 31 * result + passengers
    result = 31 * result + (provider?.hashCode() ?: 0)
    result = 31 * result + pedestrian
    result = 31 * result + (placasNum?.hashCode() ?: 0)
    return result
  }

  // 0 means the parcel carries no file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  // The write order here is the contract that createFromParcel reads against, one slot per
  // property.
  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out){
      writeString(visitId)
      writeString(idRegistra)
      writeString(idResidente)
      writeString(idEmpresa)
      writeString(infoVisit)
      writeString(fechaVisitaInicio)
      writeString(fechaVisitaFin)
      writeString(idModifico)
      writeString(identificacion)
      writeString(plates)
      writeString(dateCreated)
      writeInt(visitHasEntered)
      // null marker, then the array length and its items
      if (visitDays == null) {
        // A single 0 marks a null array and nothing else follows, so the reader must stop after
        // the marker.
        writeInt(0)
      } else {
        // For example, [1, 5] is written as 1 (present), 2 (size), 1, 5.
        writeInt(1)
        // A var property cannot be smart-cast after the null check, so the safe calls remain even
        // though the array is known to be non-null here.
        val size = visitDays?.size ?:0
        writeInt(size)
        // day!! throws NullPointerException if any element is null, so every element must be
        // non-null before the object is parceled.
        visitDays?.forEach { day ->
          writeInt(day!!)
        }
      }
      // Written as a plain string; the reader turns it back into a non-null value with !!.
      writeString(visitProfileImage)
      writeString(visitQRImage)
      writeInt(visitType)
      writeString(visitActive)
      writeInt(canGenerateVisit)
      writeInt(hasDebit)
      writeString(debitMessage)
      writeString(color)
      writeString(model)
      writeInt(passengers)
      writeString(provider)
      writeInt(pedestrian)
      writeString(placasNum)

    }

  }

  // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
  // machinery looks up.
  companion object CREATOR : Parcelable.Creator<ConsultaVisita> {
    override fun createFromParcel(parcel: Parcel): ConsultaVisita {
      val visitId: String? = parcel.readString()
      val idRegistra: String? = parcel.readString()
      val idResidente: String? = parcel.readString()
      val idEmpresa: String? = parcel.readString()
      val infoVisit: String? = parcel.readString()
      val fechaInicio: String? = parcel.readString()
      val fechaFin: String? = parcel.readString()
      val idModifico: String? =parcel.readString()
      val identificacion: String? =parcel.readString()
      val placasImg: String? =parcel.readString()
      val dateCreated: String? = parcel.readString()
      val visitHasEntered: Int = parcel.readInt()
      // Mirrors the writer: marker 0 gives null, otherwise a size and that many ints follow. For
      // example, 1, 2, 1, 5 rebuilds [1, 5].
      val visitDays: Array<Int?>? = if(parcel.readInt() == 0) {
        null
      }else{
        val size = parcel.readInt()
        Array<Int?>(size){
          parcel.readInt()
        }
      }
      // !! throws if this slot held null; writeToParcel always writes the non-null property here,
      // so a round trip succeeds.
      val visitProfileImage: String = parcel.readString()!!
      val visitQRImage : String? = parcel.readString()
      val visitType: Int = parcel.readInt()
      val visitActive: String? = parcel.readString()
      val canGenerateVisit : Int = parcel.readInt()
      val hasDebit: Int = parcel.readInt()
      val debitMessage: String? = parcel.readString()
      val color : String? = parcel.readString()
      val model : String? = parcel.readString()
      val passengers : Int = parcel.readInt()
      val provider : String? = parcel.readString()
      val pedestrian: Int = parcel.readInt()
      val placasNum: String? = parcel.readString()
      // Arguments are positional in constructor order; fechaInicio and fechaFin fill
      // fechaVisitaInicio and fechaVisitaFin, and placasImg fills plates.
      return ConsultaVisita(
              visitId,
              idRegistra,
              idResidente,
              idEmpresa,
              infoVisit,
              fechaInicio,
              fechaFin,
              idModifico,
              identificacion,
              placasImg,
              dateCreated,
              visitHasEntered,
              visitDays,
              visitProfileImage,
              visitQRImage,
              visitType,
              visitActive,
              canGenerateVisit,
              hasDebit,
              debitMessage,
              color,
              model,
              passengers,
              provider,
              pedestrian,
              placasNum
      )
    }

    /**
     * Creates the null-filled array that the Parcelable machinery uses when it unparcels a list of
     * these objects.
     */
    override fun newArray(size: Int): Array<ConsultaVisita?> {
      return arrayOfNulls(size)
    }
  }
}
