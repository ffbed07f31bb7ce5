package com.cydavia.syger_mobile.models

/**
 * fechaVisita is in epoch seconds.
 */
data class Visita(
    var fechaVisita: Long,
    var visitantes: Visitantes
)
