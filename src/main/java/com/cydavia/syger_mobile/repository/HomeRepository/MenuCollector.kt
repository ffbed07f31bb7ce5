/*
 * Fetches the menu for one AuthPrefs value. The call built by menuApiCall runs under safeApiCall
 * on the IO dispatcher. MenuResponseHandler then turns the resulting ApiResult of IntArray into
 * the DataState emitted to the outer flow.
 */
package com.cydavia.syger_mobile.repository.HomeRepository

import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

class MenuCollector
    (
        private val collector: FlowCollector<DataState<HomeViewState>>,
        private val repository: HomeRepositoryImpl,
        private val stateEvent: StateEvent
    ): FlowCollector<AuthPrefs>
{
    // The outer emit happens only after the API call returns, so the caller's flow receives a
    // single value per prefs read.
    override suspend fun emit(value: AuthPrefs) {

        val apiResult = safeApiCall(
                source = "getMenu",
                dispatcher = Dispatchers.IO,
                apiCall = menuApiCall(repository, value)
            )
           collector.emit(
               MenuResponseHandler(
                   result = apiResult,
                   stateEvent = stateEvent
               ).getResult()
           )
    }
}
