/*
 * Events for one pedestrian visit, each keyed by its id as a String.
 * PedestrianVisitsDetailedViewModel maps GetPedestrianVisitDetails to searchVisitById and
 * DeletePedestrianVisitEvent to deleteVisitById. Both show the progress bar, and errorInfo heads
 * the error dialog that ApiResponseHandler builds on failure.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class PedestrianVisitsDetailedStateEvent : StateEvent {

    data class GetPedestrianVisitDetails(val idVisit: String) : PedestrianVisitsDetailedStateEvent() {
        override fun errorInfo(): String = "Error obteniendo detalles de la visita"

        override fun eventName(): String = "GetPedestrianVisitDetails"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    data class DeletePedestrianVisitEvent(val idVisit: String) : PedestrianVisitsDetailedStateEvent() {
        override fun errorInfo(): String = "Error eliminando visita"

        override fun eventName(): String = "DeletePedestrianVisitEvent"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
