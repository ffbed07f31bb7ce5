/*
 * Two flows read the stored credentials from the auth data store, call the remote service through
 * safeApiCall on the IO dispatcher, and emit the DataState that an ApiResponseHandler's getResult
 * produces. In both, handleSuccess turns the response object's own response code into either an
 * error or a VisitsCategoryViewState. getVisitsActiveState keeps collecting the preferences flow,
 * so each new credentials value triggers a fresh request and emission. activateVisits reads the
 * credentials once, and its success result also carries the server's message.
 */
package com.cydavia.syger_mobile.repository.visits_category_repository

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.VisitsCategoryResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.visits.category.state.VisitsCategoryViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

import timber.log.Timber

/**
 * Reads and toggles the visits-active state, sending the stored user and password with each call.
 */
class VisitsCategoryRepositoryImpl @Inject constructor(
    internal val sygerMainService: SygerMainService,
    private val authDataStore: AuthDataStoreImpl
): VisitsCategoryRepository {
    /**
     * The returned flow is cold, so the request runs only when a caller collects it, and it runs
     * again for each new collector.
     */
    override fun getVisitsActiveState(
        stateEvent: StateEvent,
    ): Flow<DataState<VisitsCategoryViewState>> = flow {
        // There is no take here, so every value the preferences flow emits starts another request
        // and emission. This flow finishes only when the preferences flow finishes.
        authDataStore.authPreferencesFlow.collect { prefs ->
            val apiResult = safeApiCall(
                "getVisitsActiveState",
                IO
            ){
                // The fixed third argument is sent unchanged with every status read, beside the
                // current username and password.
                sygerMainService.visitsActiveState(
                    prefs.username, prefs.password, "estatusVisitas"
                )
            }
            // Logs the wrapped result before handleSuccess maps it.
            Timber.d("VISITS STATUS: $apiResult")
            // getResult picks the DataState for this result, calling handleSuccess below when a
            // response object is available.
            emit(
                object : ApiResponseHandler<VisitsCategoryViewState, VisitsCategoryResponse>(
                    response = apiResult,
                    stateEvent = stateEvent
                ) {
                    // The order of checks matters because the response code lives inside the body.
                    // For example, a response of 401 gives an Info error, a response of 500 gives
                    // the dialog error, and a response of 200 gives data.
                    override suspend fun handleSuccess(resultObj: VisitsCategoryResponse): DataState<VisitsCategoryViewState> {
                        // 401 is checked before the general non-200 case. The resulting error
                        // keeps the server's message, shows no UI component and sets responseType
                        // to 401, so callers can tell it apart from other failures.
                        return if (resultObj.response == 401) DataState.error(
                            response = Response(
                                message = resultObj.message,
                                uiComponentType = UIComponentType.None,
                                messageType = MessageType.Info(),
                                responseType = 401
                            ),
                            stateEvent = stateEvent
                        ) else if (resultObj.response != 200)
                            // Any other code except 200 shows a dialog with a fixed message and
                            // ignores the server's message.
                            DataState.error(
                                response = Response(
                                    message = "Error obteniendo status de visitas",
                                    uiComponentType = UIComponentType.Dialog(),
                                    messageType = MessageType.Error()
                                ),
                                stateEvent = stateEvent
                            )
                        else DataState.data(
                            response = null,
                            data = VisitsCategoryViewState(
                                visitsCategoryFields = VisitsCategoryViewState.VisitsCategoryFields(
                                    isVisitsActive = resultObj.isVisitsActive,
                                    menu = resultObj.visitsMenu
                                )
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }.getResult()
            )
        }
    }

    /**
     * The action string is passed through unchecked, and the response is mapped into the same view
     * state type as the status read.
     */
    override fun activateVisits(
        stateEvent: StateEvent,
        action: String
    ): Flow<DataState<VisitsCategoryViewState>> = flow {
        // Unlike getVisitsActiveState, only the current preferences are read, so the action is sent once.
        authDataStore.authPreferencesFlow.take(1).collect { prefs ->
            val apiResult = safeApiCall("activateVisits", IO) {
                // Here the service is called with named arguments, while the status read passes
                // its arguments by position.
                sygerMainService.activateVisits(
                    action = action,
                    username = prefs.username, password = prefs.password
                )
            }
            // Each collection emits only this one DataState, because take(1) ends the collect
            // after the first credentials value.
            emit(
                object: ApiResponseHandler<VisitsCategoryViewState, VisitsCategoryResponse>(
                    response = apiResult,
                    stateEvent = stateEvent
                ){
                    // Unlike the status read, this method has no separate 401 branch.
                    override suspend fun handleSuccess(resultObj: VisitsCategoryResponse): DataState<VisitsCategoryViewState> {
                        // Any code other than 200, including 401, becomes a dialog error that
                        // carries the server's message.
                        return if (resultObj.response != 200) DataState.error(
                            response = Response(
                                message = resultObj.message,
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Error()
                            ),
                            stateEvent = stateEvent
                        ) else {
                            // Only isVisitsActive is set, so menu keeps its default here.
                            val viewState = VisitsCategoryViewState(
                                visitsCategoryFields = VisitsCategoryViewState.VisitsCategoryFields(
                                    isVisitsActive = resultObj.isVisitsActive
                                )
                            )
                            // A success still carries a Response, so the server's message is shown
                            // as a success dialog along with the new active flag.
                            DataState.data(
                                response = Response(
                                    message = resultObj.message,
                                    uiComponentType = UIComponentType.Dialog(),
                                    messageType = MessageType.Success()
                                ),
                                data = viewState,
                                stateEvent = stateEvent
                            )
                        }
                    }

                }.getResult()
             )
        }
    }
}
