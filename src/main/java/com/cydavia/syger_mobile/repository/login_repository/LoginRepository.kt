/*
 * Contract for logging in, asking for a password reset and saving the logged-in user.
 */
package com.cydavia.syger_mobile.repository.login_repository

import com.cydavia.syger_mobile.api.network_responses.LoginResponse
import com.cydavia.syger_mobile.ui.main.fragments.login.state.LoginViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import kotlinx.coroutines.flow.Flow

interface LoginRepository {

    /**
     * Both the flow's DataState and its view state may be null, so collectors need a null check at
     * each level.
     */
    fun attemptLogin(
        stateEvent: StateEvent,
        user: String,
        password: String,
        userToken: String?
    ): Flow<DataState<LoginViewState?>?>

    fun forgotPassword(
        stateEvent: StateEvent,
        user: String
    ): Flow<DataState<LoginViewState>?>

    /**
     * A plain call that returns nothing rather than a flow; it receives the login answer with the
     * username and password.
     */
    fun saveAuthenticatedUserToPrefs(user: LoginResponse, username: String, password: String)
}
