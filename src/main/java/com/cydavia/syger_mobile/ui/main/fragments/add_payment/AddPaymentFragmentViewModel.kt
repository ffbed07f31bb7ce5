/*
 * Maps each AddPaymentStateEvent to its repository flow, which BaseViewModel collects; every reply
 * arrives in handleNewData, which keeps any pago and replaces the view state. Besides
 * BaseViewModel's state, the steps read and write plain fields here directly (date, calendar, the
 * snackbar flags, pago, selectedItems, paymentResponse), and nothing observes them. The credential
 * collector started in init runs for the whole life of the view model.
 */
package com.cydavia.syger_mobile.ui.main.fragments.add_payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cydavia.syger_mobile.api.network_responses.PagosResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.models.ConceptoPagos
import com.cydavia.syger_mobile.repository.AddPaymentRepository.AddPaymentRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentViewState
import com.cydavia.syger_mobile.util.StateEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shared by the three add-payment steps (activity scope): step two sets selectedItems, steps one
 * and three read them. The stored credentials are copied into LiveData as soon as they are read,
 * so step three can take their values without observing.
 */
@HiltViewModel
class AddPaymentFragmentViewModel @Inject constructor(
    private val addPaymentRepository: AddPaymentRepositoryImpl,
    authDataStore: AuthDataStoreImpl
) : BaseViewModel<AddPaymentViewState>() {

    /**
     * Plain fields that keep their values while the steps' views are recreated, since the view
     * model outlives them.
     */
    var date: Long = 0
    var calendar: Calendar? = null
    var snackbarWasSelected: Boolean = false
    var snackbarWasShowed: Boolean = false
    /**
     * Set by handleNewData whenever a reply carries pago; step two builds its checkboxes from it
     * and writes the selection into its concepts.
     */
    var pago: PagosResponse? = null
    /**
     * Set by step two when the user continues.
     */
    var selectedItems: ArrayList<ConceptoPagos>? = null

    /**
     * Empty until setPaymentResponse is called.
     */
    private var _paymentResponse: String = ""
    val paymentResponse: String
        get() = _paymentResponse

    /**
     * These have no value until the first stored preferences are read.
     */
    private val _username = MutableLiveData<String>()
    private val _password = MutableLiveData<String>()
    private val _id = MutableLiveData<Int>()
    private val _idEmpresa = MutableLiveData<Int>()
    val username: LiveData<String> get() = _username
    val password: LiveData<String> get() = _password
    val id: LiveData<Int> get() = _id
    val idEmpresa: LiveData<Int> get() = _idEmpresa

    init {
        viewModelScope.launch {
            // Collection goes on until viewModelScope is cancelled, so later stored changes are
            // copied too.
            authDataStore.authPreferencesFlow.collect { authPrefs ->
                _username.value = authPrefs.username
                _password.value = authPrefs.password
                _id.value = authPrefs.id
                _idEmpresa.value = authPrefs.idEmpresa
            }
        }
    }

    fun setPaymentResponse(response: String) {
        _paymentResponse = response
    }

    /**
     * Each reply replaces the view state, so a reply is handled once; the loaded data is also kept
     * in pago.
     */
    override fun handleNewData(data: AddPaymentViewState) {
        // A reply without pago, such as a save reply, keeps the earlier value.
        data.pago?.let { pago = it }
        // The state is replaced, not merged, so the view state's pago becomes null after such a
        // reply even though the field keeps it.
        setViewState(data)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // launchJob drops the event while another with the same name is active.
        launchJob(
            stateEvent,
            when (stateEvent) {
                is AddPaymentStateEvent.GetPaymentsData ->
                    addPaymentRepository.getPaymentsData(stateEvent)
                is AddPaymentStateEvent.AttemptPassToFragmentTwoEvent ->
                    addPaymentRepository.attemptPassToFragmentTwo(
                        stateEvent, stateEvent.fecha, stateEvent.folio, stateEvent.monto, stateEvent.monedero
                    )
                is AddPaymentStateEvent.AttemptPassToFragmentThree ->
                    addPaymentRepository.attemptPassToFragmentThree(
                        stateEvent, stateEvent.saldoRestant, stateEvent.listaConceptoPagos
                    )
                is AddPaymentStateEvent.SavePayment ->
                    addPaymentRepository.savePayment(stateEvent, stateEvent.agregarPago)
                is AddPaymentStateEvent.SavePaymentImage ->
                    addPaymentRepository.savePaymentImage(stateEvent, stateEvent.imagenComprobante)
                else -> emitInvalidStateEvent(stateEvent)
            }
        )
    }

    override fun initNewViewState() = AddPaymentViewState()

    override fun onCleared() {
        super.onCleared()
        // Along with cancelling the jobs, this clears BaseViewModel's maps and hides the progress
        // bar.
        cancelActiveJobs()
    }
}
