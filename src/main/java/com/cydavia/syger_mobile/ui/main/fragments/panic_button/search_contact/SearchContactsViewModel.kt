/*
 * Turns search-contact events into repository jobs and stores the returned resident list in the
 * view state. setStateEvent picks a repository call for the event and starts it through launchJob
 * unless an identical job is already running. Data from those jobs arrives in handleNewData, which
 * copies the list into the current view state; setViewState then delivers it to the fragment's
 * observer. Active jobs are cancelled when the view model is cleared.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact

import com.cydavia.syger_mobile.models.EmergencyContact
import com.cydavia.syger_mobile.repository.emergency_contacts_repository.EmergencyContactsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.state.SearchContactsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.state.SearchContactsViewState
import com.cydavia.syger_mobile.util.StateEvent
import javax.inject.Inject
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SearchContactsViewModel
@Inject
constructor(
    val repository: EmergencyContactsRepositoryImpl
): BaseViewModel<SearchContactsViewState>(){

    override fun handleNewData(data: SearchContactsViewState) {
        // Data with a null list leaves the displayed list unchanged.
        data.searchContactsFields.contactsList?.let { contacts ->
            Timber.d("SearchContactsList: $contacts")
            setSearchContactsList(contacts)
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // Repeated events, such as several resumes in a row, are ignored while the first job is
        // still running.
        if (!isJobAlreadyActive(stateEvent)) {
            val job = when(stateEvent) {

                is SearchContactsStateEvent.GetResidentsList -> {
                    repository.getResidentsList(stateEvent)
                }

                is SearchContactsStateEvent.AddNewEmergencyContact -> {
                    repository.addNewEmergencyContact(stateEvent, stateEvent.contactId)
                }

                else -> {
                    // Any other event type is still passed to launchJob, with whatever
                    // emitInvalidStateEvent returns as its job.
                    emitInvalidStateEvent(stateEvent)
                }
            }
            launchJob(stateEvent, job)
        }
    }

    override fun initNewViewState(): SearchContactsViewState {
        return SearchContactsViewState()
    }

    private fun setSearchContactsList(contactsList: List<EmergencyContact>) {
        // Only the list field is changed; the rest of the current state is kept, or a fresh
        // SearchContactsViewState is used if none exists.
        val update = getCurrentViewStateOrNew()
        update.searchContactsFields.contactsList = contactsList
        setViewState(update)
    }

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }
}
