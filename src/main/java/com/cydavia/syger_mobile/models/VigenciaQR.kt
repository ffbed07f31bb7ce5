package com.cydavia.syger_mobile.models

/**
 * When the visit's QR was made and until when it is valid, in epoch seconds.
 */
data class VigenciaQR(
    var fechaCreacion: Long,
    var fechaVencimiento: Long
)
