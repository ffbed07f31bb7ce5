/*
 * Contract for the visits menu: reading whether visits are active and changing that state with an
 * action string, both emitting VisitsCategoryViewState.
 */
package com.cydavia.syger_mobile.repository.visits_category_repository

import com.cydavia.syger_mobile.ui.main.fragments.visits.category.state.VisitsCategoryViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.flow.Flow

interface VisitsCategoryRepository {
    fun getVisitsActiveState(
        stateEvent: StateEvent,
    ): Flow<DataState<VisitsCategoryViewState>>

    fun activateVisits(
        stateEvent: StateEvent,
        action: String
    ): Flow<DataState<VisitsCategoryViewState>>
}
