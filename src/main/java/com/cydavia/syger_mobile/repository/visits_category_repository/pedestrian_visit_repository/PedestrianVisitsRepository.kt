/*
 * Declares the pedestrian-visit operations: list, create, look up and delete, each returning a
 * Flow of DataState over a view state. The signatures mirror the normal-visit repository, but a
 * visit carries only a name, a date and an optional duration.
 */
package com.cydavia.syger_mobile.repository.visits_category_repository.pedestrian_visit_repository

import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.state.PedestrianVisitsDetailedViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.state.PedestrianVisitListViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.state.NewPedestrianVisitViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface PedestrianVisitsRepository {

    /**
     * Gets its result as PedestrianVisitListViewState, so this is this repository's list call even
     * though it shares the normal-visit method name.
     */
    fun getNormalVisitsList(
        stateEvent: StateEvent,
        action: String
    ): Flow<DataState<PedestrianVisitListViewState>>

    /**
     * Takes no plate, provider, color or model fields, only the name, date and nullable duration.
     */
    fun createPedestrianVisit(
        stateEvent: StateEvent,
        visitName: String,
        visitDate: Date,
        visitDuration: Int?,
        action: String
    ): Flow<DataState<NewPedestrianVisitViewState>>

    /**
     * Lookup and delete both return PedestrianVisitsDetailedViewState, so the details screen
     * handles both.
     */
    fun searchVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<PedestrianVisitsDetailedViewState>>

    fun deleteVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<PedestrianVisitsDetailedViewState>>

}
