/*
 * Form state for a new pedestrian visit plus the generated QR image string; @Parcelize lets it be
 * saved in a Bundle.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.state

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewPedestrianVisitViewState(
    var qrCodeImage: String? = null,
    var newPedestrianVisitFields: NewPedestrianVisitFields = NewPedestrianVisitFields()
) : Parcelable {
    @Parcelize
    data class NewPedestrianVisitFields(
        var name: String? = null,
        var date: Date? = null,
        var duration: Int? = null
    ) : Parcelable {
        /**
         * NewVisitError.none() when the visit can be made, else the message to show.
         */
        fun isValidForGenerateNewVisit(): String {
            // An empty name fails, but a blank one such as " " passes, since isNullOrEmpty does
            // not trim. Duration is not checked and may stay null.
            if (name.isNullOrEmpty() || date == null) return NewVisitError.mustFillAllFields()

            return NewVisitError.none()
        }

        class NewVisitError {
            companion object {
                fun mustFillAllFields(): String = "Complete los campos obligatorios"

                fun none(): String = "None"
            }
        }
    }
}
