/*
 * Holds the visit list screen's state in one parcelable object: the loaded visits, whether the
 * resident has debt, and a message, each null until set.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.state

import android.os.Parcelable
import com.cydavia.syger_mobile.models.NormalVisit
import kotlinx.parcelize.Parcelize

@Parcelize
class VisitsViewState(
    var normalVisitFields: NormalVisitFields = NormalVisitFields()
): Parcelable {
    @Parcelize
    data class NormalVisitFields (
        var visitList: List<NormalVisit>? = null,
        var residentHasDebt: Boolean? = null,
        var visitMessage: String? = null
    ): Parcelable

}
