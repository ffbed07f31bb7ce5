/*
 * Holds the visit-details bottom sheet's state as a Parcelable, so the selected visit can be saved
 * to and restored from a Bundle. The visit is null until it is set.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details.state

import android.os.Parcelable
import com.cydavia.syger_mobile.models.ConsultaVisita
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessLogBottomSheetViewState(

    var visitDetailsFields: VisitDetailsFields = VisitDetailsFields()
): Parcelable {

    @Parcelize
        data class VisitDetailsFields(
        var visit: ConsultaVisita? = null
    ): Parcelable{

        /**
         * Prints only the wrapped visit, which shows as null before one is set.
         */
        override fun toString(): String {
            return "VisitDetailsFields: $visit"
        }
    }
}
