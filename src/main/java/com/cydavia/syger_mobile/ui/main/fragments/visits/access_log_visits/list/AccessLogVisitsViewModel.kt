/*
 * Loads the access log visits through the repository and turns the result into view state for the
 * list fragment. setStateEvent starts a repository job for a supported event, and launchJob runs
 * it. Returned data comes back through handleNewData, which writes the list into the current view
 * state. Any jobs still running are cancelled when the view model is cleared.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list

import com.cydavia.syger_mobile.models.AccessLogVisit
import com.cydavia.syger_mobile.repository.visits_category_repository.access_log_visits_repository.AccessLogVisitsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.state.AccessLogVisitsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.state.AccessLogVisitsViewState
import com.cydavia.syger_mobile.util.StateEvent
import javax.inject.Inject
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AccessLogVisitsViewModel
@Inject constructor(
    private val accessLogRepository: AccessLogVisitsRepositoryImpl
)
: BaseViewModel<AccessLogVisitsViewState>()
{
    // A result with a null list leaves the current state unchanged.
    override fun handleNewData(data: AccessLogVisitsViewState) {
        data.visitFields.visitList?.let{visitList ->
            Timber.d("VISTS LIST: $visitList")
            setVisitList(visitList)
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // A repeated event is ignored while its job is still running, so calls from repeated
        // onResume do not stack up.
        if(!isJobAlreadyActive(stateEvent)) {
            val job = when (stateEvent) {
                is AccessLogVisitsStateEvent.GetAccessLogVisitsListEvent -> {
                    accessLogRepository.getAccessLogVisitList(stateEvent)
                }
                else -> {
                    // Unknown events still launch a job, one that reports the event as invalid.
                    emitInvalidStateEvent(stateEvent)
                }
            }
            launchJob(stateEvent, job)
        }
    }

    private fun setVisitList(list: List<AccessLogVisit>){
        // The current state is changed in place and then published again, so other fields are
        // kept.
        val update = getCurrentViewStateOrNew()
        update.visitFields.visitList = list
        setViewState(update)
    }

    override fun initNewViewState(): AccessLogVisitsViewState {
        return AccessLogVisitsViewState()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any repository jobs still running once the view model is no longer used.
        cancelActiveJobs()
    }

}
