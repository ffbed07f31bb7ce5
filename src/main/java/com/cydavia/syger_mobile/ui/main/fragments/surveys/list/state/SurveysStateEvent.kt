/*
 * The surveys list's single event: fetching the list, with its error text, its name and a visible
 * progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.list.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class SurveysStateEvent : StateEvent {

    object GetSurveyList : SurveysStateEvent() {
        override fun errorInfo(): String = "Error al mostrar lista de encuestas"

        override fun eventName(): String = "GetSurveyList"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
