/*
 * Sends the user's answer to a contact request. Each AuthPrefs collected from upstream drives one
 * answerRequest call carrying the stored username and password, a fixed action string, contactId
 * and responseCode. An anonymous ApiResponseHandler parses the String reply into GenericResponse
 * and turns it into a DataState<MyInvitationsViewState>, which is emitted to downstream with the
 * constructor's stateEvent. It follows the same steps as the add-contact collector, differing only
 * in the service method, the extra responseCode argument and its fixed success text.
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

internal class AnswerRequestCollector(
    private val downstream: FlowCollector<DataState<MyInvitationsViewState>>,
    private val repository: EmergencyContactsRepositoryImpl,
    private val contactId: Int,
    private val responseCode: Int,
    private val stateEvent: StateEvent,
) : FlowCollector<AuthPrefs> {
    override suspend fun emit(prefs: AuthPrefs) {
        val apiResult = safeApiCall("answerRequest", Dispatchers.IO) {
            // responseCode is passed through unchanged, and nothing here checks its range, so
            // whatever value the caller supplies reaches the server.
            repository.sygerMainService.answerRequest(
                prefs.username,
                prefs.password,
                "responderSolicitud",
                contactId,
                responseCode
            )
        }
        val result = object : ApiResponseHandler<MyInvitationsViewState, String>(
            response = apiResult,
            stateEvent = stateEvent
        ) {
            override suspend fun handleSuccess(resultObj: String): DataState<MyInvitationsViewState> {
                Timber.d("EmergencyContactsRepository ,answerRequest handleSuccess  $resultObj")
                // If Gson throws on the body, the exception is logged and a code-400
                // GenericResponse with a fixed message takes its place, sending the flow to the
                // error branch.
                val response: GenericResponse = try {
                    Gson().fromJson(resultObj, GenericResponse::class.java)
                } catch (e: Throwable) {
                    Timber.e(e, "EmergencyContactsRepository answerRequest")
                    GenericResponse(400,"No Json a mappear")
                }
                // For example, a reply with response 200 gives the success state below, while 403
                // gives an error dialog that shows the message the server returned.
                return if (response.response == 200) {
                    // data is null, so a successful answer carries only a message that uses
                    // UIComponentType.None and has no view-state payload.
                    DataState.data(
                        response = Response(
                            message = "Solicitud de contacto contestada de forma exitosa",
                            uiComponentType = UIComponentType.None,
                            messageType = MessageType.Success(),
                        ),
                        data = null,
                        stateEvent = stateEvent
                    )
                } else {
                    // Failures show the response's message in a Dialog, and after a parse failure
                    // that message is the fixed fallback text set above.
                    DataState.error(
                        response = Response(
                            message = response.message,
                            uiComponentType = UIComponentType.Dialog(),
                            messageType = MessageType.Error()
                        ),
                        stateEvent = stateEvent
                    )
                }
            }
        }.getResult()

        // The result is emitted after getResult() returns, so downstream gets one DataState for
        // each AuthPrefs received.
        downstream.emit(result)

    }

}
