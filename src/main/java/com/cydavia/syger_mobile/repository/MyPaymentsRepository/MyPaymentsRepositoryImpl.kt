/*
 * Exposes the payments screen's two queries as cold flows. When collected, each one feeds the auth
 * preferences flow into a collector that makes one API call per preferences value. That collector
 * emits the mapped DataState into the returned flow.
 */
package com.cydavia.syger_mobile.repository.MyPaymentsRepository

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.state.MyPaymentsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyPaymentsRepositoryImpl
@Inject
constructor(
    val sygerMainService: SygerMainService,
    val authDataStore: AuthDataStoreImpl,
): MyPaymentsRepository {

    override fun getListYears(stateEvent: StateEvent): Flow<DataState<MyPaymentsViewState>> = flow {
        val listYearsCollector = ListYearsCollector(
            collector = this,
            repository = this@MyPaymentsRepositoryImpl,
            stateEvent = stateEvent
        )
        // collect suspends for as long as the preferences flow runs, so the returned flow ends
        // only when that flow completes. Each preference change produces another result.
        authDataStore.authPreferencesFlow.collect(listYearsCollector)
    }

    override fun getListPaymentsData(stateEvent: StateEvent, year: String): Flow<DataState<MyPaymentsViewState>> = flow {
        val listPaymentsDataCollector = ListPaymentsDataCollector(
            collector = this,
            repository = this@MyPaymentsRepositoryImpl,
            year = year,
            stateEvent = stateEvent
        )
        authDataStore.authPreferencesFlow.collect(listPaymentsDataCollector)
    }
}
