/*
 * Shows the checkout step of a new reservation: the cost, date and hour read from the
 * activity-scoped view model, a free-text observations field and a payment date picker. The
 * confirm button is toggled from two places, the observations watcher and the date picker
 * callback, and each checks the input the other one owns. Confirming hands the observations and
 * chosen date to the view model, then navigates to the payment screen. Progress and error events
 * from the view model are forwarded to the host activity when it implements
 * UICommunicationListener.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentReservationsCheckoutBinding
import com.cydavia.syger_mobile.flows.reservations.viewmodels.NewReservationViewModel
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.util.ToSimpleString
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(Fragment::class)
class ReservationsCheckoutFragment: Hilt_ReservationsCheckoutFragment() {

    /**
     * Scoped to the host activity, so the reservation data outlives this fragment and is shared
     * with any other fragment of that activity requesting the same type.
     */
    private val viewModel by activityViewModels<NewReservationViewModel>()
    private var uiCommunicationListener: UICommunicationListener? = null

    /**
     * Built on first access and kept for the whole fragment instance, so onCreateView returns the
     * same root each time instead of inflating with the inflater it is given.
     */
    private val binding: FragmentReservationsCheckoutBinding by lazy {
        FragmentReservationsCheckoutBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Stays empty until a date is picked, and while empty the watcher keeps confirm disabled.
     */
    var paymentDate = ""
    /**
     * Held so initViews can detach the previous watcher; because the binding survives view
     * recreation, watchers would otherwise pile up on the same EditText.
     */
    private var observacionesWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initViews()
        bindViewModel()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves this null, and progress and error
        // events are then silently dropped.
        uiCommunicationListener = try {
            context as UICommunicationListener
        } catch (e: ClassCastException) {
            null
        }
    }

    override fun onDetach() {
        super.onDetach()
        uiCommunicationListener = null
    }

    private fun initViews(){
        binding.textViewCosto.text = "Costo: ${viewModel.cost}"
        binding.textViewDate.text = "Resrevación: ${viewModel.spaceDate}"
        binding.textViewHour.text = "Horario: ${viewModel.spaceHour}"

        binding.btnConfirmReservation.setOnClickListener {
            // Navigation follows immediately, without waiting on any result from
            // continueWithPayment.
            viewModel.continueWithPayment(binding.editTextObservaciones.text.toString(),
                paymentDate)
            findNavController().navigate(ReservationsCheckoutFragmentDirections.actionReservationCheckoutFragmentToReservationPaymentFragment())
        }

        binding.buttonCancel.setOnClickListener {
            val action = MainNavGraphDirections.actionGlobalNavHomeFragment()
            // Pops back to and including nav_reservationsFragment, so Back from home does not
            // re-enter the reservation flow, and single-top avoids stacking a second home.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.nav_reservationsFragment, true)
                .setLaunchSingleTop(true)
                .build()
            findNavController().navigate(action, navOptions)
        }

        binding.constraintLayoutDatePicker.setOnClickListener {
            launchCalendar()
        }


        // Confirm is only enabled once both the observations and a payment date are set
        observacionesWatcher?.let { binding.editTextObservaciones.removeTextChangedListener(it) }
        observacionesWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: typing "a" before any date is picked leaves confirm disabled, and
                // picking a date later enables it through the picker callback.
                if (s.isNullOrEmpty()) {
                    binding.btnConfirmReservation.isEnabled = false
                } else {
                    binding.btnConfirmReservation.isEnabled =
                        !(s.isNullOrEmpty() || paymentDate.isEmpty())
                }

            }

            override fun afterTextChanged(s: Editable?) {}
        }.also { binding.editTextObservaciones.addTextChangedListener(it) }
    }

    private fun launchCalendar() {
        val myCalendar: Calendar = Calendar.getInstance()
        myCalendar.timeInMillis = System.currentTimeMillis()
        @Suppress("DEPRECATION")
        MaterialDialog(requireActivity())
            // Today is the latest date that can be picked
            .datePicker(maxDate = myCalendar) { _, dateTime ->
                binding.tvVisitDate.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        android.R.color.black
                    )
                )
                // The shown text and the paymentDate value sent to the view model come from two
                // different conversions of the same picked time.
                binding.tvVisitDate.text = ToSimpleString.convert(dateTime.time)

                Calendar.getInstance().time = dateTime.time

                paymentDate = ToSimpleString.convertSimpleDate(dateTime.time)
                // Mirror of the watcher check: the date has just been set, so only the
                // observations text decides.
                binding.btnConfirmReservation.isEnabled  = binding.editTextObservaciones.text.toString().isEmpty() == false
            }
            .negativeButton {
                it.dismiss()
            }.show()
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // even though the binding lives on.
        viewModel.progressEvent.observe(viewLifecycleOwner) {
            uiCommunicationListener?.displayProgressBar(it)
        }
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            uiCommunicationListener?.displayErrorMessage(it)
        }

        viewModel.auth.observe(viewLifecycleOwner){
            viewModel.setAuth(it)
        }

    }
}
