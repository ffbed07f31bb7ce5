/*
 * Maps the emergency-contacts response for the contact-search screen into a DataState. The base
 * ApiResponseHandler holds the raw ApiResult and the StateEvent and produces the final state
 * through getResult, while this override decides what a decoded response body becomes.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.cydavia.syger_mobile.api.network_responses.EmergencyContactsResponse
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.state.SearchContactsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.ApiResult
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType

class ResidentsResponseHandler(
    result: ApiResult<EmergencyContactsResponse?>,
    private val stateEvent: StateEvent
) : ApiResponseHandler<SearchContactsViewState, EmergencyContactsResponse>(
    result,
    stateEvent
) {

    override suspend fun handleSuccess(resultObj: EmergencyContactsResponse): DataState<SearchContactsViewState> {
        // A decoded body is still a failure unless its own response field is 200. For example, a
        // body with response 500 and message "Server busy" becomes an error shown as an error
        // dialog with that message, and the residents list is dropped.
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
        // On 200 the server list is wrapped unchanged in the search-contacts fields, tagged with
        // the same stateEvent as the request.
        return DataState.data(
            null,
            SearchContactsViewState(
                SearchContactsViewState.SearchContactsFields(resultObj.list)),
            stateEvent
        )
    }
}
