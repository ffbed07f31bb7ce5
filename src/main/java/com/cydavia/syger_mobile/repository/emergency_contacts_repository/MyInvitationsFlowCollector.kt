/*
 * Turns each stored auth-preferences value into one request for the user's invitation list. Every
 * AuthPrefs passed to emit goes through safeApiCall on the IO dispatcher, then through
 * MyInvitationsResponseHandler, and the resulting DataState is forwarded to the wrapped downstream
 * collector.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.state.MyInvitationsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

class MyInvitationsFlowCollector(
    private val flow: FlowCollector<DataState<MyInvitationsViewState>>,
    private val repository: EmergencyContactsRepositoryImpl,
    private val stateEvent: StateEvent,
) : FlowCollector<AuthPrefs> {

    override suspend fun emit(token: AuthPrefs) {

        // The call tag and the IO dispatcher go to safeApiCall together with the request built
        // from the repository and this token.
        val apiResult = safeApiCall(
            "getMyInvitationsList",
            Dispatchers.IO,
            myInvitationsApiCall(repository, token)
        )

        val response = MyInvitationsResponseHandler(
            result = apiResult,
            stateEvent = stateEvent
        ).getResult()


        // Exactly one state is emitted per token, so each new AuthPrefs value gives the screen a
        // fresh result.
        flow.emit(response)
    }
}
