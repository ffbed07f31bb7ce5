/*
 * Turns the new-message screen's events into repository calls and publishes the replies.
 * setStateEvent sends a new message to sendNewMessageAttempt with its title, body, optional photo
 * and optional PDF part, and sends a suggestion photo to sendSuggestionPhoto with its suggestion
 * id, then hands the resulting job to launchJob together with the event. handleNewData copies
 * newMessageResponse into the current view state, or into a new one, before publishing it.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.new_message

import com.cydavia.syger_mobile.repository.MessagesRepository.MessagesRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.messages.new_message.state.NewMessageStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.messages.new_message.state.NewMessageViewState
import com.cydavia.syger_mobile.util.StateEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class NewMessageViewModel
@Inject
constructor(private val messagesRepository: MessagesRepositoryImpl) : BaseViewModel<NewMessageViewState>() {

    override fun handleNewData(data: NewMessageViewState) {
        val update = getCurrentViewStateOrNew()
        update.newMessageResponse = data.newMessageResponse
        setViewState(update)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // An event of any other type goes to emitInvalidStateEvent, and whatever that returns is
        // still passed to launchJob.
        val job = when (stateEvent) {
            is NewMessageStateEvent.SendNewMessage -> messagesRepository.sendNewMessageAttempt(
                stateEvent, stateEvent.title, stateEvent.body, stateEvent.photo, stateEvent.pdf
            )
            is NewMessageStateEvent.SendSuggestionPhoto ->
                messagesRepository.sendSuggestionPhoto(stateEvent, stateEvent.suggestionId, stateEvent.photo)
            else -> emitInvalidStateEvent(stateEvent)
        }
        launchJob(stateEvent, job)
    }

    override fun initNewViewState(): NewMessageViewState = NewMessageViewState()
}
