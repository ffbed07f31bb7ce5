/*
 * Contract for surveys: the list, one survey's details and submitting an answer.
 */
package com.cydavia.syger_mobile.repository.surveysrepository

import com.cydavia.syger_mobile.ui.main.fragments.surveys.details.state.SurveyDetailsViewState
import com.cydavia.syger_mobile.ui.main.fragments.surveys.list.state.SurveysViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import kotlinx.coroutines.flow.Flow

interface SurveyRepository {

    fun getSurveyList(stateEvent: StateEvent): Flow<DataState<SurveysViewState>>

    fun getSurveyDetails(stateEvent: StateEvent, surveyId: String): Flow<DataState<SurveyDetailsViewState>>

    /**
     * The option is an Int here while SurveyVote holds it as text; the comment may be null.
     */
    fun sendSurveyFilled(
        stateEvent: StateEvent,
        surveyId: String,
        optionSelected: Int,
        comment: String?
    ): Flow<DataState<SurveyDetailsViewState>>
}
