/*
 * Events of the invitations screen, each giving its error text, a name and a progress bar request.
 * GetMyInvitationsList is one shared object. AnswerRequest and DeleteRequestAccepted are plain
 * classes, so two instances with the same contactId are not equal.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.state

import com.cydavia.syger_mobile.util.StateEvent

sealed class MyInvitationsStateEvent : StateEvent {

    object GetMyInvitationsList : MyInvitationsStateEvent() {
        override fun errorInfo(): String = "Error al obtener sus invitaciones"

        override fun eventName(): String = "GetMyInvitationsList"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    /** response: 1 accepts the invitation, 0 rejects it. */
    class AnswerRequest(val contactId: Int, val response: Int) : MyInvitationsStateEvent() {
        override fun errorInfo(): String = "Error al responder la invitación"

        override fun eventName(): String = "AnswerRequest"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    /**
     * contactId names the accepted invitation to remove.
     */
    class DeleteRequestAccepted(val contactId: Int) : MyInvitationsStateEvent() {
        override fun errorInfo(): String = "Error al eliminar la invitación"

        override fun eventName(): String = "DeleteRequestAccepted"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
