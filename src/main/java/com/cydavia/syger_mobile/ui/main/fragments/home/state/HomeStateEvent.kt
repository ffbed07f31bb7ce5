/*
 * The requests the home screen can dispatch: main menu, user data, app version check and logout.
 * Each supplies a Spanish error text and an event name. Every event except the version check asks
 * for the progress bar, so that check runs without showing it.
 */
package com.cydavia.syger_mobile.ui.main.fragments.home.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class HomeStateEvent : StateEvent {

    object GetMainMenu : HomeStateEvent() {
        override fun errorInfo(): String = "Error al obtener el menú"
        override fun eventName(): String = "GetMainMenu"
        override fun shouldDisplayProgressBar(): Boolean = true
    }

    object GetUserDataEvent : HomeStateEvent() {
        override fun errorInfo(): String = "Error al obtener los datos del usuario"
        override fun eventName(): String = "GetUserDataEvent"
        override fun shouldDisplayProgressBar(): Boolean = true
    }

    object CheckAppVersionEvent : HomeStateEvent() {
        override fun errorInfo(): String = "Error al verificar la versión de la aplicación"
        override fun eventName(): String = "CheckAppVersionEvent"
        override fun shouldDisplayProgressBar(): Boolean = false
    }

    /**
     * A data class rather than an object because it carries the token to close, which may be null;
     * two events with equal tokens are equal.
     */
    data class CloseSession(val userToken: String?) : HomeStateEvent() {
        override fun errorInfo(): String = "Error al cerrar sesión"
        override fun eventName(): String = "CloseSession"
        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
