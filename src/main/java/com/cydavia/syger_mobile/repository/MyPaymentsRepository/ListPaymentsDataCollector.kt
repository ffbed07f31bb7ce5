/*
 * Turns each authentication preferences value into one payments request for a fixed year. The
 * value arrives through emit, and safeApiCall runs the request on the IO dispatcher.
 * ListPaymentsDataResponseHandler maps the outcome to a DataState, and that state is emitted to
 * the downstream collector.
 */
package com.cydavia.syger_mobile.repository.MyPaymentsRepository

import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.state.MyPaymentsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

class ListPaymentsDataCollector(
    private val collector: FlowCollector<DataState<MyPaymentsViewState>>,
    private val repository: MyPaymentsRepositoryImpl,
    private val year: String,
    private val stateEvent: StateEvent
) : FlowCollector<AuthPrefs> {

    /**
     * Runs once for each upstream value, so every new AuthPrefs sends another request with the
     * same year given at construction.
     */
    override suspend fun emit(authPreferences: AuthPrefs) {
        val apiResult = safeApiCall(
            source = "getListPaymentsData",
            dispatcher = Dispatchers.IO
        ) {
            getListPaymentsDataApiResult(
                this.repository,
                authPreferences,
                year
            )
        }

        val response: DataState<MyPaymentsViewState> =
            ListPaymentsDataResponseHandler(apiResult, stateEvent).getResult()
        collector.emit(response)
    }
}
