/*
 * Holds the state of the new-visit screen and turns its events into repository calls. The fragment
 * sends events through setStateEvent, which picks a repository flow and hands it to launchJob.
 * Results come back through handleNewData, which copies only the address list into the view state.
 * Form input is merged field by field into that shared view state by the set and clear methods.
 * Most of them push a new state only when something changed, but clearIdentificacion and
 * clearPlates always push. verifyFields builds the confirmation text that lists missing optional
 * data.
 */
package com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit

import android.net.Uri
import com.cydavia.syger_mobile.models.CatalogoDomicilios
import com.cydavia.syger_mobile.models.Residente
import com.cydavia.syger_mobile.repository.SafeguardNewVisitRepository.SafeguardNewVisitRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.state.SafeguardNewVisitStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.state.SafeguardNewVisitViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SafeguardNewVisitViewModel
@Inject
constructor(
    private val safeguardNewVisitRepository: SafeguardNewVisitRepositoryImpl,
): BaseViewModel<SafeguardNewVisitViewState>() {

    // A plain flag kept on the ViewModel, so its value outlives the fragment's view across
    // configuration changes; nothing in this class reads or sets it.
    var dialogWasShowed = false

    // Only the address catalogue is taken from incoming data. A result whose domicilios is null
    // leaves the current list untouched, and all other fields of the incoming state are ignored.
    override fun handleNewData(data: SafeguardNewVisitViewState) {
        data.domicilios?.let { domicilios->
            setListaDomicilios(domicilios)
        }
    }

    override fun setStateEvent(stateEvent: StateEvent) {

        // If a job for an equal event is still running, the new event is dropped, not queued, so
        // repeated taps do not start duplicate requests.
        if(!isJobAlreadyActive(stateEvent)){
            val job:Flow<DataState<SafeguardNewVisitViewState>> = when(stateEvent){

                is SafeguardNewVisitStateEvent.GetCatalogoDomicilio ->{
                    safeguardNewVisitRepository.getDomicilioResidentes(stateEvent)
                }

                is SafeguardNewVisitStateEvent.GenerateNewVisit ->{
                    try {
                        safeguardNewVisitRepository.generateNewVisit(
                            stateEvent = stateEvent,
                            residente = stateEvent.residente,
                            visitante = stateEvent.visitante,
                            marbete = stateEvent.marbete,
                            placas = stateEvent.placas,
                            color = stateEvent.color,
                            model = stateEvent.model,
                            passengers = stateEvent.passengers,
                            provider = stateEvent.provider,
                            identification = stateEvent.identification,
                            placasImg = stateEvent.plates,
                            pedestrian = stateEvent.pedestrian,
                            accion = stateEvent.accion
                        )
                    } catch (e: Exception) {
                        // Retry once if the first attempt throws
                        safeguardNewVisitRepository.generateNewVisit(
                            stateEvent = stateEvent,
                            residente = stateEvent.residente,
                            visitante = stateEvent.visitante,
                            marbete = stateEvent.marbete,
                            placas = stateEvent.placas,
                            color = stateEvent.color,
                            model = stateEvent.model,
                            passengers = stateEvent.passengers,
                            provider = stateEvent.provider,
                            identification = stateEvent.identification,
                            placasImg = stateEvent.plates,
                            pedestrian = stateEvent.pedestrian,
                            accion = stateEvent.accion
                        )
                    }
                }

                else ->{
                    // Events of any other type still yield a flow, so launchJob below runs for
                    // every event that passes the guard.
                    emitInvalidStateEvent(stateEvent)
                }
            }
            launchJob(stateEvent, job)
        }
    }

    override fun initNewViewState(): SafeguardNewVisitViewState {
        return SafeguardNewVisitViewState()
    }

    // Replaces the address list in the view state, skipping the update when the new list equals
    // the current one element by element.
    private fun setListaDomicilios(lista: ArrayList<CatalogoDomicilios>){
        val update = getCurrentViewStateOrNew()
        if(update.domicilios == lista){
            return
        }
        update.domicilios = lista
        setViewState(update)
    }

    fun setSafeguardNewVisitFields(
        spinnerPosition: Int? = null,
        resident: Residente? = null,
        visitName: String? = null,
        marbete: String? = null,
        placas: String? = null,
        color: String? = null,
        model: String? = null,
        passengers: String? = null,
        provider: String? = null,
        identification: Uri? = null,
        plates:Uri? = null,
    ){
        val update = getCurrentViewStateOrNew()
        // updatePerson is the same object held by the current view state, so the assignments below
        // change that state in place before setViewState is called.
        val updatePerson = update.safeguardNewVisitFields
        // A snapshot taken before any assignment, so the comparison below can tell whether any
        // non-null argument actually changed a value.
        val before = updatePerson.copy()
        // Each argument left null means "keep the current value", so a caller can update one field
        // without passing the others.
        spinnerPosition?.let{
            updatePerson.spinnerPosition = it
        }
        resident?.let{
            updatePerson.residente = it
        }
        visitName?.let{
            updatePerson.visitante = it
        }
        marbete?.let{
            updatePerson.marbete = it
        }
        placas?.let{
            updatePerson.placas = it
        }
        color?.let{
            updatePerson.color = it
        }
        model?.let{
            updatePerson.model = it
        }
        passengers?.let{
            updatePerson.passengers = it
        }
        provider?.let{
            updatePerson.provider = it
        }
        identification?.let{
            updatePerson.identificacion = it
        }
        plates?.let{
            updatePerson.plates = it
        }

        // Unchanged fields skip setViewState, as an unchanged list does: each new state rebuilds the
        // spinner, and the spinner's selection calls back here.
        if(updatePerson == before){
            return
        }
        update.safeguardNewVisitFields = updatePerson
        setViewState(update)
    }

    fun clearSpinnerPosition(){
        val update = getCurrentViewStateOrNew()
        val safeguardNewVisitFields = update.safeguardNewVisitFields
        // Position 0 is the reset value; returning early avoids pushing a state that would rebuild
        // the spinner for no change.
        if(safeguardNewVisitFields.spinnerPosition == 0){
            return
        }
        safeguardNewVisitFields.spinnerPosition = 0

        update.safeguardNewVisitFields = safeguardNewVisitFields
        setViewState(update)
    }

    fun clearResidente(){
        val update = getCurrentViewStateOrNew()
        val safeguardNewVisitFields = update.safeguardNewVisitFields
        if(safeguardNewVisitFields.residente == null){
            return
        }
        safeguardNewVisitFields.residente = null

        update.safeguardNewVisitFields = safeguardNewVisitFields
        setViewState(update)
    }

    fun clearIdentificacion(){
        val update = getCurrentViewStateOrNew()
        val safeguardNewVisitFields = update.safeguardNewVisitFields
        // Unlike clearResidente, there is no early return here, so a new state is pushed even when
        // the image was already null; the same holds for clearPlates.
        safeguardNewVisitFields.identificacion = null

        update.safeguardNewVisitFields = safeguardNewVisitFields
        setViewState(update)
    }

    fun clearPlates(){
        val update = getCurrentViewStateOrNew()
        val safeguardNewVisitFields = update.safeguardNewVisitFields
        safeguardNewVisitFields.plates = null

        update.safeguardNewVisitFields = safeguardNewVisitFields
        setViewState(update)
    }

    // Builds the text for a confirmation dialog by appending one line for each value that is null
    // or empty. For example, with marbete "" and plates null and all else filled, the result is
    // the header, "\n-Marbete\n-Imagen de Placas", then the question.
    fun verifyFields(
        marbete: String?,
        placas: String?,
        vehicleColor: String?,
        vehicleModel: String?,
        vehiclePassengers: String?,
        vehicleProvider: String?,
        identificacion: Uri?,
        plates:Uri?,
    ): String {

        // The order of these checks fixes the order of the lines in the message, from Marbete
        // through Identificacion and then Imagen de Placas.
        val campos = "\n-Marbete".takeIf { marbete.isNullOrEmpty() } ?: ""
        val campos1 = campos + ("\n-Placas".takeIf { placas.isNullOrEmpty() } ?: "")
        val campos2 = campos1 + ("\n-Color Auto".takeIf { vehicleColor.isNullOrEmpty() } ?: "")
        val campos3 = campos2 + ("\n-Modelo".takeIf { vehicleModel.isNullOrEmpty() } ?: "")
        val campos4 = campos3 + ("\n-Num Pasajeros".takeIf { vehiclePassengers.isNullOrEmpty() } ?: "")
        val campos5 = campos4 + ("\n-Proveedor".takeIf { vehicleProvider.isNullOrEmpty() } ?: "")
        val campos6 = campos5 + ("\n-Identificacion".takeIf { identificacion == null } ?: "")

        // The header and the closing question are always included, so when nothing is missing the
        // result has no field lines but is still non-empty.
        return "Los siguientes campos no han sido introducidos:\n" + (campos6 + ("\n-Imagen de Placas".takeIf { plates == null }
            ?: "")) + "\n\n\u00bfDesea continuar?"

    }

    override fun onCleared() {
        super.onCleared()
        // Stops any repository flows launched through launchJob once the ViewModel is destroyed,
        // so their results are not delivered to a cleared ViewModel.
        cancelActiveJobs()
    }


}
