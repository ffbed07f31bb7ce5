/*
 * Holds and updates the view state for the frequent-visits list screen. `setStateEvent` turns a
 * recognised event into a repository job and launches it through the base class. The results come
 * back through `handleNewData`, which copies each non-null field into the current view state.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list

import com.cydavia.syger_mobile.models.FrequentVisit
import com.cydavia.syger_mobile.repository.visits_category_repository.frequent_visits_repository.FrequentVisitsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list.state.FrequentVisitsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list.state.FrequentVisitsViewState
import com.cydavia.syger_mobile.util.StateEvent

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@ExperimentalCoroutinesApi
@HiltViewModel
class FrequentVisitsViewModel @Inject constructor(
    private val frequentVisitsRepository: FrequentVisitsRepositoryImpl
): BaseViewModel<FrequentVisitsViewState> (){

    /**
     * Each non-null field triggers its own setter, so one incoming result can publish up to three
     * updates. A null field leaves the current value untouched.
     */
    override fun handleNewData(data: FrequentVisitsViewState) {
        data.frequentVisitFields.let { fields ->

            fields.visitList?.let { frequentVisitsList ->
                Timber.d("VISTS LIST: $frequentVisitsList")
                setVisitList(frequentVisitsList)
            }

            fields.visitHasDebt?.let { frequentVisitHasDebt ->
                setVisitHasDebt(frequentVisitHasDebt)
            }

            fields.visitMessage?.let { frequentVisitMessage ->
                setVisitMessage(frequentVisitMessage)
            }



        }

    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // If a job for this same event is already running, the call is ignored, so repeated
        // requests do not start duplicate loads.
        if (!isJobAlreadyActive(stateEvent)) {
            val job = when(stateEvent) {
                is FrequentVisitsStateEvent.GetFrequentVisitsListEvent -> {
                    // The repository receives both the event and its `action`.
                    frequentVisitsRepository.getFrequentVisitsList(stateEvent, stateEvent.action)
                }

                else -> {
                    // An unrecognised event still yields a job from `emitInvalidStateEvent`, and
                    // that job is launched like any other.
                    emitInvalidStateEvent(stateEvent)
                }
            }
            launchJob(stateEvent, job)
        }

    }

    private fun setVisitList(list: List<FrequentVisit>) {
        // The setters change the current state object in place and then publish it again, so
        // earlier fields in that object are kept.
        getCurrentViewStateOrNew().let { currentViewState ->
            currentViewState.frequentVisitFields.visitList = list
            setViewState(currentViewState)
        }
    }

    private fun setVisitHasDebt(visitHasDebt: Boolean) {
        getCurrentViewStateOrNew().let { currentViewState ->
            currentViewState.frequentVisitFields.visitHasDebt = visitHasDebt
            setViewState(currentViewState)
        }
    }

    private fun setVisitMessage(visitMessage: String) {
        getCurrentViewStateOrNew().let { currentViewState ->
            currentViewState.frequentVisitFields.visitMessage = visitMessage
            setViewState(currentViewState)
        }
    }


    /**
     * This is used when no view state exists yet, and it starts with all fields at their defaults.
     */
    override fun initNewViewState(): FrequentVisitsViewState {
        return FrequentVisitsViewState()
    }

    override fun onCleared() {
        super.onCleared()
        // Running jobs are cancelled when the ViewModel is cleared, so no results arrive after the
        // screen is gone.
        cancelActiveJobs() }

}
