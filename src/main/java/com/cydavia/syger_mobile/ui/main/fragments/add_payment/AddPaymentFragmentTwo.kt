/*
 * Builds one CheckBox for each concept in the shared view model's pago, and every toggle writes
 * seleccionado into that concept object and refreshes the remaining balance. The continue button
 * stores the checked concepts in the view model and sends AttemptPassToFragmentThree. The reply
 * comes back as a state message: VALID_NAVIGATE_FRAGMENT_THREE leads to step three with PagoArgs2
 * and ListaPagos, and any other message goes to UICommunicationListener, which clears it through
 * the callback. The selection lives in the concept objects, so a recreated view shows the same
 * checks.
 */
package com.cydavia.syger_mobile.ui.main.fragments.add_payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cydavia.syger_mobile.databinding.FragmentAddPaymentTwoBinding
import com.cydavia.syger_mobile.models.ConceptoPagos
import com.cydavia.syger_mobile.models.ListaPagos
import com.cydavia.syger_mobile.models.PagoArgs2
import com.cydavia.syger_mobile.repository.AddPaymentRepository.AddPaymentRepositoryImpl
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentStateEvent
import com.cydavia.syger_mobile.util.StateMessageCallback
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale

/**
 * Step two: the concepts the payment covers, chosen from those step one loaded, with what is left
 * of the entered total.
 */
@AndroidEntryPoint(BaseAddPaymentFragment::class)
class AddPaymentFragmentTwo : Hilt_AddPaymentFragmentTwo() {

    private var _binding: FragmentAddPaymentTwoBinding? = null
    /**
     * It throws if used outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * keyPagoArgs1 carries step one's total, which saldoRestante starts from.
     */
    private val args: AddPaymentFragmentTwoArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddPaymentTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeObservers()
        fillConcepts()
        showSaldoRestante()
        binding.btnContinueToThirdFragment.avoidDoubleClick {
            viewModel.selectedItems = selectedConcepts()
            viewModel.setStateEvent(
                AddPaymentStateEvent.AttemptPassToFragmentThree(saldoRestante(), selectedConcepts())
            )
        }
    }

    private fun subscribeObservers() {
        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                // The reply is recognized by its message text alone.
                if (it.response.message == AddPaymentRepositoryImpl.VALID_NAVIGATE_FRAGMENT_THREE) {
                    // It is cleared before navigating; otherwise, when this view comes back, the
                    // observer would get the same message again and navigate a second time.
                    viewModel.clearStateMessage()
                    // The balance and the list are computed again at this moment from the current
                    // checks.
                    findNavController().navigate(
                        AddPaymentFragmentTwoDirections.actionAddPaymentFragmentTwoToAddPaymentFragmentThree(
                            PagoArgs2(args.keyPagoArgs1, saldoRestante()),
                            ListaPagos(selectedConcepts())
                        )
                    )
                } else {
                    uiCommunicationListener.onResponseReceived(
                        response = it.response,
                        stateMessageCallback = object : StateMessageCallback {
                            override fun removeMessageFromStack() {
                                viewModel.clearStateMessage()
                            }
                        }
                    )
                }
            }
        }
    }

    private fun fillConcepts() {
        // With no pago loaded, no checkboxes are built; e.g. a concept "Cuota" with monto 150
        // shows as "Cuota  $150".
        viewModel.pago?.conceptos.orEmpty().forEach { concepto ->
            binding.llConceptos.addView(CheckBox(requireContext()).apply {
                text = "${concepto.concepto}  $${concepto.monto}"
                isChecked = concepto.seleccionado
                setOnCheckedChangeListener { _, isChecked ->
                    concepto.seleccionado = isChecked
                    showSaldoRestante()
                }
            })
        }
    }

    /**
     * A new list on each call, empty when nothing is checked or pago is null.
     */
    private fun selectedConcepts(): ArrayList<ConceptoPagos> =
        ArrayList(viewModel.pago?.conceptos.orEmpty().filter { it.seleccionado })

    /** The total of step one less the chosen concepts. */
    private fun saldoRestante(): Float =
        args.keyPagoArgs1.total - selectedConcepts().sumOf { it.monto.toDouble() * it.quantity }.toFloat()

    private fun showSaldoRestante() {
        // E.g. a total of 1000 with concepts 150 × 2 and 300 × 1 checked gives 400, shown as
        // "Saldo restante: $400.00"; going over gives a negative value such as "$-50.00", and
        // Locale.US groups thousands as "$1,250.50".
        binding.tvSaldoRestante.text = String.format(Locale.US, "Saldo restante: $%,.2f", saldoRestante())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is released here.
        _binding = null
    }
}
