/*
 * Backs the form that creates or edits a frequent visit. Form input is accumulated in the view
 * state through setNewFrequentVisitFields. A create or edit event is turned into a repository Flow
 * of DataState and handed to launchJob. Results come back through handleNewData, which copies only
 * the QR code image into the view state. clearNewVisitResponse and clearVisitFields reset the
 * response and the form independently. onCleared cancels any active jobs.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit

import android.net.Uri
import com.cydavia.syger_mobile.repository.visits_category_repository.frequent_visits_repository.FrequentVisitsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.state.NewFrequentVisitStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.state.NewFrequentVisitViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class NewFrequentVisitViewModel@Inject constructor(
    private val frequentVisitsRepository: FrequentVisitsRepositoryImpl
) : BaseViewModel<NewFrequentVisitViewState>() {
    var editDataHasBeenFetched: Boolean = false
    /**
     * Only qrCodeImage is taken from incoming data; any other field of the received state is
     * ignored here.
     */
    override fun handleNewData(data: NewFrequentVisitViewState) {
        data.qrCodeImage?.let { qrCodeImage ->
            Timber.d("ENTRO AL HANDLE NEW DATA")
            setQRCodeImage(qrCodeImage)
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // When isJobAlreadyActive returns true, the event is dropped rather than queued.
        if (!isJobAlreadyActive(stateEvent)) {
           val job: Flow<DataState<NewFrequentVisitViewState>> =
            when(stateEvent) {
                is NewFrequentVisitStateEvent.CreateNewFrequentVisitEvent -> {
                    // Create takes all values from the event itself, not from the fields kept in
                    // the view state.
                    frequentVisitsRepository.createNewFrequentVisit(
                        stateEvent = stateEvent,
                        visitName = stateEvent.visitName,
                        visitMat = stateEvent.visitMat,
                        visitProvider = stateEvent.visitProvider,
                        visitColor = stateEvent.visitColor,
                        visitModel = stateEvent.visitModel,
                        visitPhoto = stateEvent.visitImage,
                        selectedDays = stateEvent.selectedDays,
                        action = stateEvent.action
                    )
                }
                is NewFrequentVisitStateEvent.EditFrequentVisitEvent -> {
                    Timber.d("EDIT FREQUENT VISIT, VIEWMODEL...")
                    // Edit passes the same values as create, plus visitId to identify the visit.
                    frequentVisitsRepository.editVisit(
                        stateEvent = stateEvent,
                        visitId = stateEvent.visitId,
                        visitName = stateEvent.visitName,
                        visitMat = stateEvent.visitMat,
                        visitProvider = stateEvent.visitProvider,
                        visitColor = stateEvent.visitColor,
                        visitModel = stateEvent.visitModel,
                        visitPhoto = stateEvent.visitImage,
                        selectedDays = stateEvent.selectedDays,
                        action = stateEvent.action
                    )
                }
               else -> {
                   // The when must produce a Flow, so the invalid-event result is also passed to
                   // launchJob like a normal request.
                   emitInvalidStateEvent(stateEvent)
               }
            }
            launchJob(stateEvent, job)
        }
    }

    override fun initNewViewState(): NewFrequentVisitViewState {
        return NewFrequentVisitViewState()
    }


    /**
     * Mutates the current state object in place, then republishes it through setViewState.
     */
    private fun setQRCodeImage(qrCodeImage: String) {
        getCurrentViewStateOrNew().let {
            it.qrCodeImage = qrCodeImage
            setViewState(it)
        }
    }

    /**
     * Merges the arguments into the stored fields; a null argument leaves the stored value
     * unchanged. selectedDays is also ignored when empty. For example, if [1, 3] is stored,
     * passing emptyList() keeps [1, 3]. A field therefore cannot be emptied through this method;
     * clearVisitFields resets them all.
     */
    fun setNewFrequentVisitFields(
        name: String?,
        mat: String?,
        provider: String?,
        color: String?,
        model: String?,
        image: Uri?,
        selectedDays: List<Int>?
    ) {
        Timber.d("NewFrequentVisit, viewModel, setting new visits fields datastate name: $name...")
        getCurrentViewStateOrNew().let {
            val newFrequentFields = it.newFrequentVisitFields
            if(name != null) {
                newFrequentFields.newFrequentVisitName = name
            }
            if(mat != null) {
                newFrequentFields.newFrequentVisitMat = mat
            }
            if(provider != null) {
                newFrequentFields.newFrequentVisitProvider = provider
            }
            if(color != null) {
                newFrequentFields.newFrequentVisitColor = color
            }
            if(model != null) {
                newFrequentFields.newFrequentVisitModel = model
            }
           if(image != null){
                newFrequentFields.newFrequentVisitImage = image
            }
            if(selectedDays != null && selectedDays.isNotEmpty()) {
                newFrequentFields.selectedDays = selectedDays
            }
            // newFrequentFields is the same object already held by the state. This assignment
            // changes nothing itself; setViewState is what publishes the change.
            it.newFrequentVisitFields = newFrequentFields
            setViewState(it)
        }
    }

    /**
     * Clears only the QR code response, so a new result can be told apart from an old one. The
     * form fields are kept.
     */
    fun clearNewVisitResponse() {
        getCurrentViewStateOrNew().let {
            it.qrCodeImage = null
            setViewState(it)
        }
    }

    fun clearVisitFields() {
        getCurrentViewStateOrNew().let {
            // A fresh fields object drops every value, including image and selected days, in one
            // step.
            it.newFrequentVisitFields = NewFrequentVisitViewState.NewFrequentVisitFields()
            setViewState(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after super.onCleared so that no job started by setStateEvent outlives the
        // ViewModel.
        cancelActiveJobs()
    }
}
