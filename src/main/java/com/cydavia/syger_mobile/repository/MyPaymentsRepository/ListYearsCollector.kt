/*
 * Turns each authentication preferences value into one request for the list of years. safeApiCall
 * runs it on the IO dispatcher, ListYearsResponseHandler converts the result, and the resulting
 * DataState is emitted downstream.
 */
package com.cydavia.syger_mobile.repository.MyPaymentsRepository

import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.state.MyPaymentsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

class ListYearsCollector(
    private val collector: FlowCollector<DataState<MyPaymentsViewState>>,
    private val repository: MyPaymentsRepositoryImpl,
    private val stateEvent: StateEvent
) : FlowCollector<AuthPrefs> {

    override suspend fun emit(authPreferences: AuthPrefs) {
        val apiResult = safeApiCall(
            source = "getListYears",
            dispatcher = Dispatchers.IO
        ) {
            getListYearsApiResult(
                this.repository,
                authPreferences
            )
        }

        val response: DataState<MyPaymentsViewState> =
            ListYearsResponseHandler(apiResult, stateEvent).getResult()
        // Emission follows the finished request, so downstream sees one DataState per AuthPrefs
        // received, in arrival order.
        collector.emit(response)
    }
}
