/*
 * Holds the state for a bottom sheet that shows the details of one access-log visit, and formats
 * its fields for display. setStateEvent sends a GetVisitDetails event to the repository's
 * searchVisitById through launchJob. Incoming data reaches handleNewData, which stores a non-null
 * visit in the current view state. getInfoVisit decodes the visit's encoded info off the main
 * thread and publishes it through infoVisit. onCleared cancels both the base-class jobs and this
 * class's own coroutine scope.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.repository.visits_category_repository.access_log_visits_repository.AccessLogVisitsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details.state.AccessLogBottomSheetStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details.state.AccessLogBottomSheetViewState
import com.cydavia.syger_mobile.util.InfoVisitDecode
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.ToSimpleString

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AccessLogBottomSheetViewModel
@Inject
constructor(
    private val visitsRepository: AccessLogVisitsRepositoryImpl
) : BaseViewModel<AccessLogBottomSheetViewState>(){

    private var viewModelJob = Job()
    // The scope runs on Main and is bound to viewModelJob, so cancelling that job in onCleared
    // also stops any decode still pending.
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)



    override fun initNewViewState(): AccessLogBottomSheetViewState {
        return AccessLogBottomSheetViewState()
    }

    // Only a non-null visit is applied; data with a null visit leaves the current state unchanged.
    override fun handleNewData(data: AccessLogBottomSheetViewState) {
        data.visitDetailsFields.let { visitDetailsFields ->
            visitDetailsFields.visit?.let{visit->
                setVisit(visit)
            }
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // An event whose job isJobAlreadyActive reports as running is dropped, so repeated taps
        // don't start duplicate lookups.
        if(!isJobAlreadyActive(stateEvent))
            launchJob(stateEvent, when(stateEvent){
                is AccessLogBottomSheetStateEvent.GetVisitDetails ->{
                    visitsRepository.searchVisitById(
                        visitId = stateEvent.visitId,
                        stateEvent = stateEvent
                    )
                }
                else-> emitInvalidStateEvent(stateEvent)
            }
            )
    }

    private fun setVisit(visit: ConsultaVisita){
        var update = getCurrentViewStateOrNew()
        update.visitDetailsFields.visit = visit
        setViewState(update)
    }

    fun clearVisitDetailsFields(){
        var update = getCurrentViewStateOrNew()
        // A fresh VisitDetailsFields instance drops the stored visit instead of clearing each
        // field one by one.
        update.visitDetailsFields = AccessLogBottomSheetViewState.VisitDetailsFields()
        setViewState(update)
    }

    // time is given in seconds
    fun getDate(time: Long?):String{
        // This placeholder is returned unchanged when time is null.
        var date = "No registrada"
        time?.let { time_ ->
            var d =  Date()
            // Date expects milliseconds, so 60 seconds becomes 60000 ms.
            d.time = time_ * 1000L
            date = ToSimpleString.convertFechaCrea(d)
        }
        return date
    }

    fun getVisitanteEntrada(infoVisita: InfoVisita?): CharSequence? {
        return infoVisita?.let {
            val entrada = infoVisita.visita.visitantes
            entrada.nombre
        } ?: "Error"
    }

    fun getMarbete(infoVisita: InfoVisita?): String {
        var marbete = "No registrado"
        infoVisita?.let {
            // A null or blank marbete keeps the placeholder; for example, "  " gives "No
            // registrado".
            marbete = infoVisita.visita.visitantes.marbete?.let{ marbeteTemp ->
                if (marbeteTemp.isNotBlank()){
                    marbeteTemp
                } else marbete
            }?: marbete
        }
        return marbete
    }

    override fun onCleared() {
        super.onCleared()
        // Base-class jobs are cancelled first, then the local scope's job.
        cancelActiveJobs()
        viewModelJob.cancel()
    }

    private val _infoVisit = MutableLiveData<InfoVisita>()
    val infoVisit: LiveData<InfoVisita> get() = _infoVisit

    fun getInfoVisit(visit: ConsultaVisita){
        uiScope.launch {
            // The decoding runs on the Default dispatcher; the result is assigned back on Main,
            // where LiveData.value must be set.
            _infoVisit.value = withContext(Dispatchers.Default){
                // Runs on Default and returns the decoded value to the Main coroutine.
                InfoVisitDecode.decode(visit.infoVisit)
            }
        }
    }

}
