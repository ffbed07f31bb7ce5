/*
 * Holds the guest access details screen state as a Parcelable, so it can be saved into and
 * restored from a Bundle; all data sits in one nested fields object.
 */
package com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.state

import android.os.Parcelable
import com.cydavia.syger_mobile.models.ConsultaVisita
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so ConsultaVisita must be a type it can write.
 */
@Parcelize
data class GuestAccessDetailsViewState(
    var guestAccessDetailsFields: GuestAccessDetailsFields = GuestAccessDetailsFields(),
) : Parcelable {
    /**
     * Fields are mutable vars; the capture flags start as false but may also be null.
     */
    @Parcelize
    data class GuestAccessDetailsFields(
        var visit: ConsultaVisita? = null,
        var marbete: String? = null,
        var placas: String? = null,
        var identification: String? = null,
        var plates: String? = null,
        var imageHasBeenCaptured: Boolean? = false,
        var imagePlatesHasBeenCaptured: Boolean? = false,
    ) : Parcelable {
        /**
         * Prints only visit, marbete and placas; identification, plates and both capture flags are
         * left out.
         */
        override fun toString(): String {
            return "GuestAccessDetailsState(visit: ${visit}, marbete: $marbete, placas: $placas)"
        }
    }
}
