/*
 * Pedestrian list state: the visits, the debt flag and the server message, all nullable. Both
 * classes are @Parcelize, so the state can be written to a Parcel, provided Parcelize supports
 * NormalVisit.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.state

import android.os.Parcelable
import com.cydavia.syger_mobile.models.NormalVisit
import kotlinx.parcelize.Parcelize

@Parcelize
class PedestrianVisitListViewState(
    var pedestrianVisitListFields: PedestrianVisitListFields = PedestrianVisitListFields()
) : Parcelable {
    @Parcelize
    data class PedestrianVisitListFields(
        var visitList: List<NormalVisit>? = null,
        var residentHasDebt: Boolean? = null,
        var visitMessage: String? = null
    ) : Parcelable
}
