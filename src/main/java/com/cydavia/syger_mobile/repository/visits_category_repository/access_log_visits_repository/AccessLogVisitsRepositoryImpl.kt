/*
 * Fetches the access-log list of visits, and the details of one visit, from SygerMainService and
 * turns each reply into a DataState for the screens that show them. Both methods follow the same
 * path. They collect the stored credentials from the auth data store, make the call through
 * safeApiCall on the IO dispatcher, and pass the result with the caller's StateEvent to an
 * ApiResponseHandler. They then emit what its getResult returns. Nothing is cached: each
 * credentials emission starts a fresh request.
 */
package com.cydavia.syger_mobile.repository.visits_category_repository.access_log_visits_repository

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.AccessLogVisitResponse
import com.cydavia.syger_mobile.api.network_responses.RegistroVisitaResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details.state.AccessLogBottomSheetViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.state.AccessLogVisitsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

/**
 * The injected auth store's credential flow drives both lookups; the service is used only inside
 * safeApiCall.
 */
class AccessLogVisitsRepositoryImpl
@Inject
constructor(
    val sygerMainService: SygerMainService,
    private val authDataStore: AuthDataStoreImpl
):AccessLogVisitsRepository{
    // The returned flow is cold, so no request runs until a collector subscribes.
    override fun getAccessLogVisitList(stateEvent: StateEvent): Flow<DataState<AccessLogVisitsViewState>> = flow {
        // Each value the auth preferences flow emits starts a new request with the current user
        // and emits one more DataState, so this flow keeps emitting for as long as that flow does.
        authDataStore.authPreferencesFlow.collect { preferencesFlow ->
            val apiResult = safeApiCall(source = "getAccessLogVisitList", dispatcher = Dispatchers.IO) {
                // The stored user and password go with the access-log action.
                sygerMainService.getAccessLogList(
                    username = preferencesFlow.username,
                    password = preferencesFlow.password,
                    action = "bitacora"
                )
            }

            // Logs the raw result before it is handled, so failed calls are logged as well.
            Timber.d("VISITS STATUS: ${apiResult.toString()}")

            val response = object : ApiResponseHandler<AccessLogVisitsViewState, AccessLogVisitResponse>(
                apiResult,stateEvent
            ){
                override suspend fun handleSuccess(resultObj: AccessLogVisitResponse): DataState<AccessLogVisitsViewState> {
                    // A parsed body can still carry a failure. Any response code other than 200,
                    // for example 401, becomes an error shown as a dialog with the server's
                    // message.
                    if (resultObj.response != 200){
                        return DataState.error(
                            response = Response(
                                message = resultObj.message,
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Error()
                            ),
                            stateEvent = stateEvent
                        )
                    }
                    // Only a 200 code reaches here. The response is null, so no message is shown,
                    // and the visits are passed on unchanged.
                    return DataState.data(
                        response = null,
                        data = AccessLogVisitsViewState(
                            visitFields = AccessLogVisitsViewState.AccessLogVisitFields(
                                visitList = resultObj.visits
                            )
                        ),
                        stateEvent = stateEvent
                    )
                }
            }.getResult()
            // Every DataState built here carries the caller's stateEvent, in both the error and
            // the data case.
            emit(response)
        }
    }

    override fun searchVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<AccessLogBottomSheetViewState>> = flow {
        // As with the list, the same visitId is looked up again each time the credentials change.
        authDataStore.authPreferencesFlow.collect { preferencesFlow ->
            val apiResult = safeApiCall(source = "searchVisitById", dispatcher = Dispatchers.IO) {
                sygerMainService.getVisitById(
                    username = preferencesFlow.username,
                    password = preferencesFlow.password,
                    visitaId = visitId
                )
            }
            val response = object : ApiResponseHandler<AccessLogBottomSheetViewState, RegistroVisitaResponse>(
                apiResult,stateEvent
            ){
                // Unlike the list, no response code is checked here, so any body that reaches this
                // method is shown as the visit.
                override suspend fun handleSuccess(resultObj: RegistroVisitaResponse): DataState<AccessLogBottomSheetViewState> {
                    return DataState.data(
                        response = null,
                        data = AccessLogBottomSheetViewState(
                            visitDetailsFields = AccessLogBottomSheetViewState.VisitDetailsFields(
                               visit = resultObj.visit
                            )
                        ),
                        stateEvent = stateEvent
                    )
                }
            }.getResult()
            // One DataState is emitted per credentials emission, and the flow ends only if the
            // auth preferences flow completes.
            emit(response)
        }
    }

}
