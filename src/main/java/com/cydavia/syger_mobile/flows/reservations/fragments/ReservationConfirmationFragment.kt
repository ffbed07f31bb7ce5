/*
 * Shows the last step of a new reservation and either confirms it or abandons it, returning the
 * user to the home screen. The screen reads its texts and sends the confirmation through the
 * NewReservationViewModel it shares with the activity. It then reacts to that model's progress,
 * error, action and auth streams. Progress and error display go to the host activity through
 * UICommunicationListener, which is held only between onAttach and onDetach. The confirm button
 * stays disabled from the tap until an error event arrives or the success action navigates away.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentReservationConfirmationBinding
import com.cydavia.syger_mobile.flows.reservations.actions.NewReservationsActions
import com.cydavia.syger_mobile.flows.reservations.viewmodels.NewReservationViewModel
import com.cydavia.syger_mobile.ui.UICommunicationListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ReservationConfirmationFragment : Hilt_ReservationConfirmationFragment() {

    /**
     * Scoped to the activity, so values set earlier in the reservation flow, such as spaceName,
     * spaceDate and spaceHour, are readable here.
     */
    private val viewModel: NewReservationViewModel by activityViewModels()

    /**
     * Inflated on first access and then reused, so every onCreateView call on this instance
     * returns the same root view.
     */
    private val binding: FragmentReservationConfirmationBinding by lazy {
        FragmentReservationConfirmationBinding.inflate(layoutInflater)
    }

    private var uiCommunicationListener: UICommunicationListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        bindViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null when the host does not implement the listener, and every use
        // goes through ?. so progress and errors are then not shown.
        uiCommunicationListener = context as? UICommunicationListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity after detaching.
        uiCommunicationListener = null
    }

    private fun bindViewModel() {
        viewModel.progressEvent.observe(viewLifecycleOwner) {
            uiCommunicationListener?.displayProgressBar(it)
        }
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            // Re-enables the button that the confirm click disabled, so the user can retry after a
            // failure.
            binding.btnConfirmReservation.isEnabled = true
            uiCommunicationListener?.displayErrorMessage(it)
        }
        viewModel.actions.observe(viewLifecycleOwner, ::handleActions)
        // Each auth value is passed straight back into the view model through setAuth.
        viewModel.auth.observe(viewLifecycleOwner) {
            viewModel.setAuth(it)
        }
    }

    private fun handleActions(action: NewReservationsActions) {
        // Only FinishWithSuccess is handled; any other action is ignored here.
        if (action == NewReservationsActions.FinishWithSuccess) {
            // Pops the back stack up to and including nav_reservationsFragment, so Back from home
            // does not reopen the reservation flow, and single-top avoids stacking a second home
            // screen.
            findNavController().navigate(
                MainNavGraphDirections.actionGlobalNavHomeFragment(),
                NavOptions.Builder()
                    .setPopUpTo(R.id.nav_reservationsFragment, true)
                    .setLaunchSingleTop(true).build()
            )
        }
    }

    private fun initViews() {
        binding.textViewTitle.text = viewModel.spaceName
        binding.textViewDate.text = viewModel.spaceDate
        // For example, a spaceHour of 10:00 shows as "Horario: 10:00".
        binding.textViewHour.text = "Horario: ${viewModel.spaceHour}"

        binding.btnConfirmReservation.setOnClickListener {
            // Disabled before the request so repeated taps cannot submit the reservation twice;
            // only an error event turns it back on.
            binding.btnConfirmReservation.isEnabled = false
            viewModel.confirmReservation()
        }

        // Cancelling uses the same navigation and back-stack pop as a successful confirmation.
        binding.buttonCancel.setOnClickListener {
            findNavController().navigate(
                MainNavGraphDirections.actionGlobalNavHomeFragment(),
                NavOptions.Builder()
                    .setPopUpTo(R.id.nav_reservationsFragment, true)
                    .setLaunchSingleTop(true).build()
            )
        }
    }
}
