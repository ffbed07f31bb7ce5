/*
 * Holds the visits list screen's state and loads it through NormalVisitsRepositoryImpl.
 * setStateEvent starts a job through BaseViewModel for GetListaVisitas, unless that event's job is
 * already active. Any other event goes to emitInvalidStateEvent. Results come back through
 * handleNewData, which copies each non-null field (visit list, debt flag, message) into the
 * current view state. Active jobs are cancelled in onCleared.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list

import com.cydavia.syger_mobile.models.NormalVisit
import com.cydavia.syger_mobile.repository.visits_category_repository.normal_visits_repository.NormalVisitsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.state.VisitsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.state.VisitsViewState
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.printLogD
import javax.inject.Inject
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class VisitsViewModel
@Inject
constructor(
    private val visitsRepository: NormalVisitsRepositoryImpl,
) : BaseViewModel<VisitsViewState>(){

    override fun handleNewData(data: VisitsViewState) {
        printLogD("VisitsFragmentOneProcessDeath", "handling new data...")
        // Null fields are skipped, so a partial result leaves earlier values in place. Each
        // present field is published on its own, so a result that has all three calls setViewState
        // three times.
        data.normalVisitFields.let { fields ->
            fields.visitList?.let {
                Timber.d("VISTS LIST: $it")
                setVisitList(it)
            }

            fields.residentHasDebt?.let {
                setVisitHasDebt(it)
            }

            fields.visitMessage?.let {
                setVisitMessage(it)
            }
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // Repeating an event whose job is still running is ignored, which prevents duplicate list
        // requests.
        if(!isJobAlreadyActive(stateEvent)) {
            launchJob(
                stateEvent = stateEvent,
                jobFunction =  when(stateEvent){

                    is VisitsStateEvent.GetListaVisitas -> {
                        visitsRepository.getNormalVisitsList(stateEvent, stateEvent.action)
                    }
                    else -> {
                        emitInvalidStateEvent(stateEvent)
                    }

                }
            )
        }
    }

    override fun initNewViewState(): VisitsViewState {
        return VisitsViewState()
    }


    private fun setVisitList(list: List<NormalVisit>){
        // Each setter changes the fields object of whatever getCurrentViewStateOrNew returns and
        // hands that state back to setViewState, so other fields set earlier are kept.
        val update = getCurrentViewStateOrNew()
        update.normalVisitFields.visitList = list
        setViewState(update)
    }

    private fun setVisitHasDebt(visitHasDebt: Boolean){
        val update = getCurrentViewStateOrNew()
        update.normalVisitFields.residentHasDebt = visitHasDebt
        setViewState(update)
    }

    private fun setVisitMessage(visitMessage: String){
        val update = getCurrentViewStateOrNew()
        update.normalVisitFields.visitMessage = visitMessage
        setViewState(update)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops running repository jobs from delivering data after the ViewModel
        // is cleared.
        cancelActiveJobs()
    }
}
