/*
 * Declares the frequent-visit operations: create, list, look up, edit and delete. Each one takes
 * the caller's StateEvent and returns a Flow of DataState that wraps the view state of the screen
 * it feeds. Create and edit take the same visit fields and return NewFrequentVisitViewState, so
 * one form state serves both. Lookup and delete both return FrequentVisitDetailsViewState.
 */
package com.cydavia.syger_mobile.repository.visits_category_repository.frequent_visits_repository

import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail.state.FrequentVisitDetailsViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list.state.FrequentVisitsViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.state.NewFrequentVisitViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface FrequentVisitsRepository {
    /**
     * visitPhoto may be null (no photo part is sent). selectedDays carries the days as plain Int
     * values.
     */
    fun createNewFrequentVisit(
        stateEvent: StateEvent,
        visitName: String,
        visitMat: String,
        visitProvider: String,
        visitColor: String,
        visitModel: String,
        visitPhoto: MultipartBody.Part?,
        selectedDays: List<Int>?,
        action: String
    ): Flow<DataState<NewFrequentVisitViewState>>

    /**
     * Takes no filter, only the StateEvent and the action string, so the whole list comes back in
     * one FrequentVisitsViewState.
     */
    fun getFrequentVisitsList(
        stateEvent: StateEvent,
        action: String
    ): Flow<DataState<FrequentVisitsViewState>>

    /**
     * Gets its result in the same state type as searchVisitById, so a delete reports back to the
     * details screen.
     */
    fun deleteVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<FrequentVisitDetailsViewState>>

    fun searchVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<FrequentVisitDetailsViewState>>


    /**
     * Takes the same arguments as createNewFrequentVisit plus visitId, in the second position; a
     * nullable photo or day list has the same meaning here as in create.
     */
    fun editVisit(
        stateEvent: StateEvent,
        visitId: String,
        visitName: String,
        visitMat: String,
        visitProvider: String,
        visitColor: String,
        visitModel: String,
        visitPhoto: MultipartBody.Part?,
        selectedDays: List<Int>?,
        action: String
    ): Flow<DataState<NewFrequentVisitViewState>>
}
