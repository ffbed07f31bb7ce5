/*
 * Each time the upstream flow emits AuthPrefs, emit loads the emergency contact list. It runs
 * GetEmergencyContactsListApiCall through safeApiCall on Dispatchers.IO. An inline
 * ApiResponseHandler then turns a successful body into a DataState. A response code other than 200
 * becomes an error dialog with the server's message. A code of 200 becomes an
 * EmergencyContactsViewState holding the returned list.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.cydavia.syger_mobile.api.network_responses.EmergencyContactsResponse
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.state.EmergencyContactsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

internal class GetEmergencyContactsListCollector(
    private val downstream: FlowCollector<DataState<EmergencyContactsViewState>>,
    private val repository: EmergencyContactsRepositoryImpl,
    private val stateEvent: StateEvent
) : FlowCollector<AuthPrefs> {

    override suspend fun emit(authPrefs: AuthPrefs) {
        // The call object is passed directly, not through a function reference, so
        // GetEmergencyContactsListApiCall must itself be usable as the function safeApiCall
        // expects.
        val apiResult = safeApiCall(
            "getEmergencyContactsList",
            Dispatchers.IO,
            GetEmergencyContactsListApiCall(repository, authPrefs)
        )
        val handler = object : ApiResponseHandler<EmergencyContactsViewState, EmergencyContactsResponse>(
            apiResult,
            stateEvent
        ) {
            override suspend fun handleSuccess(resultObj: EmergencyContactsResponse): DataState<EmergencyContactsViewState> {
                // The HTTP call can succeed while the body reports failure, so the body's own
                // response code decides the outcome. For example, 500 yields an error dialog with
                // resultObj.message.
                if (resultObj.response != 200) {
                    return DataState.error(
                        response = Response(
                            null,
                            resultObj.message,
                            UIComponentType.Dialog(),
                            MessageType.Error()
                        ),
                        stateEvent = stateEvent
                    )
                }

                // Success attaches no message (response = null). The only payload is a new view
                // state whose fields are built from resultObj.list.
                return DataState.data(
                    response = null,
                    data = EmergencyContactsViewState(
                        EmergencyContactsViewState.EmergencyContactsFields(resultObj.list)
                    ),
                    stateEvent = stateEvent
                )
            }
        }
        // Exactly one DataState is emitted per AuthPrefs value, so an upstream that emits
        // credentials twice triggers two requests and two results.
        downstream.emit(handler.getResult())
    }
}
