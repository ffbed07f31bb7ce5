/*
 * Turns the raw reply of a delete request into a DataState<EmergencyContactsViewState>. It is a
 * named ApiResponseHandler subclass built from an ApiResult<String?> and a StateEvent, whose
 * handleSuccess parses the body with Gson into GenericResponse. Code 200 becomes a success state
 * with a fixed message and no data. Any other code becomes an error dialog with the response's
 * message.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.state.EmergencyContactsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.ApiResult
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import timber.log.Timber

class DeleteEmergencyContactResponseHandler(
    result: ApiResult<String?>,
    stateEvent: StateEvent,
) : ApiResponseHandler<EmergencyContactsViewState, String>(
    response = result,
    stateEvent = stateEvent
) {
    /**
     * stateEvent is only a constructor parameter, not a property, so it is stored here to be
     * readable inside handleSuccess.
     */
    private val capturedStateEvent = stateEvent
    override suspend fun handleSuccess(resultObj: String): DataState<EmergencyContactsViewState> {
        Timber.d("EmergencyContactsRepository ,deleteEmergencyContact handleSuccess  $resultObj")
        // A body Gson cannot parse is logged and replaced by code 400, so a non-JSON reply ends in
        // the error branch with the fallback message.
        val response: GenericResponse = try {
            Gson().fromJson(resultObj, GenericResponse::class.java)
        } catch (e: Throwable) {
            Timber.e(e, "EmergencyContactsRepository deleteEmergencyContact")
            GenericResponse(400, "No Json a mappear")
        }
        // Only 200 is success. For example, response 500 with message "x" produces an error Dialog
        // reading "x".
        return if (response.response == 200) {
            DataState.data(
                response = Response(
                    message = "Solicitud Borrada",
                    uiComponentType = UIComponentType.None,
                    messageType = MessageType.Success(),
                ),
                data = null,
                stateEvent = capturedStateEvent
            )
        } else {
            DataState.error(
                response = Response(
                    message = response.message,
                    uiComponentType = UIComponentType.Dialog(),
                    messageType = MessageType.Error()
                ),
                stateEvent = capturedStateEvent
            )
        }
    }
}
