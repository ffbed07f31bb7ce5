/*
 * Drives the pedestrian visit list screen. State events are sent to the repository as jobs, and
 * the data those jobs return is merged into the current view state one field at a time. Events are
 * identified by the StateEvent object: one that is already running is ignored, and any event type
 * other than GetListaVisitas goes to emitInvalidStateEvent. Jobs that are still active are
 * cancelled when the ViewModel is cleared.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list

import com.cydavia.syger_mobile.models.NormalVisit
import com.cydavia.syger_mobile.repository.visits_category_repository.pedestrian_visit_repository.PedestrianVisitsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.state.PedestrianVisitListStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.state.PedestrianVisitListViewState
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.printLogD
import timber.log.Timber
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PedestrianVisitsListViewModel @Inject constructor(
    private val visitsRepository: PedestrianVisitsRepositoryImpl
) : BaseViewModel<PedestrianVisitListViewState>() {

    /**
     * Copies only the non-null fields from the incoming data into the current view state. Fields
     * that come back null keep their earlier values. Because each present field goes through its
     * own setter, a single result can call setViewState up to three times.
     */
    override fun handleNewData(data: PedestrianVisitListViewState) {
        printLogD("PedestrianVisitListFragmentOneProcessDeath", "handling new data...")
        data.pedestrianVisitListFields.let { pedestrianVisitListFields ->
            pedestrianVisitListFields.visitList?.let {
                Timber.d("VISTS LIST: $it")
                setVisitList(it)
            }
            pedestrianVisitListFields.residentHasDebt?.let {
                setVisitHasDebt(it)
            }
            pedestrianVisitListFields.visitMessage?.let {
                setVisitMessage(it)
            }
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // Skips starting a new job while the same event's job is still active, so repeated
        // requests do not fetch twice.
        if (!isJobAlreadyActive(stateEvent)) {
            val job =
                when (stateEvent) {
                    is PedestrianVisitListStateEvent.GetListaVisitas -> {
                        // The repository receives both the event and its action, and returns the
                        // job that launchJob runs under this event.
                        visitsRepository.getNormalVisitsList(stateEvent, stateEvent.action)
                    }
                    else ->
                        emitInvalidStateEvent(stateEvent)
                }
            // Both the repository job and the invalid-event result go through launchJob, tied to
            // the same stateEvent that isJobAlreadyActive checks.
            launchJob(stateEvent, job)
        }
    }

    override fun initNewViewState(): PedestrianVisitListViewState {
        return PedestrianVisitListViewState()
    }

    /**
     * Each setter reads the current state or a new one, changes one field, and writes it back.
     * Because of that, earlier fields survive when another field is updated.
     */
    private fun setVisitList(visitList: List<NormalVisit>) {
        val update = getCurrentViewStateOrNew()
        update.pedestrianVisitListFields.visitList = visitList
        setViewState(update)
    }

    private fun setVisitHasDebt(visitHasDebt: Boolean) {
        val update = getCurrentViewStateOrNew()
        update.pedestrianVisitListFields.residentHasDebt = visitHasDebt
        setViewState(update)
    }

    private fun setVisitMessage(visitMessage: String) {
        val update = getCurrentViewStateOrNew()
        update.pedestrianVisitListFields.visitMessage = visitMessage
        setViewState(update)
    }


    /**
     * After the base cleanup runs, any jobs still active are cancelled so none keep running for a
     * cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }

}
