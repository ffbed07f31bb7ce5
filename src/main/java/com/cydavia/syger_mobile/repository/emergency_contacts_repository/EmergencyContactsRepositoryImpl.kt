/*
 * Exposes emergency-contact operations as cold Flows of DataState, each built by collecting the
 * auth preferences flow into a dedicated collector object. Each collector receives this
 * repository, giving it access to sygerMainService, and the downstream FlowCollector it emits
 * results into. List queries collect every auth emission, so they stay open and each new auth
 * emission reaches the collector again. Mutations use take(1), so they act once on the current
 * auth state and then complete. Nothing runs until the returned flow is collected.
 */
package com.cydavia.syger_mobile.repository.emergency_contacts_repository

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.state.EmergencyContactsViewState
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.state.MyInvitationsViewState
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.state.SearchContactsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

/**
 * Both dependencies are public vals so that the collectors can reach them through the repository
 * reference.
 */
class EmergencyContactsRepositoryImpl @Inject constructor(
    val sygerMainService: SygerMainService,
    val authDataStore: AuthDataStoreImpl
) : EmergencyContactsRepository {

    /**
     * There is no take(1) here, so this flow never completes while authPreferencesFlow keeps
     * emitting.
     */
    override fun getEmergencyContactsList(stateEvent: StateEvent): Flow<DataState<EmergencyContactsViewState>> = flow {
        authDataStore.authPreferencesFlow.collect(
            GetEmergencyContactsListCollector(
                downstream = this,
                stateEvent = stateEvent,
                repository = this@EmergencyContactsRepositoryImpl
            )
        )
    }

    override fun deleteEmergencyContact(
        stateEvent: StateEvent,
        contactId: Int
    ): Flow<DataState<EmergencyContactsViewState>> = flow {
        // take(1) limits the delete to a single auth emission, so a later preference change cannot
        // repeat it.
        authDataStore.authPreferencesFlow.take(1).collect(
            DeleteEmergencyContactCollector(
                stateEvent = stateEvent,
                downstream = this,
                repository = this@EmergencyContactsRepositoryImpl,
                contactId = contactId
            )
        )
    }

    override fun getResidentsList(stateEvent: StateEvent): Flow<DataState<SearchContactsViewState>> = flow {
        // This is collected without take(1), like the contacts list, so it stays subscribed to
        // auth changes.
        authDataStore.authPreferencesFlow.collect(
            ResidentsFlowCollector(
                flow = this,
                stateEvent = stateEvent,
                repository = this@EmergencyContactsRepositoryImpl
            )
        )
    }

    override fun addNewEmergencyContact(
        stateEvent: StateEvent,
        contactId: Int
    ): Flow<DataState<SearchContactsViewState>> = flow {
        // With take(1), one collection sends exactly one add request for contactId.
        authDataStore.authPreferencesFlow.take(1).collect(
            AddNewEmergencyContactCollector(
                stateEvent = stateEvent,
                downstream = this,
                contactId = contactId,
                repository = this@EmergencyContactsRepositoryImpl
            )
        )
    }

    override fun getMyInvitationsList(stateEvent: StateEvent): Flow<DataState<MyInvitationsViewState>> = flow {
        // This is an open-ended collection, so the invitations list follows every auth emission.
        authDataStore.authPreferencesFlow.collect(
            MyInvitationsFlowCollector(
                flow = this,
                stateEvent = stateEvent,
                repository = this@EmergencyContactsRepositoryImpl
            )
        )
    }

    override fun deleteRequestAccepted(
        stateEvent: StateEvent,
        contactId: Int
    ): Flow<DataState<MyInvitationsViewState>> = flow {
        // take(1) keeps this a one-shot call per collection of the returned flow.
        authDataStore.authPreferencesFlow.take(1).collect(
            DeleteRequestAcceptedCollector(
                stateEvent = stateEvent,
                downstream = this,
                contactId = contactId,
                repository = this@EmergencyContactsRepositoryImpl
            )
        )
    }

    override fun answerRequest(
        stateEvent: StateEvent,
        contactId: Int,
        response: Int
    ): Flow<DataState<MyInvitationsViewState>> = flow {
        // The caller's response value is handed to the collector as responseCode alongside
        // contactId.
        authDataStore.authPreferencesFlow.take(1).collect(
            AnswerRequestCollector(
                stateEvent = stateEvent,
                downstream = this,
                contactId = contactId,
                responseCode = response,
                repository = this@EmergencyContactsRepositoryImpl
            )
        )
    }

    /**
     * These constants are the user-facing success texts attached to DataState responses. For
     * example, AddNewEmergencyContactResponseHandler uses the first one.
     */
    companion object{

        const val NEW_EMERGENCY_CONTACT_ADDED_SUCCESSFULLY = "Se ha enviado la invitación al usuario."
        /**
         * This has the same text as the next constant, so the user sees identical wording for both
         * deletions.
         */
        const val DELETED_EMERGENCY_CONTACT_SUCCESSFULLY = "Solicitud Borrada"
        const val DELETED_EMERGENCY_CONTACT_REQUEST_SUCCESSFULLY = "Solicitud Borrada"
        const val REQUEST_ANSWERED_SUCCESSFULLY = "Solicitud de contacto contestada de forma exitosa"
    }

}
