/*
 * State of the message-history screen: the thread and the last send result, both null until
 * loaded. A nested validator checks a reply before it is sent.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.details.state

import android.os.Parcelable

import com.cydavia.syger_mobile.api.network_responses.MessagesResponse
import com.cydavia.syger_mobile.models.MessageHistory

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessagesHistoryViewState(
    var messagesHistoryList: ArrayList<MessageHistory>? = null,
    var sendMessageResponse: MessagesResponse? = null
) : Parcelable {

    /**
     * A reply: only to a message that is still open, and not blank.
     */
    class MessageFields(
        private val isAvailable: Boolean,
        private val messageText: String
    ) {
        /**
         * Checks in order and returns the first error text, so a closed message wins over empty
         * text. e.g. closed with "" returns mustBeAvailable. A valid reply returns the text of
         * none(), not null.
         */
        fun isValidForSendMessage(): String {
            if (!isAvailable) {
                return MessageError.mustBeAvailable()
            }
            // isBlank also rejects text made only of spaces or newlines.
            if (messageText.isBlank()) {
                return MessageError.mustFillAllFields()
            }
            return MessageError.none()
        }

        class MessageError {
            companion object {
                fun mustBeAvailable(): String = "El mensaje ya fue resuelto, no puede responderse."

                fun mustFillAllFields(): String = "Escriba su respuesta."

                fun none(): String = "None"
            }
        }
    }
}
