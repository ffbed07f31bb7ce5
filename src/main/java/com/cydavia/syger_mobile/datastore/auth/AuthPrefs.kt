package com.cydavia.syger_mobile.datastore.auth

/**
 * The stored session. id is -1 when nobody is logged in; menu is the stored menu codes as text,
 * "[1, 3, ...]", or "" when none was saved.
 */
data class AuthPrefs(
    val id: Int,
    val user: String,
    val username: String,
    val password: String,
    val idEmpresa: Int,
    val residentAddress: String,
    val logo: String,
    val menu: String,
    val isSafeguard: Boolean
)
