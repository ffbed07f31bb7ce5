package com.cydavia.syger_mobile.models

/**
 * The data of a visit the guard registers at the gate, sent Base64-encoded as "data".
 */
data class VisitaDC(
    var visita: Visita,
    var residente: Residente,
    var vigenciaQR: VigenciaQR
)
