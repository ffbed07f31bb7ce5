/*
 * Looks up a visit by id on the remote service with the credentials held in the auth data store,
 * and turns the reply into a DataState for the QR scanner screen. searchVisitById builds a flow
 * that, for each credentials value collected, calls getVisitById through safeApiCall on the IO
 * dispatcher. It then hands the result to an ApiResponseHandler, whose handleSuccess chooses
 * between visit data and an informational message.
 */
package com.cydavia.syger_mobile.repository.QRRepository

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.RegistroVisitaResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.state.QRViewState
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

/**
 * Takes the concrete AuthDataStoreImpl rather than an interface; the service is exposed as a
 * public val while the data store stays private.
 */
class QRRepositoryImpl
    @Inject
    constructor(
        val sygerMainService: SygerMainService,
        private val authDataStore: AuthDataStoreImpl
    ) : QRRepository {
        companion object {
            const val UNREGISTER_VISIT = "Visita no registrada." // error message
        }

        // Nothing runs until the returned flow is collected; because the request sits inside
        // collect on authPreferencesFlow, each credentials value that flow produces triggers a new
        // request and a new emission, so two preference values yield two DataStates.
        override fun searchVisitById(
            visitId: String,
            stateEvent: StateEvent
        ): Flow<DataState<QRViewState>> =
            flow {
                // retrieve user information from AuthDataStore
                authDataStore.authPreferencesFlow.collect { userPrefs ->
                    val result =
                        safeApiCall(
                            source = "searchVisitById",
                            dispatcher = Dispatchers.IO,
                            apiCall = {
                                sygerMainService.getVisitById(
                                    userPrefs.username, userPrefs.password,
                                    visitId
                                )
                            }
                        )

                    // handle data of the queried visit
                    emit(
                        object : ApiResponseHandler<QRViewState, RegistroVisitaResponse>(
                            response = result,
                            stateEvent = stateEvent
                        ) {
                            // A reply with a null visit still reaches this method, so the null
                            // check decides whether the screen gets data or a message.
                            override suspend fun handleSuccess(resultObj: RegistroVisitaResponse): DataState<QRViewState> {
                                if (resultObj.visit != null) {
                                    // The whole response object, not just its visit field, is
                                    // stored in QRViewState.
                                    return DataState.data(
                                        response = null,
                                        data = QRViewState(
                                            visit = resultObj
                                        ),
                                        stateEvent = stateEvent
                                    )
                                } else {
                                    // A missing visit is reported as an Info-type error with
                                    // UIComponentType.None, carrying UNREGISTER_VISIT as its text.
                                    return DataState.error(
                                        response = Response(
                                            message = UNREGISTER_VISIT,
                                            uiComponentType = UIComponentType.None,
                                            messageType = MessageType.Info()
                                        ),
                                        stateEvent = stateEvent
                                    )
                                }
                            }
                        }.getResult()
                    )
                }
            }
    }
