/*
 * One event requesting a visit list, keyed by an action string. It shows the progress bar, and
 * errorInfo heads ApiResponseHandler's error dialog.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class PedestrianVisitListStateEvent : StateEvent {

    data class GetListaVisitas(val action: String) : PedestrianVisitListStateEvent() {
        override fun errorInfo(): String = "Error obteniendo lista de visitas"

        override fun eventName(): String = "GetListaVisitas"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
