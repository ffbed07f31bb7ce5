/*
 * The access log list's single event: fetching the visits list, with its error text, its name and
 * a visible progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class AccessLogVisitsStateEvent : StateEvent {

    object GetAccessLogVisitsListEvent : AccessLogVisitsStateEvent() {
        override fun errorInfo(): String = "Error obteniendo bitácora de acceso"

        override fun eventName(): String = "GetAccessLogVisitsListEvent"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
