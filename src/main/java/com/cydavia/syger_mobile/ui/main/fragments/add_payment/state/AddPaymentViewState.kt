package com.cydavia.syger_mobile.ui.main.fragments.add_payment.state

import android.os.Parcelable
import com.cydavia.syger_mobile.api.network_responses.PagosResponse
import com.cydavia.syger_mobile.models.ConceptoPagos
import java.util.ArrayList
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import okhttp3.ResponseBody

/**
 * pago: the data step one loads; respuestaPago: the unread reply of agrega_pago.php (not
 * Parcelable, so it can only be kept while it is null); respuestaComprobantePago: the reply of
 * carga_recibo.php.
 */
@Parcelize
class AddPaymentViewState(
    var pago: PagosResponse? = null,
    var respuestaPago: @RawValue ResponseBody? = null,
    var respuestaComprobantePago: String? = null
) : Parcelable {

    /**
     * Step one's fields. Amounts are the formatted texts of the money fields, e.g. "$1,250.00".
     */
    class FragmentOneFields(
        private val fecha: Long,
        private val folio: String,
        private val monto: String,
        private val monedero: String
    ) {
        fun isValidForNextPage(): String {
            if (fecha <= 0L) return FillFieldsError.mustSelectDate()
            if (folio.isBlank()) return FillFieldsError.mustFillFolio()
            if (monto.isBlank() && monedero.isBlank()) return FillFieldsError.mustFillAmount()
            val total = amount(monto) + amount(monedero)
            if (total <= 0F) return FillFieldsError.amountMustBePositive()
            return FillFieldsError.none()
        }

        private fun amount(text: String): Float =
            text.replace("$", "").replace(",", "").toFloatOrNull() ?: 0F

        class FillFieldsError {
            companion object {
                fun mustSelectDate(): String = "Seleccione la fecha del depósito"
                fun mustFillFolio(): String = "Ingrese el folio del depósito"
                fun mustFillAmount(): String = "Ingrese el monto del depósito"
                fun amountMustBePositive(): String = "El monto debe ser mayor a cero"
                fun none(): String = "None"
            }
        }
    }

    /**
     * Step two's choice: at least one concept, and concepts that the entered total covers.
     */
    class FragmentTwoFields(
        private val saldoRestant: Float,
        private val listaConceptoPagos: ArrayList<ConceptoPagos>
    ) {
        fun isValidForNextPage(): String {
            if (listaConceptoPagos.isEmpty()) return SelectConceptError.mustSelectConcept()
            if (saldoRestant < 0F) return SelectConceptError.amountNotEnough()
            return SelectConceptError.none()
        }

        class SelectConceptError {
            companion object {
                fun mustSelectConcept(): String = "Seleccione al menos un concepto"
                fun amountNotEnough(): String = "El monto no cubre los conceptos seleccionados"
                fun none(): String = "None"
            }
        }
    }
}
