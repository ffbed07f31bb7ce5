package com.cydavia.syger_mobile.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The id of a payment that agrega_pago.php created; read with Jackson, written with Gson.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IdPagoVecino(
    val idPagoVecino: String
)
