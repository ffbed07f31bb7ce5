/*
 * Sends panic alerts to the server and turns each JSON reply into a DataState that the panic
 * button screen shows as a dialog. Each method returns a cold flow that does nothing until
 * collected. It then reads the stored username and password, calls sendAlertNotification on the IO
 * dispatcher through safeApiCall with an alert type string, and hands the result to an anonymous
 * ApiResponseHandler. That handler's handleSuccess parses the reply body with Gson and picks the
 * dialog kind from its response code. The two methods differ only in the type string and the label
 * passed to safeApiCall.
 */
package com.cydavia.syger_mobile.repository.panic_button_repository

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.state.PanicButtonViewState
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
 * Keeps no state of its own beyond the injected service and auth store, so both methods can be
 * collected repeatedly and independently.
 */
class PanicButtonRepositoryImpl
@Inject
constructor(
    val sygerMainService: SygerMainService,
    val authDataStore: AuthDataStoreImpl
) : PanicButtonRepository {
    // If authPreferencesFlow completes without emitting, no request is made and the returned flow
    // ends without any DataState.
    override fun sendAlert(stateEvent: StateEvent): Flow<DataState<PanicButtonViewState>> =
        flow {
            // Only the current auth preferences are read, so one alert request is sent and the
            // returned flow ends after its result.
            authDataStore.authPreferencesFlow.take(1).collect { authData ->
                val apiResult = safeApiCall(
                    "sendAlert",
                    IO
                ) { sygerMainService.sendAlertNotification(authData.username, authData.password, "alerta") }
                // handleSuccess below maps a successful body String; getResult produces the
                // DataState that is emitted.
                val response = object : ApiResponseHandler<PanicButtonViewState, String>(
                    apiResult,
                    stateEvent
                ) {
                    override suspend fun handleSuccess(resultObj: String): DataState<PanicButtonViewState> {
                        Timber.d("PanicButtonRepository ,sendAlert handleSuccess  $resultObj")
                        // The default code 400 means a body that Gson cannot parse leaves a
                        // non-200 code, so it falls into the error branch and shows the default
                        // message.
                        var response: GenericResponse = GenericResponse(400, "No Json a mappear")
                        try {
                            response = Gson().fromJson(resultObj, GenericResponse::class.java)
                        } catch (ex: Throwable) {
                            Timber.e(ex, "PanicButtonRepository sendAlert")
                        }

                        // Any code other than 200 becomes an error dialog; for example a body with
                        // response 500 yields DataState.error carrying the server's message.
                        if (response.response != 200) {
                            return DataState.error(
                                response = Response(
                                    message = response.message,
                                    uiComponentType = UIComponentType.Dialog(),
                                    messageType = MessageType.Error()
                                ),
                                stateEvent = stateEvent
                            )
                        }
                        // Success carries no data, so the view state is left unchanged and only
                        // the server's message is shown, as a success dialog.
                        return DataState.data(
                            response = Response(
                                message = response.message,
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Success()
                            ),
                            data = null,
                            stateEvent = stateEvent
                        )
                    }
                }.getResult()
                // Emitting inside collect is allowed here because take(1) collects in the same
                // coroutine as the flow builder.
                emit(response)
            }

        }

    // Sends the C4 alert ("c4"), with the same handling as sendAlert.
    override fun sendAlertC4(stateEvent: StateEvent): Flow<DataState<PanicButtonViewState>> =
        flow {
            // Same single read of credentials as sendAlert, so one "c4" request is made per
            // collection.
            authDataStore.authPreferencesFlow.take(1).collect { authData ->
                val apiResult = safeApiCall(
                    "sendAlertC4",
                    IO
                ) { sygerMainService.sendAlertNotification(authData.username, authData.password, "c4") }
                val response = object : ApiResponseHandler<PanicButtonViewState, String>(
                    apiResult,
                    stateEvent
                ) {
                    override suspend fun handleSuccess(resultObj: String): DataState<PanicButtonViewState> {
                        Timber.d("PanicButtonRepository ,sendAlert handleSuccess  $resultObj")
                        var response: GenericResponse = GenericResponse(400, "No Json a mappear")
                        try {
                            // A parse failure is logged and leaves the 400 default in place.
                            response = Gson().fromJson(resultObj, GenericResponse::class.java)
                        } catch (ex: Throwable) {
                            Timber.e(ex, "PanicButtonRepository sendAlert")
                        }

                        // Same rule as sendAlert: only code 200 counts as success.
                        if (response.response != 200) {
                            return DataState.error(
                                response = Response(
                                    message = response.message,
                                    uiComponentType = UIComponentType.Dialog(),
                                    messageType = MessageType.Error()
                                ),
                                stateEvent = stateEvent
                            )
                        }
                        return DataState.data(
                            response = Response(
                                message = response.message,
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Success()
                            ),
                            data = null,
                            stateEvent = stateEvent
                        )
                    }
                }.getResult()
                // Exactly one DataState is emitted per request before the flow completes.
                emit(response)
            }

        }

}
