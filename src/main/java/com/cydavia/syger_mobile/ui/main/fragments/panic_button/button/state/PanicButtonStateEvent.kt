/*
 * The two alerts the panic screen can send, the general alert and the C4 alert, are plain objects
 * without data. Each has its own error text and event name, and each asks for the progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class PanicButtonStateEvent : StateEvent {

    object SendAlertEvent : PanicButtonStateEvent() {
        override fun errorInfo(): String = "Error al enviar la alerta"

        override fun eventName(): String = "SendAlertEvent"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    object SendAlertC4Event : PanicButtonStateEvent() {
        override fun errorInfo(): String = "Error al enviar la alerta al C4"

        override fun eventName(): String = "SendAlertC4Event"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
