/*
 * Contract for the access-log visits. The list fills AccessLogVisitsViewState, and a lookup by id
 * fills the details bottom sheet's separate AccessLogBottomSheetViewState.
 */
package com.cydavia.syger_mobile.repository.visits_category_repository.access_log_visits_repository

import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details.state.AccessLogBottomSheetViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.state.AccessLogVisitsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.flow.Flow

interface AccessLogVisitsRepository {
    fun getAccessLogVisitList(stateEvent: StateEvent): Flow<DataState<AccessLogVisitsViewState>>

    /**
     * As in QRRepository, visitId comes before stateEvent.
     */
    fun searchVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<AccessLogBottomSheetViewState>>
}
