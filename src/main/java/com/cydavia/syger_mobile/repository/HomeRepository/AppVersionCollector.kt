/*
 * Runs the app-version check for one AuthPrefs value. It makes the call built by appVersionApiCall
 * through safeApiCall on the IO dispatcher. AppVersionResponseHandler then turns the ApiResult
 * into a DataState, which is forwarded to the outer flow's collector. Being a FlowCollector of
 * prefs lets the repository pass it straight to collect.
 */
package com.cydavia.syger_mobile.repository.HomeRepository

import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AppVersionCollector
    (
        private val collector: FlowCollector<DataState<HomeViewState>>,
        private val repository: HomeRepositoryImpl,
        private val stateEvent: StateEvent
    ): FlowCollector<AuthPrefs>
{
    // Each prefs value received starts one network call, so the repository's take(1) is what
    // limits it to a single request.
    override suspend fun emit(value: AuthPrefs) {

        val apiResult = safeApiCall(
            source = "checkAppVersion",
            dispatcher = Dispatchers.IO,
            apiCall = appVersionApiCall(repository, value)
            )
        Timber.d("MainRepositoryImpl, ApiResult = $apiResult")

        collector.emit(
            AppVersionResponseHandler(
                result= apiResult,
                stateEvent = stateEvent
            ).getResult()
        )
    }
}
