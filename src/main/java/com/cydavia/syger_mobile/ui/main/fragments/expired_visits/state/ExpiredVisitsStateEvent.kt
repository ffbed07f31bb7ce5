/*
 * The two requests the expired-visits screen can dispatch, as singleton StateEvents; each gives a
 * Spanish error text, an event name, and asks for the progress bar while it runs.
 */
package com.cydavia.syger_mobile.ui.main.fragments.expired_visits.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class ExpiredVisitsStateEvent : StateEvent {

    /**
     * An object, so every dispatch of this event is the same instance.
     */
    object GetExpiredVisits : ExpiredVisitsStateEvent() {
        override fun errorInfo(): String = "Error obteniendo las visitas vencidas"

        override fun eventName(): String = "GetExpiredVisits"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    object GetTodayVisits : ExpiredVisitsStateEvent() {
        override fun errorInfo(): String = "Error obteniendo las visitas del día"

        override fun eventName(): String = "GetTodayVisits"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
