/*
 * Defines the two requests the new-message screen can make. One sends a message with a title, a
 * body, an optional photo Uri and an optional multipart PDF part; the other sends a Bitmap photo
 * for a given suggestion id. Each request supplies its own error text and event name, and returns
 * true from shouldDisplayProgressBar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.new_message.state

import android.graphics.Bitmap
import android.net.Uri

import com.cydavia.syger_mobile.util.StateEvent

import okhttp3.MultipartBody

sealed class NewMessageStateEvent : StateEvent {

    class SendNewMessage(
        val title: String,
        val body: String,
        val photo: Uri?,
        val pdf: MultipartBody.Part?
    ) : NewMessageStateEvent() {
        override fun errorInfo(): String = "Error al enviar el mensaje"

        override fun eventName(): String = "SendNewMessage"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    class SendSuggestionPhoto(
        val suggestionId: Int,
        val photo: Bitmap
    ) : NewMessageStateEvent() {
        override fun errorInfo(): String = "Error al enviar la foto del mensaje"

        override fun eventName(): String = "SendSuggestionPhoto"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
