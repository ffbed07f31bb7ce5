/*
 * Turns message-history events into repository jobs and merges their results into one view state.
 * setStateEvent maps GetMessageHistory and SendMessage to repository calls and hands each job to
 * launchJob. handleNewData copies only the non-null fields of a result, so loading the history
 * does not erase a pending send response, and a send does not erase the list. The fragment clears
 * the response through setSendMessageResponse once it has acted on it.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.details

import com.cydavia.syger_mobile.api.network_responses.MessagesResponse
import com.cydavia.syger_mobile.repository.MessagesRepository.MessagesRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.messages.details.state.MessagesHistoryStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.messages.details.state.MessagesHistoryViewState
import com.cydavia.syger_mobile.util.StateEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class MessagesHistoryViewModel
@Inject
constructor(private val messagesRepository: MessagesRepositoryImpl) : BaseViewModel<MessagesHistoryViewState>() {

    override fun handleNewData(data: MessagesHistoryViewState) {
        val update = getCurrentViewStateOrNew()
        // e.g. a send result with a null list leaves the shown thread as it was.
        data.messagesHistoryList?.let { update.messagesHistoryList = it }
        data.sendMessageResponse?.let { update.sendMessageResponse = it }
        setViewState(update)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        val job = when (stateEvent) {
            is MessagesHistoryStateEvent.GetMessageHistory ->
                messagesRepository.getMessageHistory(stateEvent, stateEvent.suggestionId)
            is MessagesHistoryStateEvent.SendMessage -> messagesRepository.sendMessageAttempt(
                stateEvent, stateEvent.isAvailable, stateEvent.suggestionId, stateEvent.messageText
            )
            else -> emitInvalidStateEvent(stateEvent)
        }
        launchJob(stateEvent, job)
    }

    /** Marks the answer to a reply as handled. */
    fun setSendMessageResponse(response: MessagesResponse?) {
        // Unlike handleNewData, this writes null through, and that is how this class clears the
        // response.
        val update = getCurrentViewStateOrNew()
        update.sendMessageResponse = response
        setViewState(update)
    }

    override fun initNewViewState(): MessagesHistoryViewState = MessagesHistoryViewState()
}
