/*
 * Contract for the guard's expired visits and today's visits; both emit the same
 * ExpiredVisitsViewState type, so one screen state can hold either list.
 */
package com.cydavia.syger_mobile.repository.ExpiredVisitsRepository

import com.cydavia.syger_mobile.ui.main.fragments.expired_visits.state.ExpiredVisitsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.flow.Flow

interface ExpiredVisitsRepository {
    fun getExpiredVisits(stateEvent: StateEvent): Flow<DataState<ExpiredVisitsViewState>>

    fun getTodayVisits(stateEvent: StateEvent): Flow<DataState<ExpiredVisitsViewState>>
}
