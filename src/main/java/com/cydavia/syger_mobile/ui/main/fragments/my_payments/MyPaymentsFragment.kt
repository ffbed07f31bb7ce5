/*
 * Shows the user's payments for a chosen year. On resume it either requests the year list or
 * rebuilds the spinner from years already held in the view model. When years arrive they are
 * mapped to spinner positions, and each selection requests that year's payments, which the
 * observer passes to the recycler adapter. Tapping a payment bundles it with the last received
 * payment methods and opens the bottom sheet dialog. The view-model flags spinnerWasFilled and
 * spinnerPositionSelected keep the spinner from being refilled or reset until onDestroy clears
 * them.
 */
package com.cydavia.syger_mobile.ui.main.fragments.my_payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentMyPaymentsBinding
import com.cydavia.syger_mobile.models.FormasPago
import com.cydavia.syger_mobile.models.Pago
import com.cydavia.syger_mobile.models.Year
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.adapter.MyPaymentsRecyclerAdapter
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.state.MyPaymentsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.state.MyPaymentsViewState
import com.cydavia.syger_mobile.ui.navigateHomeFragment
import com.cydavia.syger_mobile.util.printLogD
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.TreeMap

@AndroidEntryPoint(BaseMyPaymentsFragment::class)
class MyPaymentsFragment : Hilt_MyPaymentsFragment(), MyPaymentsRecyclerAdapter.Interaction {
    private var _binding: FragmentMyPaymentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var myPaymentsAdapter: MyPaymentsRecyclerAdapter
    /**
     * Assigned only when a view state carries payment methods; reading it earlier in
     * onItemSelected throws, and that method's catch logs the error.
     */
    private lateinit var paymentMethodList: Array<FormasPago>
    /**
     * Set when a payment is tapped and kept on this fragment instance, so a later onViewCreated on
     * the same instance reopens the bottom sheet with the same arguments.
     */
    private var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores a view state written by onSaveInstanceState under the same key; a missing or
        // null entry leaves the view model untouched.
        savedInstanceState?.let { inState ->
            (inState["com.cydavia.syger_mobile.ui.main.fragments.my_payments.state.MyPaymentsViewState"] as MyPaymentsViewState?)?.let { viewState ->
                viewModel.setViewState(viewState)

            }

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onCreate, or restoration silently finds nothing.
        outState.putParcelable(
            "com.cydavia.syger_mobile.ui.main.fragments.my_payments.state.MyPaymentsViewState",
            viewModel.viewState.value
        )
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMyPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        subscribeObservers()

        binding.spinnerMyPayments.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                //Almacenar el index del año seleccionado
                viewModel.spinnerPositionSelected = position

                // The position is a key into the map built by fillYearsOptions, so position 0
                // gives the last year of the received array.
                val map = viewModel.yearsList
                val year =
                    map?.get(position) ?: "1" // Colocando '1' como default en caso de que quede en null
                viewModel.setStateEvent(MyPaymentsStateEvent.GetListPayments(year))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Non-null only after a payment was tapped on this instance, so a recreated view goes
        // straight back to the details dialog.
        if (bundle != null) {
            val bottomSheet = MyPaymentsBottomSheetDialog()
            bottomSheet.arguments = bundle
            Navigation.findNavController(
                requireActivity(),
                R.id.main_fragment_container
            ).navigate(
                R.id.action_myPaymentsFragment_to_myPaymentsBottomSheetDialog,
                bundle
            )
        }
    }


    private fun initRecyclerView() {
        binding.rvMyPayments.apply {
            layoutManager = LinearLayoutManager(activity)
            // Passing this fragment as the Interaction routes row taps back to
            // onItemSelected(Pago).
            myPaymentsAdapter = MyPaymentsRecyclerAdapter(this@MyPaymentsFragment)
            adapter = myPaymentsAdapter

        }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner, { state ->
            state?.let { viewState ->

                viewState.years?.let { years ->
                    if (!viewModel.spinnerWasFilled) {
                        // With no years, only the empty-list layout is shown and the spinner and
                        // list are hidden.
                        if (years.isNotEmpty()) {
                            binding.layoutPaymentsEmptyList.visibility = View.GONE
                            binding.tvSeleccionarAnio.visibility = View.VISIBLE
                            binding.spinnerMyPayments.visibility = View.VISIBLE
                            binding.rvMyPayments.visibility = View.VISIBLE
                            // Must run before fillYearsSpinner, which reads yearsList with a
                            // non-null assertion.
                            fillYearsOptions(years)

                            fillYearsSpinner()
                            viewModel.spinnerWasFilled = true
                        } else {
                            binding.layoutPaymentsEmptyList.visibility = View.VISIBLE
                            binding.tvSeleccionarAnio.visibility = View.GONE
                            binding.spinnerMyPayments.visibility = View.GONE
                            binding.rvMyPayments.visibility = View.GONE
                        }
                    }

                }

                viewState.listaPagos?.let { paymentsList ->
                    showPaymentsList(paymentsList)
                }

                // Keeps the latest non-null method array for the bundle built in onItemSelected.
                viewState.paymentMethodList?.let {
                    paymentMethodList = it
                }
            }
        })

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner, { isLoading ->
            uiCommunicationListener.displayProgressBar(isLoading)
        })

        viewModel.stateMessage.observe(viewLifecycleOwner, { stateMessage ->
            stateMessage?.let {
                // A 401 response navigates home first; the response is still reported to the
                // listener afterwards.
                if (stateMessage.response.responseType == 401) {
                    navigateHomeFragment(R.id.nav_myPaymentsFragment)
                }
                uiCommunicationListener.onResponseReceived(
                    response = stateMessage.response,
                    stateMessageCallback = MyPaymentsStateMessageCallback(this)
                )
            }
        })
    }


    private fun showPaymentsList(pagos: ArrayList<Pago>) {
        // Hides the empty layout even when pagos is empty; the other views' visibility is set by
        // the years branch and onResume.
        binding.layoutPaymentsEmptyList.visibility = View.GONE
        myPaymentsAdapter.submitList(pagos)
        myPaymentsAdapter.notifyDataSetChanged()
    }

    private fun fillYearsSpinner() {
        // The map's values come out in ascending key order, so spinner index i shows the year
        // stored under key i.
        val arrayAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            viewModel.yearsList!!.values.toMutableList()
        )
        binding.spinnerMyPayments.adapter = arrayAdapter
    }

    private fun fillYearsOptions(yearlist: Array<Year>) {
        val optionsMap = TreeMap<Int, String>()

        // Keys count down from the end, e.g. years [a, b, c] give 2→a, 1→b, 0→c, so the spinner
        // lists c, b, a.
        for (counter in yearlist.indices) {
            optionsMap[yearlist.size - 1 - counter] = yearlist[counter].year
        }
        viewModel.yearsList = optionsMap
    }


    override fun onResume() {
        super.onResume()
        printLogD("MyPaymentsFragment", "onResume")
        //Para llenar el spinner al inicio o regresar a esta vista
        viewModel.yearsList?.let {
            printLogD("MyPaymentsFragment", "Lista años NO limpia")
            fillYearsSpinner()
            binding.tvSeleccionarAnio.visibility = View.VISIBLE
            binding.spinnerMyPayments.visibility = View.VISIBLE
            binding.rvMyPayments.visibility = View.VISIBLE
            // Restores the index stored by the spinner listener.
            binding.spinnerMyPayments.setSelection(viewModel.spinnerPositionSelected)
        } ?: run {
            printLogD("MyPaymentsFragment", "Lista años limpia")
            viewModel.setStateEvent(MyPaymentsStateEvent.GetListYears)
        }
    }

    override fun onItemSelected(payment: Pago) {
        try {
            val action = R.id.action_myPaymentsFragment_to_myPaymentsBottomSheetDialog
            // Navigates only when the current destination offers this action. Any exception,
            // including an unset paymentMethodList, is logged rather than thrown.
            if (isValidDestination(action)) {
                val bottomSheet = MyPaymentsBottomSheetDialog()
                bundle = bundleOf(
                    getString(R.string.key_pagos_details) to payment,
                    getString(R.string.key_pagos_formas_pago) to paymentMethodList
                )
                bottomSheet.arguments = bundle

                findNavController()
                    .navigate(action, bundle)
            }
        } catch (e: Exception) {
            printLogD("MyPaymentsFragment", e.toString())
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter, which holds this fragment as its Interaction, before the binding
        // is dropped.
        binding.rvMyPayments.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        printLogD("MyPaymentsFragment", "onDestroy...")
        super.onDestroy()
        /*Para limpiar el spinner y la pantalla cuadno volvamos a esta vista*/
        viewModel.years = null
        viewModel.yearsList = null
        viewModel.spinnerPositionSelected = 0
        viewModel.spinnerWasFilled = false
    }

    /**
     * Returns false when the current destination has no action with this id, and throws if the controller
     * has no current destination.
     */
    private fun isValidDestination(destination: Int): Boolean =
        Navigation.findNavController(
            requireActivity(),
            R.id.main_fragment_container
        ).currentDestination!!.getAction(destination) != null

}
