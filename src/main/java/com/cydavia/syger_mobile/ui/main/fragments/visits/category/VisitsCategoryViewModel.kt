/*
 * Holds the visits category state: whether visits are active, and the menu. setStateEvent starts a
 * repository flow for the status query or for the activation toggle, and skips an event whose job
 * is still running. handleNewData merges each result field by field, and active jobs are cancelled
 * when the view model is cleared.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.category

import com.cydavia.syger_mobile.repository.visits_category_repository.VisitsCategoryRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.visits.category.state.VisitsCategoryStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.category.state.VisitsCategoryViewState
import com.cydavia.syger_mobile.util.StateEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VisitsCategoryViewModel @Inject constructor(
    private val visitsCategoryRepository: VisitsCategoryRepositoryImpl
) : BaseViewModel<VisitsCategoryViewState>() {

    override fun handleNewData(data: VisitsCategoryViewState) {
        // A null field keeps the value already shown.
        val update = getCurrentViewStateOrNew()
        // For example, a toggle result that carries only isVisitsActive changes that flag and
        // leaves the loaded menu as it is.
        data.visitsCategoryFields.isVisitsActive?.let { update.visitsCategoryFields.isVisitsActive = it }
        data.visitsCategoryFields.menu?.let { update.visitsCategoryFields.menu = it }
        setViewState(update)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // A second request for an event whose job is still running does nothing, so a toggle is
        // not sent twice while one is in flight.
        if (!isJobAlreadyActive(stateEvent)) {
            val job = when (stateEvent) {
                is VisitsCategoryStateEvent.GetVisitsActiveStatus ->
                    visitsCategoryRepository.getVisitsActiveState(stateEvent)
                is VisitsCategoryStateEvent.ActivateVisitsEvent ->
                    visitsCategoryRepository.activateVisits(stateEvent, "activarVisitas")
                else -> emitInvalidStateEvent(stateEvent)
            }
            launchJob(stateEvent, job)
        }
    }

    override fun initNewViewState(): VisitsCategoryViewState {
        return VisitsCategoryViewState()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops jobs still running once no screen uses this view model.
        cancelActiveJobs()
    }
}
