package com.cydavia.syger_mobile.models

/**
 * The JSON body of agrega_pago.php; the keys are the property names. creadoPor and password are
 * the resident's credentials.
 */
class AgregarPago(
    val mes: String,
    val concepto: Int,
    val detallesPago: List<DetallesPago>,
    val formaPago: String,
    val montoPagado: Float,
    val folioSatReferencia: String,
    val movimiento: String,
    val date: String,
    val creadoPor: String,
    val marca: Int,
    val idUsuarioAjeno: String,
    val nombrePago: String,
    val observaciones: String?,
    val password: String,
    val year: String,
    val tipoDeId: String,
    val fechaFormatoSimple: String,
    val monto: String
)
