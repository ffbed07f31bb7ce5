package com.cydavia.syger_mobile.repository.HomeRepository

import com.cydavia.syger_mobile.api.network_responses.LoginResponse
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs

/*
 * The calls the home collectors hand to safeApiCall, made with the stored credentials.
 */

fun menuApiCall(repository: HomeRepositoryImpl, authPrefs: AuthPrefs): suspend () -> IntArray? =
    { repository.sygerMainService.getMenu(authPrefs.username, authPrefs.password) }

fun userDataApiCall(repository: HomeRepositoryImpl, authPrefs: AuthPrefs): suspend () -> LoginResponse? =
    { repository.sygerMainService.getUserData(authPrefs.username, authPrefs.password) }

/** login.php also carries the version the server requires. */
fun appVersionApiCall(repository: HomeRepositoryImpl, authPrefs: AuthPrefs): suspend () -> LoginResponse? =
    { repository.sygerMainService.getUserData(authPrefs.username, authPrefs.password) }
