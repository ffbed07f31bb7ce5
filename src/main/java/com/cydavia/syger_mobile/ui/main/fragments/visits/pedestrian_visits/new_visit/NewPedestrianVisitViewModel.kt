/*
 * Holds the state of the new pedestrian visit screen and runs the request that creates the visit.
 * The screen writes its form fields through setPedestrianVisitFields and then sends a
 * GenerateNewPedestrianVisitEvent. setStateEvent turns that event into a repository flow and hands
 * it to launchJob. New data reaching handleNewData stores any QR code link in the view state,
 * clearNewPedestrianVisitResponse empties that link again, and clearing the ViewModel cancels any
 * jobs still running.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit

import com.cydavia.syger_mobile.repository.visits_category_repository.pedestrian_visit_repository.PedestrianVisitsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.state.NewPedestrianVisitStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.state.NewPedestrianVisitViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class NewPedestrianVisitViewModel @Inject constructor(
    private val pedestrianVisitRepository: PedestrianVisitsRepositoryImpl
) : BaseViewModel<NewPedestrianVisitViewState>(){

    override fun handleNewData(data: NewPedestrianVisitViewState) {
        // Only a non-null link is stored; data without one leaves the previous link in place.
        data.qrCodeImage?.let{ setQRCodeLink(it) }
    }

    private fun setQRCodeLink(qrLink: String){
        val currentState = getCurrentViewStateOrNew()
        // An unchanged link returns early, so it produces no new view state.
        if (currentState.qrCodeImage == qrLink){
            return
        }
        currentState.qrCodeImage = qrLink
        setViewState(currentState)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // An event whose job is still active is dropped, so sending the same event again while it
        // runs does not start a second create request.
        if (!isJobAlreadyActive(stateEvent)){
            val job: Flow<DataState<NewPedestrianVisitViewState>> = when(stateEvent){
                is NewPedestrianVisitStateEvent.GenerateNewPedestrianVisitEvent -> {
                    pedestrianVisitRepository.createPedestrianVisit(
                        stateEvent,
                        stateEvent.name,
                        stateEvent.date,
                        stateEvent.duration,
                        stateEvent.action
                    )
                }
                else -> {
                    // Any other event type still yields a flow, built by emitInvalidStateEvent, so
                    // launchJob runs for every event that passes the active-job check.
                    emitInvalidStateEvent(stateEvent)
                }
            }
            launchJob(stateEvent, job)
        }
    }

    override fun initNewViewState(): NewPedestrianVisitViewState {
        return NewPedestrianVisitViewState()
    }

    fun setPedestrianVisitFields(name: String?, date: Date?, duration: Int?){
        val update = getCurrentViewStateOrNew()
        val updatedCvisitFields = update.newPedestrianVisitFields
        // A null argument leaves its field as it was, so callers can update one field at a time.
        // For example, setPedestrianVisitFields(null, someDate, 30) keeps the name and replaces
        // the date and duration.
        name?.let{ updatedCvisitFields.name = it }
        date?.let{ updatedCvisitFields.date = it }
        duration?.let { updatedCvisitFields.duration = it}
        // updatedCvisitFields is the same object read from the state, so the real effect comes
        // from setViewState publishing the changed state.
        update.newPedestrianVisitFields = updatedCvisitFields
        setViewState(update)
    }

    fun clearNewPedestrianVisitResponse(){
        val update = getCurrentViewStateOrNew()
        // Resetting to null lets a later response carrying the same link count as new, since
        // setQRCodeLink compares against this value.
        update.qrCodeImage = null
        setViewState(update)
    }

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }
}
