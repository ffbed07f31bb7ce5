/*
 * Declares the state events for the notifications list screen. Its single event gives a Spanish
 * error message and its name, and asks for a progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.notifications.list.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class NotificationsStateEvent: StateEvent {

     object GetNotificationsList: NotificationsStateEvent() {
        override fun errorInfo(): String {
            return "Error al mostrar lista de notificaciones"
        }

        override fun eventName(): String {
            return "GetNotificationsList"
        }

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
