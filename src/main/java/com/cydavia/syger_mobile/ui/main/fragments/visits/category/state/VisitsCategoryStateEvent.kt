/*
 * Events of the visits category screen: reading whether visits are active, and changing it. Each
 * gives its error text, its name, and shows the progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.category.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class VisitsCategoryStateEvent : StateEvent {

    object GetVisitsActiveStatus : VisitsCategoryStateEvent() {
        override fun errorInfo(): String = "Error obteniendo status de visitas"

        override fun eventName(): String = "GetVisitsActiveStatus"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    /**
     * Flips the resident's visits on or off.
     */
    object ActivateVisitsEvent : VisitsCategoryStateEvent() {
        override fun errorInfo(): String = "Error modificando status de visitas"

        override fun eventName(): String = "ActivateVisitsEvent"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
