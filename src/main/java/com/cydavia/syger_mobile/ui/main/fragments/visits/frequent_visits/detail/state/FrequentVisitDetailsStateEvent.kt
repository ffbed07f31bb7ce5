/*
 * Events of the frequent visit details screen: fetch a visit's details or delete the visit, both
 * by visitId. Each gives its error text, its name, and shows the progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class FrequentVisitDetailsStateEvent : StateEvent {

    data class GetFrequentVisitDetails(val visitId: String) : FrequentVisitDetailsStateEvent() {
        override fun errorInfo(): String = "Error obteniendo detalles de la visita"

        override fun eventName(): String = "GetFrequentVisitDetails"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    /**
     * This is a data class, so two delete events for the same id compare equal.
     */
    data class DeleteFrequentVisitEvent(val visitId: String) : FrequentVisitDetailsStateEvent() {
        override fun errorInfo(): String = "Error eliminando visita"

        override fun eventName(): String = "DeleteFrequentVisitEvent"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
