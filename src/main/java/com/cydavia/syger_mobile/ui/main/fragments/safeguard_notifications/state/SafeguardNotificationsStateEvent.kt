/*
 * Events of the notifications screen, each giving its error text, a name and a progress bar
 * request. GetSafeguardNotificationsList is one shared object. SendNotification is a data class,
 * so two sends of the same notificationId are equal.
 */
package com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class SafeguardNotificationsStateEvent : StateEvent {

    object GetSafeguardNotificationsList : SafeguardNotificationsStateEvent() {
        override fun errorInfo(): String = "Error obteniendo las notificaciones"

        override fun eventName(): String = "GetSafeguardNotificationsList"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    data class SendNotification(val notificationId: Int) : SafeguardNotificationsStateEvent() {
        override fun errorInfo(): String = "Error enviando la notificación"

        override fun eventName(): String = "SendNotification"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
