/*
 * Defines the two events a visit-details sheet can send, each keyed by the visit id as a String:
 * one fetches the visit and the other deletes it. Both request the progress bar. Because they are
 * data classes, two events with the same id are equal.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class VisitsBottomSheetStateEvent : StateEvent {

    data class GetNormalVisitDetails(val visitId: String) : VisitsBottomSheetStateEvent() {
        override fun errorInfo(): String = "Error obteniendo detalles de la visita"

        override fun eventName(): String = "GetNormalVisitDetails"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    data class DeleteVisitEvent(val visitId: String) : VisitsBottomSheetStateEvent() {
        override fun errorInfo(): String = "Error eliminando visita"

        override fun eventName(): String = "DeleteVisitEvent"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
