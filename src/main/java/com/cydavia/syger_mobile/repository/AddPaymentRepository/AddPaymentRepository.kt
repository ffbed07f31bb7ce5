/*
 * Declares the add-payment operations, each emitting DataState for AddPaymentViewState. It also
 * adds extension helpers on AddPaymentRepositoryImpl that make the raw service calls behind them.
 */
package com.cydavia.syger_mobile.repository.AddPaymentRepository

import com.cydavia.syger_mobile.api.network_responses.PagosResponse
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.models.AgregarPago
import com.cydavia.syger_mobile.models.ConceptoPagos
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface AddPaymentRepository {
    fun getPaymentsData(stateEvent: StateEvent): Flow<DataState<AddPaymentViewState>>

    /**
     * Takes the first form's date, folio, amount and purse values; the emitted state may be null.
     */
    fun attemptPassToFragmentTwo(
        stateEvent: StateEvent,
        fecha: Long,
        folio: String,
        monto: String,
        monedero: String
    ): Flow<DataState<AddPaymentViewState?>>

    /**
     * Takes the remaining balance and the chosen concepts; the emitted state may be null.
     */
    fun attemptPassToFragmentThree(
        stateEvent: StateEvent,
        saldoRestant: Float,
        listaConceptoPagos: ArrayList<ConceptoPagos>
    ): Flow<DataState<AddPaymentViewState?>>

    fun savePayment(stateEvent: StateEvent, agregarPago: AgregarPago): Flow<DataState<AddPaymentViewState>>

    fun savePaymentImage(stateEvent: StateEvent, imagenComprobante: String): Flow<DataState<AddPaymentViewState>>
}

/** pagos.php accion "datos_pago": payment methods, purse, debt folio and payable concepts. */
suspend fun AddPaymentRepositoryImpl.paymentsApiResult(authData: AuthPrefs): PagosResponse =
    sygerMainService.getPagos(authData.username, authData.password, "datos_pago")

/**
 * Posts the whole AgregarPago and returns the raw ResponseBody unparsed, so the caller must read
 * and close it.
 */
suspend fun AddPaymentRepositoryImpl.savePaymentApiResult(agregarPago: AgregarPago): ResponseBody =
    sygerMainService.addNewPayment(agregarPago)

/**
 * Sends the receipt image as one string and returns the server's plain text answer.
 */
suspend fun AddPaymentRepositoryImpl.savePaymentImageApiResult(imagenComprobante: String): String =
    sygerMainService.savePaymentImage(imagenComprobante)
