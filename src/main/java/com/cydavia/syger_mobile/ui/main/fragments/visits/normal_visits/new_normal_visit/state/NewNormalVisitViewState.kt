/*
 * Holds the new-visit screen state as parcelable form fields plus an optional QR code string, and
 * checks whether the fields are enough to generate a visit. Validation returns a message string
 * rather than a boolean, and the literal "None" means the check passed.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class NewNormalVisitViewState(
    var newNormalVisitFields: NewNormalVisitFields = NewNormalVisitFields(),
    var qrCodeImage: String? = null
): Parcelable{
    @Parcelize
    data class NewNormalVisitFields(
        var name: String? = null,
        var date: Date? = null,
        var duration: Int? = null,
    ): Parcelable{
        /**
         * Duration is not checked, so a form with a name and a date but no duration passes.
         */
        fun isValidForGenerateNewVisit(): String{
            // A null or empty name or a missing date fails here.
            if (name.isNullOrEmpty() || date == null) return NewVisitError.mustFillAllFields()

            return NewVisitError.none()
        }

        override fun toString(): String {
            return "NewServiceVisitFields(name=$name, date=$date)"
        }

        class NewVisitError{
            companion object{
                fun mustFillAllFields(): String{
                    return "Complete los campos obligatorios"
                }

                fun none(): String{
                    return "None"
                }
            }
        }
    }
}
