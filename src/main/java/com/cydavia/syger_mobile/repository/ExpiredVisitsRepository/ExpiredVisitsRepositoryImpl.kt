/*
 * Fetches expired visits and the guard's visits for today from the remote service, each as a cold
 * Flow of DataState values. Each method collects the stored auth preferences and, for every
 * credentials value they emit, calls the service through safeApiCall on the IO dispatcher. An
 * anonymous ApiResponseHandler then maps a successful body into ExpiredVisitsViewState, and
 * getResult's DataState is emitted downstream. Because of this, every new credentials emission
 * starts a fresh request and produces one more emission.
 */
package com.cydavia.syger_mobile.repository.ExpiredVisitsRepository

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.ExpiredVisitResponse
import com.cydavia.syger_mobile.api.network_responses.VisitasTotalesGuardiaResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.expired_visits.state.ExpiredVisitsViewState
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

class ExpiredVisitsRepositoryImpl @Inject constructor(
    val sygerMainService: SygerMainService,
    private val authDataStore: AuthDataStoreImpl
) : ExpiredVisitsRepository {

    companion object {
        /**
         * Compared for exact equality with the response message to spot a user who lacks
         * permissions.
         */
        const val USER_WITHOUT_PERMISSIONS = "No tiene permisos"
    }


    override fun getExpiredVisits(stateEvent: StateEvent): Flow<DataState<ExpiredVisitsViewState>> = flow {
        // The flow stays active for as long as authPreferencesFlow keeps emitting, and it repeats
        // the request with each new username and password pair.
        authDataStore.authPreferencesFlow.collect { tokenPreferences ->
            val apiResult = safeApiCall("getExpiredVisits", Dispatchers.IO) {
                sygerMainService.visitasVencidas(
                    tokenPreferences.username, tokenPreferences.password
                )
            }

            // Only handleSuccess is overridden here, so this object decides only how a successful
            // body becomes a DataState.
            val safeOperation = object : ApiResponseHandler<ExpiredVisitsViewState, ExpiredVisitResponse>(
                response = apiResult,
                stateEvent = stateEvent
            ) {
                override suspend fun handleSuccess(resultObj: ExpiredVisitResponse): DataState<ExpiredVisitsViewState> {
                    // The code checks the status carried inside the body before the message. A 401
                    // becomes an error with responseType 401 and no UI component, even though the
                    // HTTP call itself succeeded.
                    return if (resultObj.response == 401) {
                        DataState.error(
                            response = Response(
                                message = resultObj.message,
                                messageType = MessageType.Info(),
                                uiComponentType = UIComponentType.None,
                                responseType = 401
                            ),
                            stateEvent = stateEvent
                        )
                    } else {
                        // For example, a non-401 body whose message is exactly the permissions
                        // text yields data with a dialog message and null data. Any other message
                        // yields the visits instead.
                        if (resultObj.message == USER_WITHOUT_PERMISSIONS) {
                            DataState.data(
                                response = Response(
                                    message = USER_WITHOUT_PERMISSIONS,
                                    messageType = MessageType.Info(),
                                    uiComponentType = UIComponentType.Dialog()
                                ),
                                data = null,
                                stateEvent = stateEvent
                            )
                        } else {
                            // The whole response object is stored as expiredVisits. The view
                            // state's other properties take their defaults.
                            DataState.data(
                                response = null,
                                data = ExpiredVisitsViewState(
                                    expiredVisits = resultObj
                                ),
                                stateEvent = stateEvent
                            )
                        }
                    }
                }
            }.getResult()

            // The result is emitted inside the collect lambda, which keeps each emission in the
            // collecting coroutine.
            emit(safeOperation)
        }
    }

    /**
     * This follows the same pipeline as getExpiredVisits, but it has no 401 or permission check.
     * Every successful body becomes todayVisits data.
     */
    override fun getTodayVisits(stateEvent: StateEvent): Flow<DataState<ExpiredVisitsViewState>> = flow{

        authDataStore.authPreferencesFlow.collect { tokenPreferences ->
            val apiResult = safeApiCall("getTodayVisits", Dispatchers.IO) {
                sygerMainService.getListaVisitasGuardia(
                    tokenPreferences.username, tokenPreferences.password
                )
            }

            val safeOperation = object : ApiResponseHandler<ExpiredVisitsViewState, VisitasTotalesGuardiaResponse>(
                response = apiResult,
                stateEvent = stateEvent
            ) {
                override suspend fun handleSuccess(resultObj: VisitasTotalesGuardiaResponse): DataState<ExpiredVisitsViewState> {
                    return  DataState.data(
                        response = null,
                        data = ExpiredVisitsViewState(
                            todayVisits = resultObj
                        ),
                        stateEvent = stateEvent
                    )
                }
            }.getResult()
            // One DataState is emitted per credentials emission.
            emit(safeOperation)
        }
    }
}
