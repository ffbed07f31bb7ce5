/*
 * Turns invitation events into repository jobs and keeps the fetched invitations in its view
 * state. setStateEvent matches each event to a repository call, passing the event itself along,
 * and hands the result to launchJob from BaseViewModel. handleNewData merges only the invitations
 * list into the current state. Active jobs are cancelled in onCleared.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations

import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.persistence.AuthTokenDao
import com.cydavia.syger_mobile.repository.emergency_contacts_repository.EmergencyContactsRepository
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.state.MyInvitationsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.state.MyInvitationsViewState
import com.cydavia.syger_mobile.util.StateEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The constructor is the one the DI graph gives it; only the repository is used. */
@HiltViewModel
class MyInvitationsViewModel @Inject constructor(
    private val repository: EmergencyContactsRepository,
    authTokenDao: AuthTokenDao,
    authDataStore: AuthDataStoreImpl
) : BaseViewModel<MyInvitationsViewState>() {

    /**
     * A null list leaves the view state as it is, so a result without a list does not blank the
     * list already shown. The current state's fields are changed in place and the state is then
     * set again.
     */
    override fun handleNewData(data: MyInvitationsViewState) {
        data.myInvitationsFields.invitationsList?.let { invitations ->
            val update = getCurrentViewStateOrNew()
            update.myInvitationsFields.invitationsList = invitations
            setViewState(update)
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // Any other event goes to emitInvalidStateEvent, whose result is launched like the others.
        val job = when (stateEvent) {
            is MyInvitationsStateEvent.GetMyInvitationsList -> repository.getMyInvitationsList(stateEvent)
            is MyInvitationsStateEvent.AnswerRequest -> repository.answerRequest(stateEvent, stateEvent.contactId, stateEvent.response)
            is MyInvitationsStateEvent.DeleteRequestAccepted -> repository.deleteRequestAccepted(stateEvent, stateEvent.contactId)
            else -> emitInvalidStateEvent(stateEvent)
        }
        launchJob(stateEvent, job)
    }

    override fun initNewViewState(): MyInvitationsViewState = MyInvitationsViewState()

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }
}
