/*
 * Holds the server reply to the last message sent, which is null by default, and is Parcelable so
 * it can be written to a Bundle. The nested NewMessageFields checks a draft: isValidForSendMessage
 * returns the must-fill text when the title or the body is blank, and returns none() otherwise, so
 * a result equal to none() marks a valid draft.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.new_message.state

import android.os.Parcelable

import com.cydavia.syger_mobile.api.network_responses.MessagesResponse

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewMessageViewState(
    var newMessageResponse: MessagesResponse? = null
) : Parcelable {

    /**
     * A new message needs a title and a body.
     */
    class NewMessageFields(
        private val title: String,
        private val body: String
    ) {
        fun isValidForSendMessage(): String {
            // isBlank also counts whitespace-only text as blank, so a title of three spaces fails
            // the check.
            if (title.isBlank() || body.isBlank()) {
                return NewMessageError.mustFillAllFields()
            }
            return NewMessageError.none()
        }

        class NewMessageError {
            companion object {
                fun mustFillAllFields(): String = "Escriba el asunto y el mensaje."

                fun none(): String = "None"
            }
        }
    }
}
