/*
 * The frequent visits list's single event: fetching the list for the given visit type, with its
 * error text, its name and a visible progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class FrequentVisitsStateEvent : StateEvent {

    /**
     * frequentVisitType is the server action of the list (frequent or house-worker visits).
     */
    data class GetFrequentVisitsListEvent(val frequentVisitType: String) : FrequentVisitsStateEvent() {
        /**
         * The same value as frequentVisitType, under a second name.
         */
        val action: String get() = frequentVisitType

        override fun errorInfo(): String = "Error obteniendo lista de visitas"

        override fun eventName(): String = "GetFrequentVisitsListEvent"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
