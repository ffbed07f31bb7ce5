/*
 * The two requests of the contacts screen. GetEmergencyContactsList is an object without data, and
 * DeleteEmergencyContact carries the id of the contact to remove. Each supplies its error text and
 * name and asks for the progress bar.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class EmergencyContactsStateEvent : StateEvent {

    object GetEmergencyContactsList : EmergencyContactsStateEvent() {
        override fun errorInfo(): String = "Error al obtener los contactos de emergencia"

        override fun eventName(): String = "GetEmergencyContactsList"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    class DeleteEmergencyContact(val contactId: Int) : EmergencyContactsStateEvent() {
        override fun errorInfo(): String = "Error al eliminar el contacto"

        override fun eventName(): String = "DeleteEmergencyContact"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
