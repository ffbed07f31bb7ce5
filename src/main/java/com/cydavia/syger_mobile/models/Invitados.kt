package com.cydavia.syger_mobile.models

/**
 * One guest of an event (DetalleEventoActivity, InvitadosAdapter), filled from "listaInvitados".
 */
class Invitados {
    var idInvitado: String = ""
    var nombreInvitado: String = ""
}
