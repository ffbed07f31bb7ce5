/*
 * Maps the contacts screen's list and delete events to repository calls run through launchJob, and
 * cancels active jobs when the view model is cleared. handleNewData takes only a non-null contacts
 * list from a reply and writes it into the nested fields of the current view state. For a reply
 * whose list is null, setViewState is not called at all.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts

import com.cydavia.syger_mobile.repository.emergency_contacts_repository.EmergencyContactsRepository
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.state.EmergencyContactsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.state.EmergencyContactsViewState
import com.cydavia.syger_mobile.util.StateEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmergencyContactsViewModel @Inject constructor(
    private val repository: EmergencyContactsRepository
) : BaseViewModel<EmergencyContactsViewState>() {

    override fun handleNewData(data: EmergencyContactsViewState) {
        data.emergencyContactsFields.contactsList?.let { contacts ->
            val update = getCurrentViewStateOrNew()
            // The nested fields object of the current state is changed in place, and setViewState
            // then publishes it.
            update.emergencyContactsFields.contactsList = contacts
            setViewState(update)
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        val job = when (stateEvent) {
            is EmergencyContactsStateEvent.GetEmergencyContactsList -> repository.getEmergencyContactsList(stateEvent)
            is EmergencyContactsStateEvent.DeleteEmergencyContact -> repository.deleteEmergencyContact(stateEvent, stateEvent.contactId)
            else -> emitInvalidStateEvent(stateEvent)
        }
        launchJob(stateEvent, job)
    }

    override fun initNewViewState(): EmergencyContactsViewState = EmergencyContactsViewState()

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }
}
