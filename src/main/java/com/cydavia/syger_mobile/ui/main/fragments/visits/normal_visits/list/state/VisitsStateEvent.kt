package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class VisitsStateEvent : StateEvent {

    /**
     * action picks the list on the server (normal or service visits).
     */
    data class GetListaVisitas(val action: String) : VisitsStateEvent() {
        override fun errorInfo(): String = "Error obteniendo lista de visitas"

        override fun eventName(): String = "GetListaVisitas"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
