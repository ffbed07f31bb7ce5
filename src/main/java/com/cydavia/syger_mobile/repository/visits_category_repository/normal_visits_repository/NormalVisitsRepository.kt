/*
 * Declares the normal-visit operations: list, create, look up and delete, each returning a Flow of
 * DataState over a view state. Unlike frequent visits there is no edit call, and a visit has a
 * date and duration instead of a photo and weekdays.
 */
package com.cydavia.syger_mobile.repository.visits_category_repository.normal_visits_repository

import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.state.VisitsBottomSheetViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.state.VisitsViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.state.NewNormalVisitViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface NormalVisitsRepository {
    fun getNormalVisitsList(
        stateEvent: StateEvent,
        action: String
    ): Flow<DataState<VisitsViewState>>

    /**
     * visitDate is required and visitDuration is nullable, so a visit can be created without a
     * duration; the vehicle fields match the frequent-visit form.
     */
    fun createNormalVisit(
        stateEvent: StateEvent,
        visitName: String,
        visitMat: String,
        visitProvider: String,
        visitColor: String,
        visitModel: String,
        visitDate: Date,
        visitDuration: Int?,
        action: String
    ): Flow<DataState<NewNormalVisitViewState>>

    /**
     * Lookup and delete share VisitsBottomSheetViewState, so both report to the bottom-sheet
     * details screen.
     */
    fun searchVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<VisitsBottomSheetViewState>>

    fun deleteVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<VisitsBottomSheetViewState>>
}
