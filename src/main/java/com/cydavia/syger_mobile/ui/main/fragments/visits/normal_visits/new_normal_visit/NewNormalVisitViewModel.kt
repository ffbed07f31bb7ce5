/*
 * Drives the creation of a normal visit: setStateEvent turns a GenerateNewNormalVisitEvent into a
 * repository flow and hands it to launchJob, and handleNewData copies any returned QR code into
 * the view state. Form input is merged into the current view state through setNormalVisitFields,
 * and clearNewVisitResponse drops the QR code. Every update takes the current state or a new one,
 * changes it and passes it back to setViewState.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit

import com.cydavia.syger_mobile.repository.visits_category_repository.normal_visits_repository.NormalVisitsRepository
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.state.NewNormalVisitStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.state.NewNormalVisitViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class NewNormalVisitViewModel @Inject constructor(
    private val normalVisitRepository: NormalVisitsRepository
) : BaseViewModel<NewNormalVisitViewState>(){

    override fun setStateEvent(stateEvent: StateEvent) {
        if (!isJobAlreadyActive(stateEvent)){
            val job: Flow<DataState<NewNormalVisitViewState>> = when(stateEvent){
                is NewNormalVisitStateEvent.GenerateNewNormalVisitEvent -> {
                    // The event itself is passed first, followed by its fields; mat, provider,
                    // color and model come only from the event, not from the view state fields.
                    normalVisitRepository.createNormalVisit(
                        stateEvent, stateEvent.name, stateEvent.mat, stateEvent.provider, stateEvent.color, stateEvent.model,
                        stateEvent.date, stateEvent.duration, stateEvent.action
                    )
                }else -> {
                    emitInvalidStateEvent(stateEvent)
                }
            }
            launchJob(stateEvent, job)
        }
    }

    override fun initNewViewState(): NewNormalVisitViewState {
        return NewNormalVisitViewState()
    }

    fun setNormalVisitFields(
        name: String?,
        date: Date?,
        duration: Int?
    ){
        val update = getCurrentViewStateOrNew()
        val updatedResidentsFields = update.newNormalVisitFields
        // Only non-null arguments overwrite a field, so a call such as setNormalVisitFields(null,
        // date, null) changes just the date.
        name?.let { updatedResidentsFields.name = it }
        date?.let { updatedResidentsFields.date = it }
        duration?.let { updatedResidentsFields.duration = it }
        update.newNormalVisitFields = updatedResidentsFields
        setViewState(update)
    }

    override fun handleNewData(data: NewNormalVisitViewState) {
        data.qrCodeImage?.let { qrCode ->
            setQRCodeLink(qrCode)
        }
    }

    fun clearNewVisitResponse(){
        val update = getCurrentViewStateOrNew()
        update.qrCodeImage = null
        setViewState(update)
    }

    private fun setQRCodeLink(qrLink: String){
        val update = getCurrentViewStateOrNew()
        // Returns early when the link is unchanged, which avoids a redundant setViewState.
        if (update.qrCodeImage == qrLink){
            return
        }
        update.qrCodeImage = qrLink
        setViewState(update)
    }

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }
}
