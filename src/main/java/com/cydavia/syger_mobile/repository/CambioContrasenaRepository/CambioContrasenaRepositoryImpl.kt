package com.cydavia.syger_mobile.repository.CambioContrasenaRepository

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.persistence.AccountPropertiesDao
import com.cydavia.syger_mobile.persistence.AuthTokenDao

import javax.inject.Inject

class CambioContrasenaRepositoryImpl @Inject constructor(
    val authTokenDao: AuthTokenDao,
    val accountPropertiesDao: AccountPropertiesDao,
    val sygerMainService: SygerMainService,
    val authDataStore: AuthDataStoreImpl
) : CambioContrasenaRepository {

    /**
     * Posts app/cambioContrasena.php with the current password (password) and the new one
     * (confirmPassword); the server answers a plain status text.
     */
    suspend fun attemptChangePassword(
        password: String,
        username: String,
        confirmPassword: String,
        userToken: String
    ): String = sygerMainService.changePassword(username, password, confirmPassword, userToken)
}
