/*
 * Maps the emergency-contacts response for the invitations screen into a DataState. The base
 * ApiResponseHandler holds the raw ApiResult and the StateEvent and produces the final state
 * through getResult, while this override decides what a decoded response body becomes.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.cydavia.syger_mobile.api.network_responses.EmergencyContactsResponse
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.state.MyInvitationsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.ApiResult
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType

class MyInvitationsResponseHandler(
    result: ApiResult<EmergencyContactsResponse?>,
    private val stateEvent: StateEvent
) : ApiResponseHandler<MyInvitationsViewState, EmergencyContactsResponse>(
    result,
    stateEvent
) {

    override suspend fun handleSuccess(resultObj: EmergencyContactsResponse): DataState<MyInvitationsViewState> {
        // A decoded body is still a failure unless its own response field is 200. For example, a
        // body with response 403 and message "Not allowed" becomes an error shown as an error
        // dialog with that message, and no list reaches the view state.
        if (resultObj.response != 200) {
            return DataState.error(
                response = Response(
                    message = resultObj.message,
                    uiComponentType = UIComponentType.Dialog(),
                    messageType = MessageType.Error()
                ),
                stateEvent = stateEvent
            )
        }
        // On 200 the server list is wrapped unchanged in the invitations fields, tagged with the
        // same stateEvent as the request.
        return DataState.data(
            null,
            MyInvitationsViewState(
                MyInvitationsViewState.MyInvitationsFields(resultObj.list)),
            stateEvent
        )
    }
}
