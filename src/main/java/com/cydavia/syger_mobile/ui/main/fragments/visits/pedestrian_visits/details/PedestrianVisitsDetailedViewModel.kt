/*
 * Fetches, deletes and decodes a single pedestrian visit. setStateEvent turns an event into a
 * repository job and passes it to launchJob. handleNewData copies a returned visit into the view
 * state. getInfoVisit separately decodes a visit's encoded info into infoVisit, and
 * clearVisitDetailsFields empties the state.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.repository.visits_category_repository.pedestrian_visit_repository.PedestrianVisitsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.state.PedestrianVisitsDetailedStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.state.PedestrianVisitsDetailedViewState
import com.cydavia.syger_mobile.util.InfoVisitDecode
import com.cydavia.syger_mobile.util.StateEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PedestrianVisitsDetailedViewModel @Inject constructor(
    private val visitsRepository: PedestrianVisitsRepositoryImpl
) : BaseViewModel<PedestrianVisitsDetailedViewState>() {

    private val _infoVisit = MutableLiveData<InfoVisita>()
    val infoVisit: LiveData<InfoVisita> get() = _infoVisit

    override fun handleNewData(data: PedestrianVisitsDetailedViewState) {
        // Data without a visit leaves the current state untouched; only a non-null visit replaces
        // the stored one.
        data.pedestrianVisitDetailedFields.visit?.let { visit ->
            val update = getCurrentViewStateOrNew()
            update.pedestrianVisitDetailedFields.visit = visit
            setViewState(update)
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // An event that isJobAlreadyActive reports as running is not started a second time.
        if (!isJobAlreadyActive(stateEvent)) {
            // Both branches hand the repository the String id the event carries. Any other
            // StateEvent type is routed to emitInvalidStateEvent instead.
            val job = when (stateEvent) {
                is PedestrianVisitsDetailedStateEvent.GetPedestrianVisitDetails ->
                    visitsRepository.searchVisitById(stateEvent.idVisit, stateEvent)
                is PedestrianVisitsDetailedStateEvent.DeletePedestrianVisitEvent ->
                    visitsRepository.deleteVisitById(stateEvent.idVisit, stateEvent)
                else -> emitInvalidStateEvent(stateEvent)
            }
            launchJob(stateEvent, job)
        }
    }

    override fun initNewViewState(): PedestrianVisitsDetailedViewState {
        return PedestrianVisitsDetailedViewState()
    }

    fun getInfoVisit(visit: ConsultaVisita) {
        viewModelScope.launch {
            // Decoding runs on Dispatchers.Default. The assignment happens after withContext
            // returns, back on viewModelScope's main-thread dispatcher, which is why value is set
            // directly.
            _infoVisit.value = withContext(Dispatchers.Default) { InfoVisitDecode.decode(visit.infoVisit) }
        }
    }

    fun clearVisitDetailsFields() {
        val update = getCurrentViewStateOrNew()
        // Swapping in a fresh fields object sets the stored visit back to null.
        update.pedestrianVisitDetailedFields = PedestrianVisitsDetailedViewState.PedestrianVisitDetailedFields()
        setViewState(update)
    }

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }
}
