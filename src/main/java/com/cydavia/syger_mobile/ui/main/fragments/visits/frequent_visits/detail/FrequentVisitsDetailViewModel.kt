/*
 * Backs the frequent visit details screen. Events fetch or delete a visit by id through the
 * repository, and an event whose job is still running is skipped. A fetched visit lands in the
 * view state. getInfoVisit decodes the visit's info off the main thread and publishes it through
 * infoVisit. clearVisitDetailsFields empties the visit, and active jobs are cancelled when the
 * view model is cleared.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.repository.visits_category_repository.frequent_visits_repository.FrequentVisitsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail.state.FrequentVisitDetailsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail.state.FrequentVisitDetailsViewState
import com.cydavia.syger_mobile.util.InfoVisitDecode
import com.cydavia.syger_mobile.util.StateEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class FrequentVisitsDetailViewModel @Inject constructor(
    private val frequentVisitsRepository: FrequentVisitsRepositoryImpl
) : BaseViewModel<FrequentVisitDetailsViewState>() {

    private val _infoVisit = MutableLiveData<InfoVisita>()
    /**
     * Read-only view of _infoVisit; only getInfoVisit writes to it.
     */
    val infoVisit: LiveData<InfoVisita> get() = _infoVisit

    /** Whether the photo shown was changed here; the stored photo is drawn only while false. */
    val imageHasEdited: StateFlow<Boolean> = MutableStateFlow(false)

    override fun handleNewData(data: FrequentVisitDetailsViewState) {
        // A result whose visit is null leaves the current view state as it is.
        data.frequentVisitDetailsFields.visit?.let { visit ->
            val update = getCurrentViewStateOrNew()
            update.frequentVisitDetailsFields.visit = visit
            setViewState(update)
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        if (!isJobAlreadyActive(stateEvent)) {
            val job = when (stateEvent) {
                is FrequentVisitDetailsStateEvent.GetFrequentVisitDetails ->
                    frequentVisitsRepository.searchVisitById(stateEvent.visitId, stateEvent)
                is FrequentVisitDetailsStateEvent.DeleteFrequentVisitEvent ->
                    frequentVisitsRepository.deleteVisitById(stateEvent.visitId, stateEvent)
                else -> emitInvalidStateEvent(stateEvent)
            }
            launchJob(stateEvent, job)
        }
    }

    override fun initNewViewState(): FrequentVisitDetailsViewState {
        return FrequentVisitDetailsViewState()
    }

    fun getInfoVisit(visit: ConsultaVisita) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so decoding moves to Dispatchers.Default.
            // The value is then set back on the main thread, as LiveData.value requires.
            _infoVisit.value = withContext(Dispatchers.Default) { InfoVisitDecode.decode(visit.infoVisit) }
        }
    }

    /** The names of the days whose flag is 1; the flags run Monday to Sunday. */
    fun fromArrayToList(days: Array<Int?>?): List<String> {
        // For example, [1, 0, 1, null, 0, 0, 1] gives Lunes, Miércoles, Domingo. A null entry
        // counts as not 1, and a null array gives an empty list. Only indexes 0 to 6 have a name,
        // so a 1 at a later index throws IndexOutOfBoundsException.
        return days.orEmpty().withIndex().filter { it.value == 1 }.map { WEEKDAYS[it.index] }
    }

    fun clearVisitDetailsFields() {
        val update = getCurrentViewStateOrNew()
        // A fresh fields object, so observers see visit as null until the next fetch result
        // arrives.
        update.frequentVisitDetailsFields = FrequentVisitDetailsViewState.FrequentVisitDetailsFields()
        setViewState(update)
    }

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }

    companion object {
        /**
         * Index 0 is Monday, matching the order of the flags that fromArrayToList reads.
         */
        val WEEKDAYS = listOf("Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado", "Domingo")
    }
}
