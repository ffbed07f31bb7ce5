/*
 * Parcelable holder for the messages list, so the list can be saved and restored.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.list.state

import android.os.Parcelable

import com.cydavia.syger_mobile.models.Suggestion

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessagesViewState(
    var messagesList: ArrayList<Suggestion>? = null
):Parcelable
