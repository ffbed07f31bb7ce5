/*
 * Two requests the login screen sends to the view model; each supplies its error text and event
 * name, and asks for the progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.login.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class LoginStateEvent() : StateEvent{

    data class LoginAttemptEvent(
        val usuario: String,
        val password: String,
        val userToken: String?
    ) : LoginStateEvent() {
        override fun errorInfo(): String {
            return "Error al intentar iniciar sesión"
        }
        override fun eventName(): String {
            return "LoginAttemptEvent"
        }
        override fun shouldDisplayProgressBar(): Boolean {
            return true
        }
    }

    data class ForgotPasswordEvent(
        val user: String
    ) : LoginStateEvent(){
        override fun errorInfo(): String {
            return "Error enviando solicitud de cambio de contraseña"
        }
        override fun eventName(): String {
            return "ForgotPassword"
        }
        override fun shouldDisplayProgressBar(): Boolean {
            return true
        }
    }
}
