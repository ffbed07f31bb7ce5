/*
 * For each AuthPrefs the upstream flow emits, emit runs the delete-contact call through
 * safeApiCall on Dispatchers.IO. It then forwards one mapped DataState to the downstream
 * collector.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.state.EmergencyContactsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteEmergencyContactCollector(
    private val downstream: FlowCollector<DataState<EmergencyContactsViewState>>,
    private val repository: EmergencyContactsRepositoryImpl,
    private val contactId: Int,
    private val stateEvent: StateEvent
) : FlowCollector<AuthPrefs> {

    override suspend fun emit(authPrefs: AuthPrefs) {
        // A new DeleteEmergencyContactCall is built for each emission, so every request uses that
        // emission's credentials along with the fixed contactId. safeApiCall receives the call's
        // invoke function reference.
        val apiResult = safeApiCall(
            "deleteEmergencyContact",
            Dispatchers.IO,
            DeleteEmergencyContactCall(repository, authPrefs, contactId)::invoke
        )
        // DeleteEmergencyContactResponseHandler maps the api result, so this collector only passes it
        // through.
        downstream.emit(DeleteEmergencyContactResponseHandler(apiResult, stateEvent).getResult())
    }
}
