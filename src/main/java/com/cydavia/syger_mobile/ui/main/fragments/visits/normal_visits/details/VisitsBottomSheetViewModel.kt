/*
 * Holds the view state of the visit details sheet and turns state events into repository jobs that
 * load or delete a visit. setStateEvent skips an event whose job is already active, maps the event
 * to a repository call and hands the result to launchJob. handleNewData then copies any returned
 * visit into the view state. Apart from that flow, getInfoVisit decodes a visit's encoded info off
 * the main thread and publishes it through infoVisit. onCleared cancels both the base class jobs
 * and this class's own coroutine scope.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.repository.visits_category_repository.normal_visits_repository.NormalVisitsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.state.VisitsBottomSheetStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.state.VisitsBottomSheetViewState
import com.cydavia.syger_mobile.util.InfoVisitDecode
import com.cydavia.syger_mobile.util.StateEvent
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class VisitsBottomSheetViewModel @Inject constructor(
    private val visitsRepository : NormalVisitsRepositoryImpl
): BaseViewModel<VisitsBottomSheetViewState>(){

    /**
     * Parent job of uiScope; cancelling it in onCleared stops any decode that is still running.
     */
    private var viewModelJob: CompletableJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _infoVisit = MutableLiveData<InfoVisita>()
    val infoVisit : LiveData<InfoVisita> = _infoVisit

    override fun initNewViewState(): VisitsBottomSheetViewState {
      return VisitsBottomSheetViewState()
    }

    /**
     * A null visit leaves the state as it is, so a response without a visit does not clear one
     * that is already loaded.
     */
    override fun handleNewData(data: VisitsBottomSheetViewState) {
        data.normalVisitDetailsFields.visit?.let { visit ->
            setVisit(visit)
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        if (!isJobAlreadyActive(stateEvent)) {
            val job = when (stateEvent) {
                is VisitsBottomSheetStateEvent.GetNormalVisitDetails -> {
                    visitsRepository.searchVisitById(
                        visitId = stateEvent.visitId,
                        stateEvent = stateEvent
                    )
                }
                is VisitsBottomSheetStateEvent.DeleteVisitEvent -> {
                    visitsRepository.deleteVisitById(
                        visitId = stateEvent.visitId,
                        stateEvent = stateEvent
                    )
                }
                else -> {
                    // Any other event type is answered through emitInvalidStateEvent, and its
                    // result goes to launchJob in the same way as the repository jobs.
                    emitInvalidStateEvent(stateEvent)
                }
            }
            launchJob(stateEvent, job)
        }
    }

    fun setVisit(visit: ConsultaVisita) {
        // Sets the visit on the current state, or on a new one if none exists, and publishes it
        // through setViewState.
        getCurrentViewStateOrNew().let {
            it.normalVisitDetailsFields.visit = visit
            setViewState(it)
        }
    }

    fun getInfoVisit(visit: ConsultaVisita) {
        uiScope.launch {
            // The decoding runs on Dispatchers.Default. The result is assigned back on the
            // Main-bound uiScope, because LiveData.value must be set on the main thread.
            val data = withContext(Dispatchers.Default) {
                    InfoVisitDecode.decode(visit.infoVisit)
            }

            _infoVisit.value = data
        }
    }

    fun clearVisitDetailsFields(){
        getCurrentViewStateOrNew().let {
            // Swaps in a new NormalVisitDetailsFields instead of nulling only the visit, so every
            // detail field resets at once.
            it.normalVisitDetailsFields = VisitsBottomSheetViewState.NormalVisitDetailsFields()
            setViewState(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
        viewModelJob.cancel()
    }
}
