/*
 * Declares the suspending writes for the stored login session: the full user record, single
 * credential fields, the menu codes, and logging out.
 */
package com.cydavia.syger_mobile.datastore.auth

interface AuthDataStore {

    suspend fun saveUser(
        id: Int,
        user: String,
        username: String,
        password: String,
        idEmpresa: Int,
        residentAddress: String,
        logo: String,
        isSafeguard: Boolean
    )

    suspend fun saveUsername(username: String)

    suspend fun savePassword(password: String)

    suspend fun saveMenu(menu: IntArray)

    suspend fun logOut()
}
