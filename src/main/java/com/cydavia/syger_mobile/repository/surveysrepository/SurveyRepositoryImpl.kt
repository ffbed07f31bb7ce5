/*
 * Fetches the survey list, fetches one survey's details and submits a vote, each as a cold Flow of
 * DataState for the UI layer. Every method reads the stored username and password from
 * authDataStore's preferences flow. It passes them with an action name to SygerMainService inside
 * safeApiCall on the IO dispatcher. It then wraps the outcome in an anonymous ApiResponseHandler
 * whose handleSuccess maps the body's numeric response code to view data or a dialog message. The
 * list and details calls collect preferences without a limit, while the vote call takes only the
 * first emission.
 */
package com.cydavia.syger_mobile.repository.surveysrepository

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.SurveyDetailsResponse
import com.cydavia.syger_mobile.api.network_responses.SurveyResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.surveys.details.state.SurveyDetailsViewState
import com.cydavia.syger_mobile.ui.main.fragments.surveys.list.state.SurveysViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.VariablesGlobales
import com.cydavia.syger_mobile.util.printLogD

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class SurveyRepositoryImpl
@Inject
constructor(
    val sygerMainService: SygerMainService,
    val authDataStore: AuthDataStoreImpl
): SurveyRepository {

    /**
     * OBTENER LISTA DE ENCUESTAS
     */
    override fun getSurveyList(
        stateEvent: StateEvent): Flow<DataState<SurveysViewState>> = flow {

        // There is no take(1) here, so the body runs once per emission of authPreferencesFlow. A
        // change of stored credentials therefore makes a fresh request and emits a further
        // DataState for the same stateEvent.
        authDataStore.authPreferencesFlow.collect { preferencias ->
            val apiResult = safeApiCall(
                source = "getSurveyList",
                dispatcher = Dispatchers.IO
            ) {
                sygerMainService.getSurveyList(
                    username = preferencias.username,
                    password = preferencias.password,
                    action = "getSurveyList"
                )
            }
            // getResult turns apiResult into one DataState. handleSuccess below supplies the
            // mapping for a successful body, and the handler decides the other outcomes.
            emit(object : ApiResponseHandler<SurveysViewState, SurveyResponse>(
                response = apiResult,
                stateEvent = stateEvent
            )
            {
                override suspend fun handleSuccess(resultObj: SurveyResponse): DataState<SurveysViewState> {

                    // Code 200 carries the list and 201 is shown as an informational dialog. Any
                    // other code, for example 500, shows resultObj.message as an error dialog.
                    // Both non-200 branches go through DataState.error, so neither delivers view
                    // data.
                    return if (resultObj.response == 200) {
                        // response is null, so no message is shown; only the surveyTitle field,
                        // filled from surveyList, reaches the view.
                        DataState.data(
                            response = null,
                            data = SurveysViewState(
                                SurveysViewState.SurveyFields(
                                    surveyTitle = resultObj.surveyList
                                )
                            ),
                            stateEvent = stateEvent
                        )
                    } else if (resultObj.response == 201) {
                        // For 201, MessageType.Info presents the server's message as a notice
                        // rather than a failure, yet it still arrives through the error path.
                        DataState.error(
                            response = Response(
                                null,
                                resultObj.message,
                                UIComponentType.Dialog(),
                                MessageType.Info()
                            ),
                            stateEvent = stateEvent
                        )
                    } else{
                        DataState.error(
                            response = Response(
                                null,
                                resultObj.message,
                                UIComponentType.Dialog(),
                                MessageType.Error()
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }
            }.getResult())
        }
    }

    /**
     * OBTENER DETALLES DE ENCUESTA
     */
    override fun getSurveyDetails(
        stateEvent: StateEvent,
        surveyId: String
    ): Flow<DataState<SurveyDetailsViewState>> = flow{

        // This uses the same unbounded collection as the list call, so every credentials emission
        // re-queries this surveyId.
        authDataStore.authPreferencesFlow.collect { preferencias ->
            val apiResult = safeApiCall(
                source = "getSurveyDetails",
                dispatcher = Dispatchers.IO
            ) {
                sygerMainService.getSurveyDetails(
                    username = preferencias.username,
                    password = preferencias.password,
                    action = "getSurveyDetails",
                    surveyId = surveyId
                )
            }
            // Logs the wrapped result before mapping, as its string form.
            printLogD("SurveyDetailsRepository","API RESULT: $apiResult")
            emit(object : ApiResponseHandler<SurveyDetailsViewState, SurveyDetailsResponse>(
                response = apiResult,
                stateEvent = stateEvent
            )
            {
                override suspend fun handleSuccess(resultObj: SurveyDetailsResponse): DataState<SurveyDetailsViewState> {

                    // Only 200 counts as success here. Unlike the list call there is no separate
                    // 201 branch, so a 201 becomes an error dialog.
                    return if (resultObj.response == 200) {
                        // vote and finalResult pass through unchanged beside surveyDetails, so one
                        // response gives both the user's choice and the result.
                        DataState.data(
                            response = null,
                            data = SurveyDetailsViewState(
                                SurveyDetailsViewState.SurveyDetailsFields(
                                    surveyDetails = resultObj.surveyDetails,
                                    vote = resultObj.vote,
                                    finalResult = resultObj.finalResult
                                )
                            ),
                            stateEvent = stateEvent
                        )
                    } else {
                        DataState.error(
                            response = Response(
                                null,
                                resultObj.message,
                                UIComponentType.Dialog(),
                                MessageType.Error()
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }
            }.getResult())
        }
    }

    /**
     * ENVIAR ENCUESTA
     */
    override fun sendSurveyFilled(
        stateEvent: StateEvent,
        surveyId: String,
        optionSelected: Int,
        comment: String?
    ): Flow<DataState<SurveyDetailsViewState>> = flow {

        // take(1) ends collection after the first credentials value. A vote is therefore sent once
        // per collection of this flow, even if preferences change later.
        authDataStore.authPreferencesFlow.take(1).collect { preferencias ->
            val apiResult = safeApiCall(
                source = "sendSurveyFilled",
                dispatcher = Dispatchers.IO
            ) {
                // comment.orEmpty() sends an empty string when comment is null. The os label and
                // VariablesGlobales.tokenFirebase are read at call time and sent with the vote.
                sygerMainService.sendSurveyFilled(
                    username = preferencias.username,
                    password = preferencias.password,
                    action = "votar",
                    surveyId = surveyId,
                    optionSelected = optionSelected,
                    comment = comment.orEmpty(),
                    os = "Android",
                    token = VariablesGlobales.tokenFirebase
                )
            }
            printLogD("SurveyDetailsRepository","API RESULT: $apiResult")
            emit(object : ApiResponseHandler<SurveyDetailsViewState, SurveyDetailsResponse>(
                response = apiResult,
                stateEvent = stateEvent
            )
            {
                override suspend fun handleSuccess(resultObj: SurveyDetailsResponse): DataState<SurveyDetailsViewState> {

                    // A successful vote returns the same details shape as getSurveyDetails, so the
                    // details view state can be rebuilt from it directly.
                    return if (resultObj.response == 200) {
                        DataState.data(
                            response = null,
                            data = SurveyDetailsViewState(
                                SurveyDetailsViewState.SurveyDetailsFields(
                                    surveyDetails = resultObj.surveyDetails,
                                    vote = resultObj.vote,
                                    finalResult = resultObj.finalResult
                                )
                            ),
                            stateEvent = stateEvent
                        )
                    } else {
                        // For any non-200 code the server's message is replaced by a fixed text
                        // meaning "Error sending survey".
                        DataState.error(
                            response = Response(
                                null,
                                "Error enviando encuesta",
                                UIComponentType.Dialog(),
                                MessageType.Error()
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }
            }.getResult())
        }
    }

    // These are prompt texts for the survey screens: one asks the user to select an option, and
    // the other warns that a vote cannot be changed once cast and asks for confirmation.
    companion object {
        const val COMPLETE_ALL_FIELDS = "Seleccione una opción"
        const val SEND_SURVEY_ARE_YOU_SURE = "Una vez votado no podrá cambiar su voto, ¿Votar?"
    }
}
