/*
 * Contract for the messages feature: the list, one conversation's history, a reply, a new message
 * with optional photo and PDF, and a photo upload for an existing message. Each call emits
 * DataState for its screen's view state, and the reply and new-message flows may carry a null
 * state.
 */
package com.cydavia.syger_mobile.repository.MessagesRepository

import android.graphics.Bitmap
import android.net.Uri

import com.cydavia.syger_mobile.ui.main.fragments.messages.details.state.MessagesHistoryViewState
import com.cydavia.syger_mobile.ui.main.fragments.messages.list.state.MessagesViewState
import com.cydavia.syger_mobile.ui.main.fragments.messages.new_message.state.NewMessageViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

interface MessagesRepository {

    fun getMessagestList(stateEvent: StateEvent): Flow<DataState<MessagesViewState>>

    fun getMessageHistory(
        stateEvent: StateEvent,
        suggestionId: String
    ): Flow<DataState<MessagesHistoryViewState>>

    /**
     * Takes the message id as text and the reply text, along with the caller's isAvailable flag.
     */
    fun sendMessageAttempt(
        stateEvent: StateEvent,
        isAvailable: Boolean,
        suggestionId: String,
        messageText: String
    ): Flow<DataState<MessagesHistoryViewState?>>

    /**
     * The photo arrives as a Uri and the PDF as a ready multipart part; either may be null.
     */
    fun sendNewMessageAttempt(
        stateEvent: StateEvent,
        suggestionTitle: String,
        suggestionBody: String,
        suggestionPhoto: Uri?,
        suggestionPDF: MultipartBody.Part?
    ): Flow<DataState<NewMessageViewState?>>

    /**
     * The message id is an Int here, while the other calls take it as a String.
     */
    fun sendSuggestionPhoto(
        stateEvent: StateEvent,
        suggestionId: Int,
        imageBitmap: Bitmap
    ): Flow<DataState<NewMessageViewState>>
}
