/*
 * The single request of the messages list screen: fetch the list, showing the progress bar and
 * supplying a Spanish error text.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.list.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class MessagesStateEvent : StateEvent {

    object GetMessagesList : MessagesStateEvent() {
        override fun errorInfo(): String = "Error al mostrar lista de mensajes"

        override fun eventName(): String = "GetMessagesList"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
