/*
 * Holds the expired-visits screen state and loads it through the injected repository.
 * setStateEvent starts one job per state event and picks the repository call by event type.
 * Results come back through handleNewData, which copies each non-null part of the incoming state
 * into the current view state. Each setter reads the current state, or a new one, changes a single
 * field and publishes it, so the other field is kept. The clear methods null one field at a time,
 * and clearing the ViewModel cancels any running jobs.
 */
package com.cydavia.syger_mobile.ui.main.fragments.expired_visits

import com.cydavia.syger_mobile.api.network_responses.ExpiredVisitResponse
import com.cydavia.syger_mobile.api.network_responses.VisitasTotalesGuardiaResponse
import com.cydavia.syger_mobile.repository.ExpiredVisitsRepository.ExpiredVisitsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.expired_visits.state.ExpiredVisitsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.expired_visits.state.ExpiredVisitsViewState
import com.cydavia.syger_mobile.util.printLogD
import com.cydavia.syger_mobile.util.StateEvent

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ExpiredVisitsViewModel @Inject constructor(
    private val expiredVisitsRepository: ExpiredVisitsRepositoryImpl
) : BaseViewModel<ExpiredVisitsViewState>() {

    /**
     * Expired and today lists arrive separately; a null field means that part is not in this
     * update, and the current value is left untouched.
     */
    override fun handleNewData(data: ExpiredVisitsViewState) {
        data.expiredVisits?.let {
            printLogD("ExpiredVisitsViewModel", "Lista Vsitas Expiradas: $it")
            setExpiredVisits(it)
        }
        data.todayVisits?.let {
            printLogD("ExpiredVisitsViewModel", "Lista: $it")
            setTodayVisits(it)
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // Duplicate requests are skipped: while a job for this event is still active, the call
        // does nothing.
        if (!isJobAlreadyActive(stateEvent)) {
            launchJob(
                stateEvent,
                when (stateEvent) {
                    is ExpiredVisitsStateEvent.GetExpiredVisits ->
                        expiredVisitsRepository.getExpiredVisits(stateEvent)
                    is ExpiredVisitsStateEvent.GetTodayVisits ->
                        expiredVisitsRepository.getTodayVisits(stateEvent)
                    else -> {
                        // Any other event type is not handled by this screen and goes to
                        // emitInvalidStateEvent instead of the repository.
                        emitInvalidStateEvent(stateEvent)
                    }
                }
            )
        }
    }

    override fun initNewViewState() = ExpiredVisitsViewState()

    private fun setExpiredVisits(expiredVisits : ExpiredVisitResponse) {
        val update = getCurrentViewStateOrNew()
        update.expiredVisits = expiredVisits
        setViewState(update)
    }

    private fun setTodayVisits(todayVisits : VisitasTotalesGuardiaResponse) {
        val update = getCurrentViewStateOrNew()
        update.todayVisits = todayVisits
        setViewState(update)
    }

    fun clearExpiredVisits() {
        val update = getCurrentViewStateOrNew()
        update.expiredVisits = null
        setViewState(update)
    }

    fun clearTodayVisits() {
        val update = getCurrentViewStateOrNew()
        update.todayVisits = null
        setViewState(update)
    }

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }
}
