/*
 * Runs the first step of adding a payment: it shows the payment form, checks the amount the user
 * typed, and moves on to the second step. Typed amounts go to the view model in an attempt event.
 * The view model answers with a state message, and the success message opens a confirmation
 * dialog. Confirming that dialog packs the form into PagoArgs1 and navigates to the next fragment.
 * Payment methods and the purse balance come from the observed PagosResponse. The view model also
 * keeps the picked date, calendar and purse-snackbar flags, so they survive view recreation until
 * onDestroy resets them.
 */
package com.cydavia.syger_mobile.ui.main.fragments.add_payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.datetime.datePicker
import com.google.android.material.snackbar.Snackbar
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.api.network_responses.PagosResponse
import com.cydavia.syger_mobile.databinding.FragmentAddPaymentOneBinding
import com.cydavia.syger_mobile.databinding.LayoutAmountConfirmationBinding
import com.cydavia.syger_mobile.models.FormasPago
import com.cydavia.syger_mobile.models.PagoArgs1
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentViewState
import com.cydavia.syger_mobile.ui.navigateHomeFragment
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.MoneyTextWatcher
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.ToSimpleString
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.VariablesGlobales
import com.cydavia.syger_mobile.util.printLogD
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import timber.log.Timber

/**
 * Hilt injects this fragment, and the base class supplies viewModel and uiCommunicationListener,
 * which every method below depends on.
 */
@AndroidEntryPoint(BaseAddPaymentFragment::class)
class AddPaymentFragmentOne : Hilt_AddPaymentFragmentOne() {

    /**
     * Non-null only between onCreateView and onDestroyView, so binding throws if it is read
     * outside that window, for example from a callback that fires late.
     */
    private var _binding: FragmentAddPaymentOneBinding? = null
    private val binding get() = _binding!!

    /**
     * Set each time the amount dialog is built and cleared in onDestroyView.
     */
    private var _bindingAmountConfirmation: LayoutAmountConfirmationBinding? = null
    private val bindingAmountConfirmation get() = _bindingAmountConfirmation!!
    private var mSnackBar: Snackbar? = null
    /**
     * Spinner position of the chosen payment method, also used to restore the selection when
     * fillFields rebuilds the adapter.
     */
    var positionSelected = 0
    /**
     * Stays null until the spinner reports a selection, and the confirm button then falls back to
     * positionSelected + 1.
     */
    private var selectedFormaPagoId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //restore state after process rebirth
        savedInstanceState?.let { inState ->
            (inState["com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentViewState"] as AddPaymentViewState?)?.let { viewState ->
                viewModel.setViewState(viewState)
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentViewState", viewModel.viewState.value)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddPaymentOneBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeObservers()
        setCurrencyFormat()
        // The date is only defaulted to today when none is stored, so a date picked before the
        // view was recreated is kept.
        if (viewModel.date == 0L || viewModel.calendar == null){
            setCurrentDate()
        }
        fechaSeleccionada()
        binding.btnContinueToSecondFragment.setOnClickListener {
            passToNextFragment()
        }

        binding.textInputEditTextMonedero.setOnClickListener {
            // Tapping a filled purse field removes the purse amount: the flag is cleared, the
            // snackbar is offered again, and the amount field gets its wider weight back.
            if (
                !binding.textInputEditTextMonedero.text.isNullOrEmpty()
            ) {
                viewModel.snackbarWasSelected = false
                showSnackBar(viewModel.pago)
                binding.textInputEditTextMonedero.setText(null)
                resizeAmountField()
            }
        }
    }

    private fun subscribeObservers() {
        // Each PagosResponse that arrives refills the form through setFields, and a null pago is
        // ignored.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState?.pago?.let(::setFields)
        }
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }

        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                // A 401 sends the user back home, but the message still falls through to the
                // checks below.
                if (it.response.responseType == 401) {
                    this.navigateHomeFragment(R.id.nav_addPaymentFragmentOne)
                }
                // The view model uses this exact text to signal that the attempt event passed its
                // checks. It is handled here and cleared instead of being shown, and every other
                // message goes to the shared UI listener.
                if (it.response.message == "Can navigate to fragment two") {
                    if (isValidAmount()) {
                        // Passes null for an empty field so the dialog shows only the lines that
                        // were filled, for example monto "$100.00" with an empty purse calls
                        // showAmountDialog("$100.00", null).
                        if (
                            binding.textInputEditTextMonedero.text.toString() == "" ||
                            binding.textInputEditTextMonto.text.toString() == ""
                        ) {
                            if (binding.textInputEditTextMonto.text.toString() != "") {
                                showAmountDialog(binding.textInputEditTextMonto.text.toString(), null)
                            } else {
                                showAmountDialog(null, binding.textInputEditTextMonedero.text.toString())
                            }
                        } else {
                            showAmountDialog(
                                binding.textInputEditTextMonto.text.toString(),
                                binding.textInputEditTextMonedero.text.toString()
                            )
                        }
                    } else{
                        showErrorDialog("Digite un monto más grande")
                    }
                    viewModel.clearStateMessage()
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

    /**
     * Shows an info dialog through the same listener as server messages, so clearing works the
     * same way.
     */
    private fun showErrorDialog(message: String){
        uiCommunicationListener.onResponseReceived(
            response = Response(
                message = message,
                uiComponentType = UIComponentType.Dialog(),
                messageType = MessageType.Info()
            ),
            stateMessageCallback = object : StateMessageCallback {
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                }
            }
        )
    }
    /**
     * Adds the typed amount and purse, after removing "$" and ",", then subtracts monto × quantity
     * for each selected item and requires the result to be zero or more. For example, "$1,200.00"
     * + "$50.00" = 1250, minus 2 × 500 leaves 250, so it returns true.
     */
    private fun isValidAmount(): Boolean {
        val newMonto: Float
        if (
            binding.textInputEditTextMonedero.text.toString() != "" &&
            binding.textInputEditTextMonto.text.toString() != ""
        ) {
            val amount = binding.textInputEditTextMonto.text.toString()
                .replace("$", "").replace(",", "").toFloat()
            val purse = binding.textInputEditTextMonedero.text.toString()
                .replace("$", "").replace(",", "").toFloat()
            newMonto = amount + purse
        } else {
            newMonto = if (binding.textInputEditTextMonto.text.toString() != "") {
                binding.textInputEditTextMonto.text.toString()
                    .replace("$", "").replace(",", "").toFloat()
            } else {
                binding.textInputEditTextMonedero.text.toString()
                    .replace("$", "").replace(",", "").toFloat()
            }
        }
        printLogD("AddPaymentFragment", "NewMonto 1 = $newMonto")
        var total = newMonto
        // With no selected items the total is just the typed sum, which is never negative for the
        // values this formatting accepts.
        viewModel.selectedItems?.forEach {
            total -= (it.monto.toFloat() * it.quantity)
        }
        printLogD("AddPaymentFragment", "NewMonto 2 = $total")
        return total >= 0
    }

    /**
     * Stores the debt folio in VariablesGlobales for other screens. The form is only made visible
     * when at least one payment method exists, and otherwise the user is told to contact the
     * administrator.
     */
    private fun setFields(pago: PagosResponse) {
        VariablesGlobales.validaFolio = pago.adeudo.folio.toString()
        if (pago.formas_pago.isNotEmpty()) {
            val constraintLayout = binding.constraintLayoutAddPayment
            constraintLayout.visibility = View.VISIBLE
            fillFields(pago)
        } else {
            uiCommunicationListener.onResponseReceived(
                response = Response(
                    message = "Contacte al administrador para que indique las formas de pago en la aplicación",
                    uiComponentType = UIComponentType.Dialog(),
                    messageType = MessageType.Info()
                ),
                stateMessageCallback = object : StateMessageCallback {
                    override fun removeMessageFromStack() {
                        viewModel.clearStateMessage()
                    }
                }
            )
        }
    }

    /**
     * The layout is inflated with attachToRoot false, and the dialog uses noAutoDismiss, so only
     * the two button listeners below close it.
     */
    private fun showAmountDialog(amount: String?, purse: String?) {
        _bindingAmountConfirmation = LayoutAmountConfirmationBinding.inflate(
            LayoutInflater.from(requireContext()),
            requireActivity().findViewById(R.id.container_amount_confirmation),
            false
        )
        val dialog = MaterialDialog(requireActivity())
            .noAutoDismiss()
            .customView(R.layout.layout_amount_confirmation, view = bindingAmountConfirmation.root)
        var saldoTotal: Float? = null
        // With both values, the numeric sum is formatted into saldo_total. With one value, that
        // field's own text goes into saldo_total_final unchanged.
        if (amount != null && purse != null){
            val letAmount: Float = amount
                .replace("$", "")
                .replace(",", "").toFloat()
            val letPurse = purse
                .replace("$", "")
                .replace(",", "").toFloat()
            saldoTotal = letAmount + letPurse
                bindingAmountConfirmation.tvMontoIngresado.visibility = View.VISIBLE
                bindingAmountConfirmation.tvMonederoIngresado.visibility = View.VISIBLE
                bindingAmountConfirmation.tvMontoIngresado.text =
                    getString(R.string.monto_ingresado, amount)
                bindingAmountConfirmation.tvMonederoIngresado.text =
                    getString(R.string.monedero_ingresado, purse)
            bindingAmountConfirmation.tvTotalIngresado.text =
                getString(R.string.saldo_total, saldoTotal)

        } else if (amount != null){
            val letAmount: Float = amount
                .replace("$", "")
                .replace(",", "").toFloat()
            saldoTotal = letAmount
            bindingAmountConfirmation.tvMontoIngresado.visibility = View.VISIBLE
            bindingAmountConfirmation.tvMontoIngresado.text =
                getString(R.string.monto_ingresado, amount)
            bindingAmountConfirmation.tvTotalIngresado.text =
                getString(R.string.saldo_total_final, amount)
        }
        else if (purse != null) {
            val letPurse = purse
                .replace("$", "")
                .replace(",", "").toFloat()
            saldoTotal = letPurse
            bindingAmountConfirmation.tvMonederoIngresado.visibility = View.VISIBLE
            bindingAmountConfirmation.tvMonederoIngresado.text =
                getString(R.string.monedero_ingresado, purse)
            bindingAmountConfirmation.tvTotalIngresado.text =
                getString(R.string.saldo_total_final, purse)
        }


        // Dismisses first, then builds the arguments. calendar!! relies on onViewCreated or the
        // date picker having set it, and saldoTotal!! relies on at least one field being non-null.
        bindingAmountConfirmation.positiveButtonLayoutAmount.setOnClickListener {
            dialog.dismiss()
            // The id of the payment method shown at the selected spinner position is sent.
            val args = PagoArgs1(
                viewModel.calendar!!,
                binding.textInputEditTextFolio.text.toString(),
                binding.textInputEditTextMonto.text.toString(),
                binding.textInputEditTextMonedero.text.toString(),
                (selectedFormaPagoId ?: (positionSelected + 1)).toString(),
                binding.textInputEditTexObservaciones.text.toString(),
                saldoTotal!!
            )
            // The second fragment must read the arguments under this same string key.
            val bundle = bundleOf(getString(R.string.key_pago_args_1) to args)
            Navigation.findNavController(requireActivity(), R.id.main_fragment_container)
                .navigate(
                    R.id.action_addPaymentFragmentOne_to_addPaymentFragmentTwo,
                    bundle
                )
        }
        bindingAmountConfirmation.negativeButtonLayoutAmount.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The purse snackbar is offered only once per view-model lifetime. Later calls just restore
     * the purse field from snackbarWasSelected, using the same two-decimal text.
     */
    private fun fillFields(pago: PagosResponse) {
        if (!viewModel.snackbarWasShowed) {
            showSnackBar(pago)
        } else {
            if (viewModel.snackbarWasSelected) {
                // Uses the same two-decimal text as the snackbar action, so a restored purse
                // value reads the same as a freshly added one.
                binding.textInputEditTextMonedero.setText(
                    String.format(Locale.US, "%.2f", pago.monedero[0].monto.toFloat())
                )
            } else {
                binding.textInputEditTextMonedero.setText(null)
            }
        }
        // A TreeMap orders the spinner entries by ascending id rather than server order, so ids 7,
        // 1, 3 appear as 1, 3, 7.
        val map = fillMenuOptions(pago.formas_pago)
        if (binding.spinnerFormaPago != null) { // Hay que verificar que el spinner sea diferente a null
            val adapter =
                ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    map.values.toMutableList()
                )
            binding.spinnerFormaPago.adapter = adapter // setear el adapter

            // Restores the previous choice, because a new adapter would otherwise start at
            // position 0.
            binding.spinnerFormaPago.setSelection(positionSelected)
        }
        binding.spinnerFormaPago.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Timber.d("ID FORMA DE PAGO SELECCIONADA: ${position + 1}")
                Timber.d("DESCRIPCION FORMA DE PAGO SELECCIONADA: ${map[position + 1]}")
                positionSelected = position
                // Position is mapped back to an id through the sorted key order. With ids 1, 3 and
                // 7, position 1 gives id 3, and an out-of-range position gives null.
                selectedFormaPagoId = map.keys.elementAtOrNull(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Only the first purse entry is read, and only a positive balance offers the snackbar. The
     * shown flag is set even if the user never taps Agregar.
     */
    private fun showSnackBar(pago: PagosResponse?) {
        if (
            pago != null && pago.monedero[0].monto.toFloat() > 0F
        ) {
            mSnackBar = Snackbar.make(
                binding.btnContinueToSecondFragment,
                "Monedero: " + pago.monedero[0].monto,
                Snackbar.LENGTH_LONG
            ).setAction("Agregar") {
                viewModel.snackbarWasSelected = true
                resizeAmountField()
                binding.textInputLayoutMonedero.visibility = View.VISIBLE
                // Locale.US keeps a dot as the decimal separator regardless of device locale, so
                // 150.5 becomes "150.50".
                binding.textInputEditTextMonedero
                    .setText(String.format(Locale.US, "%.2f", pago.monedero[0].monto.toFloat()))
            }
            mSnackBar?.show()
            viewModel.snackbarWasShowed = true
        }
    }

    private fun resizeAmountField() {
        // Width 0 lets the weight decide the size inside the LinearLayout: weight 1 while the
        // purse field is in use, and weight 2 otherwise.
        val params = if (viewModel.snackbarWasSelected) {
            LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
            )
        } else {
            LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 2f
            )
        }
        binding.textInputLayoutMonto.layoutParams = params
    }

    /**
     * A duplicate id keeps the last description, because later entries overwrite earlier ones.
     */
    private fun fillMenuOptions(menu: Array<FormasPago>): TreeMap<Int, String> {
        val mapMenu = TreeMap<Int, String>()
        for (option in menu) {
            mapMenu[option.id.toInt()] = option.descripcion
        }
        return mapMenu
    }

    /**
     * Both money fields get a MoneyTextWatcher, and the parsing in this class strips "$" and ","
     * from their text before toFloat.
     */
    private fun setCurrencyFormat() {
        binding.textInputEditTextMonto.addTextChangedListener(
            MoneyTextWatcher(
                binding.textInputEditTextMonto
            )
        )
        binding.textInputEditTextMonedero.addTextChangedListener(
            MoneyTextWatcher(
                binding.textInputEditTextMonedero
            )
        )
    }

    /**
     * Sets the field text, the millisecond date and the calendar together, because the attempt
     * event reads date and PagoArgs1 reads calendar.
     */
    private fun setCurrentDate() {
        binding.textInputEditTextDeposito.setText(ToSimpleString.convert(Date()))
        viewModel.date = Date().time
        viewModel.calendar = Calendar.getInstance()
    }

    private fun fechaSeleccionada() {
        binding.textInputEditTextDeposito.setOnClickListener {
            // Rebuilt on each click so the maximum selectable date is always the moment the picker
            // opens.
            val calendar = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
            // the current date is the latest date that can be picked
            val dialog = MaterialDialog(requireActivity())
                .datePicker(maxDate = calendar) { _, datetime ->
                    binding.textInputEditTextDeposito.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            android.R.color.black
                        )
                    )
                    // The millisecond value and the Calendar are stored together so that the event
                    // and the confirmation arguments agree.
                    binding.textInputEditTextDeposito.setText(ToSimpleString.convert(datetime.time))
                    viewModel.date = datetime.timeInMillis
                    viewModel.calendar = datetime
                }
            dialog.negativeButton(click = { it.dismiss() })
            dialog.show()
        }
    }

    /**
     * Sends the raw field text for validation, and the outcome arrives as a state message in
     * subscribeObservers.
     */
    private fun passToNextFragment() {
        viewModel.setStateEvent(
            AddPaymentStateEvent.AttemptPassToFragmentTwoEvent(
                viewModel.date,
                binding.textInputEditTextFolio.text.toString(),
                binding.textInputEditTextMonto.text.toString(),
                binding.textInputEditTextMonedero.text.toString()
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Restores purse UI state on each resume, and offers the snackbar again if the purse was
        // not added and pago is already loaded.
        if (viewModel.snackbarWasSelected) {
            binding.textInputLayoutMonedero.visibility = View.VISIBLE
        } else {
            showSnackBar(viewModel.pago)
        }
        resizeAmountField()
        // Payment data is requested again on each resume, which in turn refills the fields through
        // the observer.
        viewModel.setStateEvent(AddPaymentStateEvent.GetPaymentsData())
        // Shows the stored date again, since the field text is not kept by the view model.
        if (viewModel.date > 0) {
            binding.textInputEditTextDeposito.setText(ToSimpleString.convert(Date(viewModel.date)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone so the fragment, which may outlive its view,
        // does not hold them.
        _binding = null
        _bindingAmountConfirmation = null
        mSnackBar?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the global folio and every view-model field this fragment uses, so that the next
        // visit starts with a blank form and a fresh snackbar offer.
        VariablesGlobales.validaFolio = ""
        mSnackBar?.dismiss()
        viewModel.snackbarWasShowed = false
        viewModel.snackbarWasSelected = false
        viewModel.date = 0
        viewModel.calendar = null
        viewModel.pago = null
        viewModel.selectedItems = null
    }
}
