/*
 * Immutable value holder; the data class supplies equality, hashing, copy and toString.
 */
package com.cydavia.syger_mobile.models

data class Domicilio(
    val adeudo: Long,
    val mensaje: String,
    val nombre: String,
    val calle: String,
    val numero: String,
    val idUsuario: String,
    val visitas: Long
)
