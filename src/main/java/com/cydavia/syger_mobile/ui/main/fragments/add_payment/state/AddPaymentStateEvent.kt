/*
 * The events of the add-payment flow. Each kind returns a fixed eventName, so BaseViewModel runs
 * at most one of each kind at a time, and errorInfo gives that kind's error text. Only
 * GetPaymentsData, SavePayment and SavePaymentImage ask for the progress bar; the two step checks
 * do not.
 */
package com.cydavia.syger_mobile.ui.main.fragments.add_payment.state

import com.cydavia.syger_mobile.models.AgregarPago
import com.cydavia.syger_mobile.models.ConceptoPagos
import com.cydavia.syger_mobile.util.StateEvent
import java.util.ArrayList

sealed class AddPaymentStateEvent : StateEvent {

    /**
     * A class rather than an object, but every instance has the same name, so a repeat is dropped
     * while one is active.
     */
    class GetPaymentsData : AddPaymentStateEvent() {
        override fun errorInfo(): String = "Error obteniendo los datos de pago"

        override fun eventName(): String = "GetPaymentsData"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    /**
     * monto and monedero are the fields' formatted texts, e.g. "$1,250.00".
     */
    class AttemptPassToFragmentTwoEvent(
        val fecha: Long,
        val folio: String,
        val monto: String,
        val monedero: String
    ) : AddPaymentStateEvent() {
        override fun errorInfo(): String = "Revise los datos del pago"

        override fun eventName(): String = "AttemptPassToFragmentTwoEvent"

        override fun shouldDisplayProgressBar(): Boolean = false
    }

    /**
     * saldoRestant is step one's total less the checked concepts, and it may be negative.
     */
    class AttemptPassToFragmentThree(
        val saldoRestant: Float,
        val listaConceptoPagos: ArrayList<ConceptoPagos>
    ) : AddPaymentStateEvent() {
        override fun errorInfo(): String = "Revise los conceptos del pago"

        override fun eventName(): String = "AttemptPassToFragmentThree"

        override fun shouldDisplayProgressBar(): Boolean = false
    }

    class SavePayment(val agregarPago: AgregarPago) : AddPaymentStateEvent() {
        override fun errorInfo(): String = "Error al guardar el pago"

        override fun eventName(): String = "SavePayment"

        override fun shouldDisplayProgressBar(): Boolean = true
    }

    /**
     * imagenComprobante is the encoded voucher as text.
     */
    class SavePaymentImage(val imagenComprobante: String) : AddPaymentStateEvent() {
        override fun errorInfo(): String = "Error al guardar el comprobante"

        override fun eventName(): String = "SavePaymentImage"

        override fun shouldDisplayProgressBar(): Boolean = true
    }
}
