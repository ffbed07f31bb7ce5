/*
 * Fetches the safeguard notification list and sends a single notification through
 * SygerMainService, turning each API result into a DataState for the UI. Both methods build a cold
 * flow that collects the stored auth preferences. Each preference emission passes the username and
 * password to the service inside safeApiCall on the IO dispatcher. The result goes to an anonymous
 * ApiResponseHandler, whose handleSuccess maps the server's body code to a data or error state.
 * The resulting DataState is emitted from inside the collect block, so emissions are tied to auth
 * preference emissions.
 */
package com.cydavia.syger_mobile.repository.safeguard_notifications

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.SafeguardNotificationsResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.state.SafeguardNotificationsViewState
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
import kotlinx.coroutines.flow.take
import timber.log.Timber

/**
 * Holds no state beyond the injected service and auth data store, so both methods can be called in
 * any order.
 */
class SafeguardNotificationsRepositoryImpl
@Inject constructor(
    val sygerMainService: SygerMainService,
    private val authDataStore: AuthDataStoreImpl
) : SafeguardNotificationsRepository {

    override fun getSafeguardNotificationsList(
        stateEvent: StateEvent
    ): Flow<DataState<SafeguardNotificationsViewState>?> = flow {

        // No take limit here, so every new auth preferences emission triggers another request and
        // another emitted DataState for as long as the caller keeps collecting.
        authDataStore.authPreferencesFlow.collect {authToken->
            val apiResult = safeApiCall(
                "getSafeguardNotificationsList",
                Dispatchers.IO
            ){
                sygerMainService.getSafeguardNotificationsList(authToken.username, authToken.password, "listaNotificacionesGuardia")
            }
            val safeguardNotificationsList = object : ApiResponseHandler<SafeguardNotificationsViewState,
                    SafeguardNotificationsResponse>(
                response = apiResult,
                stateEvent = stateEvent
            ){
                override suspend fun handleSuccess(resultObj: SafeguardNotificationsResponse): DataState<SafeguardNotificationsViewState> {
                    // Only a body code of 200 counts as success. Any other code falls through to
                    // the error branch carrying the server's message, even when the call itself
                    // completed.
                    if (resultObj.response == 200) {
                        var viewSt = SafeguardNotificationsViewState(
                            safeguardNotificationsList = resultObj.notificationsList
                        )
                        // On success the server's own message is shown in a dialog alongside the
                        // new list.
                        return DataState.data(
                            response = Response(
                                message = resultObj.message,
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Success()
                            ),
                            data = viewSt,
                            stateEvent = stateEvent
                        )
                    }
                    return DataState.error(
                        response = Response(
                            message = resultObj.message,
                            uiComponentType = UIComponentType.Dialog(),
                            messageType = MessageType.Error()
                        ),
                        stateEvent = stateEvent
                    )
                }

            }.getResult()
            emit(safeguardNotificationsList)
        }
    }

    // Unlike the list call, this reads the auth preferences once, so the notification is sent once.
    override fun sendNotification(stateEvent: StateEvent, notificationId:Int): Flow<DataState<SafeguardNotificationsViewState>?> = flow {
        authDataStore.authPreferencesFlow.take(1).collect {authToken->
        val apiResult = safeApiCall(
            "sendNotification",
            Dispatchers.IO
        ){

            // Credentials come from the current auth preferences emission.
            sygerMainService.sendSafeguardNotification(
                username = authToken.username, password = authToken.password,
                action = "enviaNotificacion", notificationId = notificationId
            )
        }
        // The handler is typed on String, so the body arrives raw and is parsed into
        // GenericResponse here rather than by the service.
        val sendNotificationResponse =  object : ApiResponseHandler<SafeguardNotificationsViewState,String>(
            response = apiResult,
            stateEvent = stateEvent
        ){
            override suspend fun handleSuccess(resultObj: String): DataState<SafeguardNotificationsViewState> {

                Timber.d("SafeguardNotificationsRespositoryImpl ,sendNotification handleSuccess  " + resultObj)
                //Parsing Gson para manejo de data y error
               var result =GenericResponse(400, message = "No Json a mappear")
                try {
                     result = Gson().fromJson(resultObj, GenericResponse::class.java)
                } catch (e: Throwable) {
                    Timber.e(e,"SafeguardNotificationsRespositoryImpl sendNotification")
                }
                // Success carries no view state and uses UIComponentType.None, so no dialog is
                // shown and the fixed constant replaces the server's message. A failure, by
                // contrast, shows the parsed or fallback message in a dialog.
                if (result.response == 200) {
                    return DataState.data(
                        response = Response(
                            message = NOTIFICATION_SENT_SUCCESS,
                            uiComponentType = UIComponentType.None,
                            messageType = MessageType.Success()
                        ),
                        data = null,
                        stateEvent = stateEvent
                    )
                }
                return DataState.error(
                    response = Response(
                        message = result.message,
                        uiComponentType = UIComponentType.Dialog(),
                        messageType = MessageType.Error()
                    ),
                    stateEvent = stateEvent
                )
            }

        }.getResult()
        // Because of take(1) above, this flow emits exactly one DataState and then completes.
        emit(sendNotificationResponse)
        }
    }
    companion object {
        /**
         * Shown text for a successful send, used in place of whatever message the server returns.
         */
        const val NOTIFICATION_SENT_SUCCESS = "Notificación enviada."
    }
}
