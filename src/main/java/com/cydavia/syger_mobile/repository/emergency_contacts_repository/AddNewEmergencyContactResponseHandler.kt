/*
 * Turns the raw string body of an add-contact call into a DataState for the search-contacts
 * screen. The body is parsed with Gson into a GenericResponse. A response code of 200 yields a
 * success message with no view-state data, and any other code yields an error dialog carrying the
 * server's message.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.state.SearchContactsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.ApiResult
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import timber.log.Timber

/**
 * The same stateEvent goes to the base handler and is echoed in both returned DataStates, so the
 * result can be matched to its request.
 */
class AddNewEmergencyContactResponseHandler(result: ApiResult<String?>,
                              private val stateEvent: StateEvent
) : ApiResponseHandler<SearchContactsViewState, String>(result, stateEvent) {

    override suspend fun handleSuccess(resultObj: String): DataState<SearchContactsViewState> {
        Timber.d("addNewEmergencyContact ,deleteEmergencyContact handleSuccess  " +  resultObj)

        val jsonMapped = mapJsonToResponse(resultObj)

        // Only an exact 200 counts as success. The parse fallback's 400, or a 201, takes the error
        // branch.
        if (jsonMapped.response == 200) {
            // data is null, so a success changes no view state and only delivers the shared
            // confirmation text.
            return DataState.data(
                response = Response(
                    message = EmergencyContactsRepositoryImpl.NEW_EMERGENCY_CONTACT_ADDED_SUCCESSFULLY,
                    uiComponentType = UIComponentType.None,
                    messageType = MessageType.Success()
                ),
                data = null,
                stateEvent = stateEvent
            )
        } else {
            // The server-supplied message is shown to the user in a dialog, so its wording comes
            // from the backend.
            return DataState.error(
                response = Response(
                    message = jsonMapped.message,
                    uiComponentType = UIComponentType.Dialog(),
                    messageType = MessageType.Error()
                ),
                stateEvent = stateEvent
            )
        }


    }

    // Falls back to a 400 response when the body can't be parsed
    private fun mapJsonToResponse(resultObj: String): GenericResponse {

        return try {
            // Any parse exception is caught below rather than reaching the caller.
            Gson().fromJson(resultObj, GenericResponse::class.java)

        } catch (e: Throwable) {
            Timber.e(e, "EmergencyContactsRepository addNewEmergencyContact")

            GenericResponse(
                response = 400,
                message = "No Json a mappear",
            )
        }
    }
}
