/*
 * The requests of the message-history screen: load a thread by suggestion id, or send a reply to
 * it. Both show the progress bar and supply a Spanish error text.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.details.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class MessagesHistoryStateEvent : StateEvent {

    data class GetMessageHistory(val suggestionId: String) : MessagesHistoryStateEvent() {
        override fun errorInfo(): String = "Error al mostrar el mensaje"

        override fun eventName(): String = "GetMessageHistory"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    /**
     * Carries everything a reply needs: whether the message is still open, its id, and the text.
     */
    data class SendMessage(
        val isAvailable: Boolean,
        val suggestionId: String,
        val messageText: String
    ) : MessagesHistoryStateEvent() {
        override fun errorInfo(): String = "Error al enviar la respuesta"

        override fun eventName(): String = "SendMessage"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
