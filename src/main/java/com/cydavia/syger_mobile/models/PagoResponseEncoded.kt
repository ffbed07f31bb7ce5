package com.cydavia.syger_mobile.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The reply of agrega_pago.php as PagoResponseDecode reads it: the payments created.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PagoResponseEncoded(
    val pagos: Array<IdPagoVecino>? = null
)
