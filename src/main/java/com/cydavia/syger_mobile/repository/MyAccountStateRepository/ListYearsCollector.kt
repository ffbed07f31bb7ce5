/*
 * Turns each set of stored auth preferences into one years-list request and forwards the handled
 * outcome to a downstream collector. The repository's flow passes itself in as that collector, so
 * every preference emission is answered by one DataState tagged with the given state event.
 */
package com.cydavia.syger_mobile.repository.MyAccountStateRepository

import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.my_account_state.state.MyAccountStateViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ListYearsCollector constructor(
    private val collector: FlowCollector<DataState<MyAccountStateViewState>>,
    private val repository: MyAccountStateRepositoryImpl,
    private val stateEvent: StateEvent
) : FlowCollector<AuthPrefs> {

    override suspend fun emit(authPrefs: AuthPrefs) {
        // The request runs on the IO dispatcher under the label getListYears, using the
        // preferences just received.
        val getListYearsResult = safeApiCall("getListYears", Dispatchers.IO) {
            getListYears(repository, authPrefs)
        }

        Timber.d("MyAccountStateRepository, API RESULT: $getListYearsResult")

        val listYearsHandler =
            ListYearsResultHandler(getListYearsResult, stateEvent)

        val dataState = listYearsHandler.getResult()

        collector.emit(dataState)
    }
}
