package com.cydavia.syger_mobile.models

/**
 * The visitor and the entry/exit registers of the visit, oldest first.
 */
data class Visitantes(
    var nombre: String,
    var placas: String? = null,
    var marbete: String? = null,
    var registros: Array<Registro>? = null
)
