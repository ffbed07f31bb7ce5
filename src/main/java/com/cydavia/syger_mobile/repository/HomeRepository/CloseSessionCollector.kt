/*
 * Sends the close-session request for one AuthPrefs value. The stored username and password, plus
 * the token given at construction, go to sygerMainService.closeSession under safeApiCall on the IO
 * dispatcher. The DataState from CloseSessionResponseHandler is emitted to the outer collector.
 */
package com.cydavia.syger_mobile.repository.HomeRepository

import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

class CloseSessionCollector
    (
        private val collector: FlowCollector<DataState<HomeViewState>>,
        private val repository: HomeRepositoryImpl,
        private val userToken: String?,
        private val stateEvent: StateEvent
    ): FlowCollector<AuthPrefs>
{
    // The credentials sent come from the prefs read here, not from the caller of the repository
    // method, and userToken may be null and is passed on as is.
    override suspend fun emit(prefs: AuthPrefs) {

        val apiResult = safeApiCall(
            source = "closeSession",
            dispatcher = Dispatchers.IO,
            apiCall = {repository.sygerMainService.closeSession(prefs.username, prefs.password, userToken)}
        )

        collector.emit(
            CloseSessionResponseHandler(
                result = apiResult,
                stateEvent = stateEvent
            ).getResult()
        )
    }
}
