package com.cydavia.syger_mobile.ui.main.fragments.panic_button

/**
 * EmergencyContact.status ("estatus") is the ordinal: 0 the resident can be invited, 1 an invitation is pending,
 * 2 the invitation was accepted.
 */
enum class EmergencyContactStatus(val label: String) {
    ADD("Invitar"),
    PENDING("Pendiente"),
    ACTIVE("Aceptado");

    companion object {
        fun label(status: Int): String = values().getOrNull(status)?.label.orEmpty()
    }
}
