package com.cydavia.syger_mobile.models

/**
 * One row of the events list (EventosActivity, EventosAdapter), filled from the "eventos" reply.
 */
class Eventos {
    var idEvento: String = ""
    var evento: String = ""
    var totalConfirmados: String = ""
    var fechaEvento: String = ""
}
