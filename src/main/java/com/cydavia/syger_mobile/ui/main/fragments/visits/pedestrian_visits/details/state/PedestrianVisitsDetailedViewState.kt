/*
 * Mutable details state for one pedestrian visit; visit is null until handleNewData sets it, and
 * again after clearVisitDetailsFields.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.state

import com.cydavia.syger_mobile.models.ConsultaVisita

class PedestrianVisitsDetailedViewState(
    var pedestrianVisitDetailedFields: PedestrianVisitDetailedFields = PedestrianVisitDetailedFields()
) {
    data class PedestrianVisitDetailedFields(
        var visit: ConsultaVisita? = null
    )
}
