/*
 * Describes a request to generate a visit from the entered data, with a Spanish error message, a
 * fixed event name and a request to show the progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.state

import com.cydavia.syger_mobile.util.StateEvent
import java.util.Date

sealed class NewNormalVisitStateEvent: StateEvent{
    data class GenerateNewNormalVisitEvent(
        val name: String,
        val date: Date,
        val duration: Int?,
        val action: String,
        var mat: String,
        val color: String,
        val provider: String,
        val model: String
    ) : NewNormalVisitStateEvent(){

        override fun errorInfo(): String {
            return "Error generando nueva visita"
        }

        override fun eventName(): String {
            return "GenerateNewNormalVisitEvent"
        }

        override fun shouldDisplayProgressBar(): Boolean {
            return true
        }

    }
}
