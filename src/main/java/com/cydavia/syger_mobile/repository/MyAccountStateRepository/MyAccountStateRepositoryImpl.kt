/*
 * Serves account-state data as a cold flow driven by the auth preference store.
 */
package com.cydavia.syger_mobile.repository.MyAccountStateRepository

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.ui.main.fragments.my_account_state.state.MyAccountStateViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyAccountStateRepositoryImpl @Inject constructor(
    val sygerMainService: SygerMainService,
    val authDataStore: AuthDataStoreImpl
) : MyAccountStateRepository {

    /**
     * Each collection subscribes to the auth preferences and triggers one years request per
     * emission. Results go into this flow through the builder's own collector, so they are emitted
     * from the collecting coroutine. The flow completes only when the preference flow does.
     */
    override fun getListYears(stateEvent: StateEvent): Flow<DataState<MyAccountStateViewState>> = flow {
        authDataStore.authPreferencesFlow.collect(ListYearsCollector(this, this@MyAccountStateRepositoryImpl, stateEvent))
    }
}
