/*
 * Contract for the panic-button contact screens, grouped by the view state each call emits. These
 * are your contacts with delete, the residents search with add, and received invitations with
 * delete and answer. Every change takes the contact's Int id.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.state.EmergencyContactsViewState
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.state.MyInvitationsViewState
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.state.SearchContactsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.flow.Flow

interface EmergencyContactsRepository {
    fun getEmergencyContactsList(stateEvent: StateEvent): Flow<DataState<EmergencyContactsViewState>>

    fun deleteEmergencyContact(stateEvent: StateEvent, contactId: Int): Flow<DataState<EmergencyContactsViewState>>

    fun getResidentsList(stateEvent: StateEvent): Flow<DataState<SearchContactsViewState>>

    fun addNewEmergencyContact(stateEvent: StateEvent, contactId: Int): Flow<DataState<SearchContactsViewState>>

    fun getMyInvitationsList(stateEvent: StateEvent): Flow<DataState<MyInvitationsViewState>>

    fun deleteRequestAccepted(stateEvent: StateEvent, contactId: Int): Flow<DataState<MyInvitationsViewState>>

    /**
     * The answer is passed as an Int response next to the contact id.
     */
    fun answerRequest(stateEvent: StateEvent, contactId: Int, response: Int): Flow<DataState<MyInvitationsViewState>>
}
