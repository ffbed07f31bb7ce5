/*
 * Loads the list of messages through the repository and keeps it in the view state.
 * GetMessagesList is the only event handled; any other goes to emitInvalidStateEvent, and the
 * result is still launched.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.list

import com.cydavia.syger_mobile.repository.MessagesRepository.MessagesRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.messages.list.state.MessagesStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.messages.list.state.MessagesViewState
import com.cydavia.syger_mobile.util.StateEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class MessagesViewModel
@Inject
constructor(private val messagesRepository: MessagesRepositoryImpl) : BaseViewModel<MessagesViewState>() {

    override fun handleNewData(data: MessagesViewState) {
        val update = getCurrentViewStateOrNew()
        // Copied even when null, so a result without a list clears the list currently shown.
        update.messagesList = data.messagesList
        setViewState(update)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        val job = when (stateEvent) {
            is MessagesStateEvent.GetMessagesList -> messagesRepository.getMessagestList(stateEvent)
            else -> emitInvalidStateEvent(stateEvent)
        }
        launchJob(stateEvent, job)
    }

    override fun initNewViewState(): MessagesViewState = MessagesViewState()
}
