/*
 * For each AuthPrefs emitted upstream, emit deletes an accepted request and sends one
 * DataState<MyInvitationsViewState> downstream. The service call runs in safeApiCall on
 * Dispatchers.IO. Its result goes to an inline ApiResponseHandler, whose handleSuccess parses the
 * String body into a GenericResponse with Gson. A parsed code other than 200 becomes an error
 * dialog carrying the server message. A code of 200 becomes a success message with no view-state
 * data.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.state.MyInvitationsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DeleteRequestAcceptedCollector(
    private val downstream: FlowCollector<DataState<MyInvitationsViewState>>,
    private val repository: EmergencyContactsRepositoryImpl,
    private val contactId: Int,
    private val stateEvent: StateEvent
) : FlowCollector<AuthPrefs> {

    override suspend fun emit(authPrefs: AuthPrefs) {
        val apiResult = safeApiCall(
            "deleteRequestAccepted",
            Dispatchers.IO
        ) {
            // Credentials are read from the AuthPrefs of this emission.
            repository.sygerMainService.deleteRequestAccepted(
                authPrefs.username,
                authPrefs.password,
                "borrarSolicitudAceptada",
                contactId
            )
        }

        // Only handleSuccess is overridden here, so any other kind of result is mapped by the
        // ApiResponseHandler base class.
        val handler = object : ApiResponseHandler<MyInvitationsViewState, String>(
            apiResult,
            stateEvent
        ) {
            override suspend fun handleSuccess(resultObj: String): DataState<MyInvitationsViewState> {
                Timber.d("EmergencyContactsRepository ,deleteRequestAccepted handleSuccess  $resultObj")
                // This is the fallback kept when Gson throws. Its 400 code fails the check below,
                // so an unparsable body is reported as an error dialog with this message instead
                // of as success.
                var response = GenericResponse(400, "No Json a mappear")
                try {
                    response = Gson().fromJson(resultObj, GenericResponse::class.java)

                } catch (e: Throwable) {
                    Timber.e(e, "EmergencyContactsRepository deleteRequestAccepted")
                }

                // Any code other than exactly 200 counts as failure. For example, a body with
                // response 404 yields an error dialog showing that body's message.
                if (response.response != 200) {
                    return DataState.error(
                        response = Response(
                            null,
                            response.message,
                            UIComponentType.Dialog(),
                            MessageType.Error()
                        ),
                        stateEvent = stateEvent
                    )
                }

                // The success result carries data = null, so only the "Solicitud Borrada" message
                // with a Success type goes downstream. No view state is attached.
                return DataState.data(
                    response = Response(
                        null,
                        "Solicitud Borrada",
                        UIComponentType.None,
                        MessageType.Success()
                    ),
                    data = null,
                    stateEvent = stateEvent
                )
            }

        }
        downstream.emit(handler.getResult())
    }
}
