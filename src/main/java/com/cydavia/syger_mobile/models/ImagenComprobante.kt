package com.cydavia.syger_mobile.models

/**
 * The JSON text sent to carga_recibo.php: the voucher image (Base64 JPEG) for the payments created.
 */
class ImagenComprobante(
    val user: String,
    val pass: String,
    val name: String,
    val image: String,
    val pagos: Array<IdPagoVecino>
)
