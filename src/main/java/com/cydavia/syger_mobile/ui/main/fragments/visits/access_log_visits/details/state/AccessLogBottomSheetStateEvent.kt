/*
 * The access log details event: fetching a visit's records by visitId, with its error text, its
 * name and a visible progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class AccessLogBottomSheetStateEvent : StateEvent {

    data class GetVisitDetails(val visitId: String) : AccessLogBottomSheetStateEvent() {
        override fun errorInfo(): String = "Error obteniendo registros de la visita"

        override fun eventName(): String = "GetVisitDetails"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
