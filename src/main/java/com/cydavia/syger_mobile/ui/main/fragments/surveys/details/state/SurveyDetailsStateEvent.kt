/*
 * Events the survey details screen can send: load a survey, submit the chosen option with an
 * optional comment, or show a message of its own. Each gives its error text, its name and whether
 * the progress bar shows.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.details.state

import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.StateMessage

sealed class SurveyDetailsStateEvent : StateEvent {

    data class GetSurveyDetails(val surveyId: String) : SurveyDetailsStateEvent() {
        override fun errorInfo(): String = "Error al mostrar la encuesta"

        override fun eventName(): String = "GetSurveyDetails"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    /**
     * surveyId, optionSelected and comment go unchanged to the repository's sendSurveyFilled.
     */
    data class SendSurveyFilled(
        val surveyId: String,
        val optionSelected: Int,
        val comment: String?
    ) : SurveyDetailsStateEvent() {
        override fun errorInfo(): String = "Error enviando encuesta"

        override fun eventName(): String = "SendSurveyFilled"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    /** Shows a message of the screen itself through the view model's message queue. */
    data class CreateStateMessageEvent(val stateMessage: StateMessage) : SurveyDetailsStateEvent() {
        override fun errorInfo(): String = "Error al mostrar el mensaje"

        override fun eventName(): String = "CreateStateMessageEvent"

        /**
         * No progress bar, since the view model answers this event with an in-memory flow.
         */
        override fun shouldDisplayProgressBar(): Boolean = false
    }
}
