/*
 * Fetches reservations from the main service using the stored credentials and turns the server's
 * JSON reply into a DataState for the reservations screen. getReservations collects the auth
 * preferences flow and calls the service through safeApiCall on the IO dispatcher. It then hands
 * the result to an ApiResponseHandler, whose handleSuccess parses the body into GenericResponse
 * and maps its response code to a data or error state that carries only a message. Each resulting
 * state is emitted into the returned flow.
 */
package com.cydavia.syger_mobile.repository.reservations

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.reservations.state.ReservationsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType

import java.net.HttpURLConnection

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class ReservationsRepositoryImpl @Inject constructor(
    val sygerMainService: SygerMainService,
    private val authDataStore: AuthDataStoreImpl
) : ReservationsRepository {
    override fun getReservations(stateEvent: StateEvent): Flow<DataState<ReservationsViewState>> {
        return flow {
            // Because collection happens inside flow, each new preferences value starts another
            // request and emission, and the returned flow keeps running as long as the preferences
            // flow does.
            authDataStore.authPreferencesFlow.collect { authPreferences ->

                val apiResult = safeApiCall(
                    "getReservations",
                    Dispatchers.IO,
                ) {
                    sygerMainService.getReservations(
                        authPreferences.username,
                        authPreferences.password
                    )
                }

                Timber.d("ReservationsRepository, ApiResult: $apiResult")

                val result = object :
                    ApiResponseHandler<ReservationsViewState, String>(
                        response = apiResult,
                        stateEvent = stateEvent
                    ) {
                    // The successful body arrives as a raw String, so the outcome depends on the
                    // JSON fields inside it rather than on the transport result alone.
                    override suspend fun handleSuccess(resultObj: String): DataState<ReservationsViewState> {
                        Timber.d("ReservationsRepository ,getReservations handleSuccess  $resultObj")

                        // This is the fallback value: if Gson throws on a malformed body, response
                        // stays at 400, which is not HTTP_OK, so the method drops into the error
                        // branch below.
                        var response = GenericResponse(400, "No Json a mappear")

                        try {
                            response = Gson().fromJson(
                                resultObj,
                                GenericResponse::class.java
                            )
                        } catch (e: Throwable) {
                            Timber.e(e, "PanicButtonRepository getReservations")
                        }

                        // The branch is chosen from the code inside the JSON body. A body with
                        // response 200 yields an info dialog, and any other code yields an error.
                        when (response.response) {
                            HttpURLConnection.HTTP_OK -> {
                                // Success carries no view-state data, so only the server message
                                // reaches the UI.
                                return DataState.data(
                                    response = Response(
                                        message = response.message,
                                        uiComponentType = UIComponentType.Dialog(),
                                        messageType = MessageType.Info()
                                    ),
                                    data = null,
                                    stateEvent = stateEvent
                                )
                            }
                            else -> {
                                // The error is built with UIComponentType.None instead of a
                                // dialog, and it still carries the server's message.
                                return DataState.error(
                                    response = Response(
                                        300,
                                        message = response.message,
                                        uiComponentType = UIComponentType.None,
                                        messageType = MessageType.Info()
                                    ),
                                    stateEvent = stateEvent
                                )
                            }
                        }
                    }
                }.getResult()
                // One DataState is emitted for each credentials value collected above.
                emit(result)
            }
        }
    }

}
