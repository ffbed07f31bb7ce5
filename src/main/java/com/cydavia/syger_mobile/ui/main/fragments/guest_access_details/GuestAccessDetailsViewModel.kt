/*
 * Backs the guest access details screen: it runs repository flows for looking up a visit and
 * modifying its registers, and keeps the visit and capture fields in the view state held by
 * BaseViewModel. setStateEvent turns each event into a repository flow and hands it to launchJob.
 * handleNewData takes a received state and copies its visit, identification and plates through the
 * private setters. Each setter reads the current state or a new one, changes its
 * guestAccessDetailsFields and pushes the result with setViewState. Stateless helpers build due
 * dates, check visit days and register dates, measure elapsed minutes and compose the
 * missing-field prompts.
 */
package com.cydavia.syger_mobile.ui.main.fragments.guest_access_details

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.models.Registro
import com.cydavia.syger_mobile.repository.guests_access_details_repository.GuestsAccessDetailsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.state.GuestAccessDetailsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.state.GuestAccessDetailsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.InfoVisitDecode
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.printLogD
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GuestAccessDetailsViewModel
@Inject
constructor(
    private val guestAccessDetailsRepository: GuestsAccessDetailsRepositoryImpl
)
    : BaseViewModel<GuestAccessDetailsViewState>()
{

    // Nothing in this class reads or changes this flag; callers set and check it themselves.
    var outDateDialogWasShowed: Boolean = false

    // Parent job of uiScope, cancelled in onCleared so pending decodes started by getInfoVisita
    // stop with the ViewModel.
    private var viewModelJob: CompletableJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _infoVisit: MutableLiveData<InfoVisita> = MutableLiveData()
    val infoVisit:LiveData<InfoVisita>
        get() = _infoVisit

    // Only the visit in the incoming state is used. Identification and plates are copied into the
    // fields before the visit itself is stored.
    override fun handleNewData(data: GuestAccessDetailsViewState) {
        data.let { viewState ->

            viewState.guestAccessDetailsFields.visit?.let { visit ->
                visit.identificacion?.let { setIdentification(it) }
                // A null plates value becomes setPlates(""), which is blank and so changes
                // nothing; any plates already in the fields are kept.
                visit.plates?.let { setPlates(it) } ?: setPlates("")


                setVisit(visit)

            }


        }

    }

    // An event already reported active by isJobAlreadyActive is dropped, so repeated taps do not
    // start a second identical request.
    override fun setStateEvent(stateEvent: StateEvent) {
        if(!isJobAlreadyActive(stateEvent)){
            val job : Flow<DataState<GuestAccessDetailsViewState>> = when(stateEvent){
                is GuestAccessDetailsStateEvent.SearchVisitById -> {
                    printLogD("GADViewModel", "Searching visit by id ${stateEvent.visitId}")
                    guestAccessDetailsRepository.searchVisitById(stateEvent.visitId, stateEvent)
                }
                is GuestAccessDetailsStateEvent.ModifyRegisters -> {
                    guestAccessDetailsRepository.modifyRegisters(
                        stateEvent,
                        stateEvent.visita,
                        stateEvent.marbete,
                        stateEvent.placas,
                        stateEvent.color,
                        stateEvent.model,
                        stateEvent.passengers,
                        stateEvent.provider,
                        stateEvent.identificacion,
                        stateEvent.plates,
                        stateEvent.modificacion,
                        stateEvent.pedestrian
                        )
                }

                else -> {
                    // An unrecognised event still yields a flow, so launchJob runs unchanged for
                    // every branch.
                    emitInvalidStateEvent(stateEvent)
                }
            }
            launchJob(stateEvent, job)
        }
    }

    override fun initNewViewState(): GuestAccessDetailsViewState {
        return GuestAccessDetailsViewState()
    }

    private fun setVisit(visit: ConsultaVisita){

        val update = getCurrentViewStateOrNew()
        update.guestAccessDetailsFields.visit = visit
        setViewState(update)
    }

    // Null or blank values are skipped, so an identification already captured is not wiped by an
    // empty one from the server.
    private fun setIdentification(identification: String?){
        val update = getCurrentViewStateOrNew()

        if(identification.isNullOrBlank()){
            // don't set identification
        }
        else{
            update.guestAccessDetailsFields.identification = identification
            setViewState(update)
        }
    }

    private fun setPlates(plates: String?){

        val update = getCurrentViewStateOrNew()

        if(plates.isNullOrBlank()){
            // don't set plates
        }
        else{
            update.guestAccessDetailsFields.plates = plates
            setViewState(update)
        }
    }

    // dueDate is in epoch seconds, so it is multiplied by 1000 for Date. A null keeps the current
    // day. The time is then moved to 23:59:59 in the default time zone, and milliseconds are left
    // as they were. For example, 1700000000 becomes 1700000000000 ms, and the result is the end of
    // that calendar day.
    fun getDueDate(dueDate:Long?):Date{
        val calendar: Calendar = Calendar.getInstance()

        dueDate?.let {
            calendar.time = Date(it * 1000)
        }

        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59



        return calendar.time

    }

    fun getCurrentDate():Date{
        return Date(Date().time)
    }

    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so currentDay is 0 for Sunday through
    // 6 for Saturday. visitDays is read Monday-first: Wednesday gives currentDay 3 and index 2,
    // and Sunday maps to index 6. The day is valid only when that entry equals 1. A null array or
    // entry gives false, and the array needs at least 7 entries.
    fun todayIsValidDay(visitDays: Array<Int?>?):Boolean{
        //["Domingo","Lunes","Martes","Miércoles","Jueves","Viernes","Sábado"]
        val currentDay = Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1
        var valid = false

        Timber.d("DAY OF WEEK: $currentDay")
        Timber.d("VISIT DAYS: ${Arrays.toString(visitDays)}")

        //Domingo caso especial
        if(currentDay == 0){
            val day = visitDays?.get(6) //Domingo
            if(day == 1){
                valid = true
            }
        }
        else{
            val day = visitDays?.get(currentDay -1)
            if(day == 1){
                valid = true
            }
        }

        Timber.d("TODAY IS A VALID DAY: $valid")

        return valid
    }

    // The decoding runs off the main thread. The LiveData value is assigned back on Main, because
    // LiveData.value must be set on the main thread.
    fun getInfoVisita(visit: ConsultaVisita){

        uiScope.launch {
            _infoVisit.value = withContext(CoroutineScope(Dispatchers.Default).coroutineContext){
                InfoVisitDecode.decode(visit.infoVisit)
            }
        }

    }

    // Only non-null arguments overwrite a field, so callers can update one value without clearing
    // the others. Uris are stored as their string form.
    fun setVisitDetailsFields(
        marbete: String? = null,
        placas: String? = null,
        identification: Uri? = null,
        plates: Uri? = null,
        imageHasBeenCaptured: Boolean? = null,
        imagePlatesHasBeenCaptured: Boolean? = null
    ){
        val update = getCurrentViewStateOrNew()
        val update2 = update.guestAccessDetailsFields


        update2.let { fields ->
            marbete?.let {
                fields.marbete =  it
            }

            placas?.let {
                fields.placas = it
            }

            identification?.let {
                fields.identification = it.toString()
            }

            plates?.let {
                fields.plates = it.toString()
            }

            imageHasBeenCaptured?.let {
                fields.imageHasBeenCaptured = it
            }

            imagePlatesHasBeenCaptured?.let {
                fields.imagePlatesHasBeenCaptured = it
            }
        }
        update.guestAccessDetailsFields = update2
        setViewState(update)
    }

    // The decoded info and all detail fields are reset. The rest of the view state is kept.
    fun clearVisitDetailsFields(){
        _infoVisit.value = null
        val update = getCurrentViewStateOrNew()
        update.guestAccessDetailsFields = GuestAccessDetailsViewState.GuestAccessDetailsFields()
        setViewState(update)
    }

    // Stops the repository jobs tracked by the base class and the decoding coroutines in uiScope.
    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
        viewModelJob.cancel()
    }

    // Each text field counts as missing when null or empty; a value of only spaces passes. An
    // image counts as missing when its Uri is null. The confirmation question is always appended,
    // even when nothing is missing. With only marbete missing, the result is the header,
    // "\n-Marbete" and "\n\n¿Desea continuar?".
    fun verifyFields(marbete:String?, placas:String?, vehicleColor:String?,
                     vehicleModel:String?, vehiclePassengers:String?, vehicleProvider:String?,
                     identificacion: Uri?, plates: Uri?):String{

        var s = ""
        if (marbete.isNullOrEmpty()){
            s+= "\n-Marbete"
        }
        if (placas.isNullOrEmpty()){
            s+= "\n-Placas"
        }
        if (vehicleColor.isNullOrEmpty()){
            s+= "\n-Color Auto"
        }
        if (vehicleModel.isNullOrEmpty()){
            s+= "\n-Modelo"
        }
        if (vehiclePassengers.isNullOrEmpty()){
            s+= "\n-Num Pasajeros"
        }
        if (vehicleProvider.isNullOrEmpty()){
            s+= "\n-Proveedor"
        }

        if (identificacion == null){
            s+= "\n-Identificacion"
        }
        if (plates == null){
            s+= "\n-Imagen de las placas"
        }

        s += "\n\n¿Desea continuar?"

        return "Los siguientes campos no han sido introducidos:\n$s"
    }

    // Same prompt as verifyFields, limited to the two fields checked for frequent visits.
    fun verifyFrequentVisitFields(marbete: String?, placas: String?): String{
        var s = ""
        if (marbete.isNullOrEmpty()){
            s+= "\n-Marbete"
        }
        if (placas.isNullOrEmpty()){
            s+= "\n-Placas"
        }

        s += "\n\n¿Desea continuar?"

        return "Los siguientes campos no han sido introducidos:\n$s"
    }

    // True only when the register has both entry and exit dates.
    fun isValidForGenerateInput(registro: Registro):Boolean{
        return registro.fechaEntrada != null && registro.fechaSalida != null

    }

    // True only when an entry is recorded without an exit.
    fun isValidForGenerateOutput(registro: Registro):Boolean{
        return registro.fechaEntrada != null && registro.fechaSalida == null

    }

    // inputTime is in epoch seconds and is compared with the current time in seconds. Whole
    // minutes come from integer division: 150 s elapsed gives 2. A null input gives null, and an
    // input in the future gives a negative value.
    fun getVisitTimeElapsed(inputTime:Long?):Long?{

        inputTime?.let {inputTimeLong ->

            val currentDate = Date()
            val currentLongTime = currentDate.time / 1000
            val timeElapsed = currentLongTime - inputTimeLong

            Timber.d("TIME CURRENT: $currentLongTime")
            Timber.d("TIME INPUT: $inputTimeLong")
            Timber.d("TIME ELAPSED: $timeElapsed")

            val timeInMinutes = timeElapsed / 60

            Timber.d("TIME MINUTES: $timeInMinutes")
            return timeInMinutes

        }?: run{
            return null
        }


    }



}
