/*
 * One event carrying the fields of a new pedestrian visit; its constructor parameters are copied
 * into read-only properties. It is a plain class, not a data class, so two events with equal
 * fields are still unequal objects.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.state

import com.cydavia.syger_mobile.util.StateEvent
import java.util.Date

sealed class NewPedestrianVisitStateEvent : StateEvent {

    /**
     * visitDuration is the number of extra days the QR stays valid; visitTypeCode the server action.
     */
    class GenerateNewPedestrianVisitEvent(
        visitName: String,
        visitDate: Date,
        visitDuration: Int?,
        visitTypeCode: String
    ) : NewPedestrianVisitStateEvent() {
        val name = visitName
        val date = visitDate
        val duration = visitDuration
        val action = visitTypeCode

        override fun errorInfo(): String = "Error generando nueva visita"

        override fun eventName(): String = "GenerateNewPedestrianVisitEvent"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
