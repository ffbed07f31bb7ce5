/*
 * Events of the resident search screen, each giving its error text, a name and a progress bar
 * request. AddNewEmergencyContact carries the id of the resident the invitation is sent to.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class SearchContactsStateEvent : StateEvent {

    object GetResidentsList : SearchContactsStateEvent() {
        override fun errorInfo(): String = "Error al obtener la lista de residentes"

        override fun eventName(): String = "GetResidentsList"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    class AddNewEmergencyContact(val contactId: Int) : SearchContactsStateEvent() {
        override fun errorInfo(): String = "Error al enviar la invitación"

        override fun eventName(): String = "AddNewEmergencyContact"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
