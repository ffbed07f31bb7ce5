package com.cydavia.syger_mobile.models

/**
 * One entry/exit of a visit; times in epoch seconds, fechaSalida null while the visitor is inside.
 */
data class Registro(
    var fechaSalida: Long? = null,
    var fechaEntrada: Long? = null,
    var placas: String? = null,
    var marbete: String? = null
)
