package com.cydavia.syger_mobile.ui.main.fragments.safeguard_visits_details_photo.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class ChangePasswordStateEvent : StateEvent {

    /**
     * username, pass and id_guard are the stored session's; pass_old, new_pass and
     * new_pass_confirm are what the user typed.
     */
    data class ChangePasswordAttemptEvent(
        val username: String,
        val pass: String,
        val id_guard: Int,
        val pass_old: String,
        val new_pass: String,
        val new_pass_confirm: String,
        val token: String?
    ) : ChangePasswordStateEvent() {
        override fun errorInfo(): String = "Error al cambiar la contraseña"
        override fun eventName(): String = "ChangePasswordAttemptEvent"
        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
