/*
 * Fetches the user's data for one AuthPrefs value. The call built by userDataApiCall runs under
 * safeApiCall on the IO dispatcher, and the DataState from UserDataResponseHandler is emitted into
 * the repository's flow.
 */
package com.cydavia.syger_mobile.repository.HomeRepository

import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

class UserDataCollector
    (
        private val collector: FlowCollector<DataState<HomeViewState>>,
        private val repository: HomeRepositoryImpl,
        private val stateEvent: StateEvent
    ): FlowCollector<AuthPrefs>
{
    // This suspends through both the network call and the outer emit, so the repository's flow
    // completes only after this one value is delivered.
    override suspend fun emit(value: AuthPrefs) {

        val apiResult = safeApiCall(
                source = "getUserData",
                dispatcher = Dispatchers.IO,
                apiCall = userDataApiCall(repository, value)
            )

           collector.emit(
               UserDataResponseHandler(
                   result= apiResult,
                   stateEvent = stateEvent
               ).getResult()
           )
    }
}
