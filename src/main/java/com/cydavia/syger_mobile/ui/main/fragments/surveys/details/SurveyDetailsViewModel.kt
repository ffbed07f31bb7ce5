/*
 * Holds the survey details view state and turns the screen's events into work. setStateEvent picks
 * a flow for each event: a details fetch, the submission of the filled survey, or a local message.
 * It hands that flow to launchJob, and results come back through handleNewData. The user's comment
 * is kept in the same view state, written by setComment and read by getUserComment.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.details

import com.cydavia.syger_mobile.repository.surveysrepository.SurveyRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.surveys.details.state.SurveyDetailsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.surveys.details.state.SurveyDetailsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.flowOf

@HiltViewModel
class SurveyDetailsViewModel
@Inject
constructor(private val surveyRepository: SurveyRepositoryImpl) : BaseViewModel<SurveyDetailsViewState>() {

    override fun handleNewData(data: SurveyDetailsViewState) {
        val update = getCurrentViewStateOrNew()
        // Only the result's fields are copied, so a comment the user typed survives a reload of
        // the details.
        update.surveyDetailsFields = data.surveyDetailsFields
        setViewState(update)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        val job = when (stateEvent) {
            is SurveyDetailsStateEvent.GetSurveyDetails ->
                surveyRepository.getSurveyDetails(stateEvent, stateEvent.surveyId)
            is SurveyDetailsStateEvent.SendSurveyFilled -> surveyRepository.sendSurveyFilled(
                stateEvent, stateEvent.surveyId, stateEvent.optionSelected, stateEvent.comment
            )
            is SurveyDetailsStateEvent.CreateStateMessageEvent ->
                flowOf(DataState.data<SurveyDetailsViewState>(stateEvent.stateMessage.response, null, stateEvent))
            else -> emitInvalidStateEvent(stateEvent)
        }
        // An event of any other type also reaches launchJob, with the flow from
        // emitInvalidStateEvent.
        launchJob(stateEvent, job)
    }

    fun setComment(comment: String) {
        val update = getCurrentViewStateOrNew()
        update.comment = comment
        setViewState(update)
    }

    fun getUserComment(): String? = getCurrentViewStateOrNew().comment

    override fun initNewViewState(): SurveyDetailsViewState = SurveyDetailsViewState()
}
