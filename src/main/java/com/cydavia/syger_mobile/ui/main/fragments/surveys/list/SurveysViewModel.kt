/*
 * Holds the surveys list state and loads it. GetSurveyList is the only event turned into a
 * repository flow, and its result replaces the list fields through handleNewData.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.list

import com.cydavia.syger_mobile.repository.surveysrepository.SurveyRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.surveys.list.state.SurveysStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.surveys.list.state.SurveysViewState
import com.cydavia.syger_mobile.util.StateEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SurveysViewModel
@Inject
constructor(private val surveyRepository: SurveyRepositoryImpl) : BaseViewModel<SurveysViewState>() {

    override fun handleNewData(data: SurveysViewState) {
        val update = getCurrentViewStateOrNew()
        // The whole fields object is swapped, so a null list in a result clears the list held.
        update.surveyFields = data.surveyFields
        setViewState(update)
    }

    // There is no isJobAlreadyActive check here, so every call goes on to launchJob.
    override fun setStateEvent(stateEvent: StateEvent) {
        val job = when (stateEvent) {
            is SurveysStateEvent.GetSurveyList -> surveyRepository.getSurveyList(stateEvent)
            else -> emitInvalidStateEvent(stateEvent)
        }
        launchJob(stateEvent, job)
    }

    override fun initNewViewState(): SurveysViewState = SurveysViewState()
}
