/*
 * Adds a contact as an emergency contact for the stored user. As a FlowCollector of AuthPrefs,
 * each AuthPrefs emitted upstream triggers one addNewEmergencyContact call with that user's
 * username and password, a fixed action string and contactId. An anonymous ApiResponseHandler
 * overrides handleSuccess to parse the String reply with Gson into GenericResponse and map it to a
 * DataState<SearchContactsViewState>. The state from getResult() is then emitted to downstream,
 * tagged with the stateEvent given at construction.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.state.SearchContactsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * All call parameters are fixed at construction, so every AuthPrefs this collector receives
 * repeats the request with the same contactId and stateEvent.
 */
internal class AddNewEmergencyContactCollector(
    private val downstream: FlowCollector<DataState<SearchContactsViewState>>,
    private val repository: EmergencyContactsRepositoryImpl,
    private val contactId: Int,
    private val stateEvent: StateEvent,
) : FlowCollector<AuthPrefs> {
    override suspend fun emit(prefs: AuthPrefs) {
        // The operation label and Dispatchers.IO go to safeApiCall together with the service call,
        // and the ApiResult it returns is what the handler below interprets.
        val apiResult = safeApiCall("addNewEmergencyContact", Dispatchers.IO) {
            repository.sygerMainService.addNewEmergencyContact(
                prefs.username,
                prefs.password,
                "agregaUsuario",
                contactId
            )
        }
        val result = object : ApiResponseHandler<SearchContactsViewState, String>(
            response = apiResult,
            stateEvent = stateEvent
        ) {
            override suspend fun handleSuccess(resultObj: String): DataState<SearchContactsViewState> {
                Timber.d("addNewEmergencyContact  $resultObj")
                // A body that makes Gson throw is logged and replaced by a GenericResponse with
                // code 400, so it lands in the error branch instead of escaping emit.
                val response: GenericResponse = try {
                    Gson().fromJson(resultObj, GenericResponse::class.java)
                } catch (e: Throwable) {
                    Timber.e(e, "AddNewEmergencyContactResponseHandler")
                    GenericResponse(400,"No Json a mappear")
                }
                // Only code 200 counts as success. For example, 200 yields a data state with the
                // repository's shared success message and no payload, while 404 or the 400
                // fallback yields an error dialog showing the response's message.
                return if (response.response == 200) {
                    DataState.data(
                        response = Response(
                            message = EmergencyContactsRepositoryImpl.NEW_EMERGENCY_CONTACT_ADDED_SUCCESSFULLY,
                            uiComponentType = UIComponentType.None,
                            messageType = MessageType.Success(),
                        ),
                        data = null,
                        stateEvent = stateEvent
                    )
                } else {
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

        // Forwarding happens only after the handler has produced its result, so downstream gets
        // one DataState for each AuthPrefs received.
        downstream.emit(result)

    }
}
