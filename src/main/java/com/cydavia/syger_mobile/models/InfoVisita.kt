package com.cydavia.syger_mobile.models

/**
 * A visit's data as it travels Base64-encoded in "info_visita" (JSON keys = property names):
 * Jackson reads it (InfoVisitDecode), Gson writes it back when a register changes.
 */
data class InfoVisita(
    var visita: Visita,
    var residente: Residente,
    var vigenciaQR: VigenciaQR,
    var idVisita: String? = null
)
