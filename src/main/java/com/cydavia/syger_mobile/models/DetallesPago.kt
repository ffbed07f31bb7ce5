package com.cydavia.syger_mobile.models

/**
 * One concept of a new payment, sent inside AgregarPago.detallesPago.
 */
class DetallesPago(
    val seleccionado: Boolean,
    val quantity: Int,
    val idPago: String,
    val monto: Float,
    val descripcion: String,
    val idCpPago: Int
)
