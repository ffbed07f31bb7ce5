/*
 * Contract for the home screen: user data, the required app version, the menu and logout, each
 * emitting DataState of HomeViewState.
 */
package com.cydavia.syger_mobile.repository.HomeRepository

import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import kotlinx.coroutines.flow.Flow

interface HomeRepository {

    fun getUserData(stateEvent: StateEvent): Flow<DataState<HomeViewState>>

    fun checkAppVersion(stateEvent: StateEvent): Flow<DataState<HomeViewState>>

    fun getMenu(stateEvent: StateEvent): Flow<DataState<HomeViewState>>

    /**
     * Logout takes its credentials and a userToken that may be null as arguments, unlike the other
     * calls here.
     */
    fun closeSession(stateEvent: StateEvent, username: String, password: String, userToken: String?): Flow<DataState<HomeViewState>>
}
