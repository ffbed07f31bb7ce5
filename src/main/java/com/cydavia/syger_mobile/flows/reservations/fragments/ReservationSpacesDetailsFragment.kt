/*
 * Shows one reservable space's detail screen, with a date picker, a list of selectable hours and a
 * list of existing reservations. When the view is created, it subscribes to the activity-scoped
 * view model and passes it the space id and name from the navigation arguments. Picking a date
 * asks the view model for that day's detail, which comes back as a ShowAvailableHours action that
 * refills both lists. Choosing an hour stores it in the view model and enables the reserve button;
 * the view model's later actions navigate to confirmation or checkout.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.cydavia.syger_mobile.databinding.FragmentReservationSpacesDetailsBinding
import com.cydavia.syger_mobile.flows.reservations.actions.NewReservationsActions
import com.cydavia.syger_mobile.flows.reservations.data.models.HorariosEspacio
import com.cydavia.syger_mobile.flows.reservations.data.models.ReservacionesEspacio
import com.cydavia.syger_mobile.flows.reservations.viewmodels.NewReservationViewModel
import com.cydavia.syger_mobile.flows.reservations.views.ReservationSpaceHoursItemView
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.util.ToSimpleString
import com.cydavia.syger_mobile.util.orZero
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint(Fragment::class)
class ReservationSpacesDetailsFragment : Hilt_ReservationSpacesDetailsFragment(), ReservationSpaceHoursItemView.ReservationSpaceHoursItemViewListener {

    private val args: ReservationSpacesDetailsFragmentArgs by navArgs()
    /**
     * Inflated once on first access and kept for the whole fragment instance, so every call to
     * onCreateView returns the same root view.
     */
    private val binding by lazy { FragmentReservationSpacesDetailsBinding.inflate(layoutInflater) }
    /**
     * Scoped to the hosting activity, so the space, date and hour set here stay in the same
     * instance that other fragments in that activity obtain.
     */
    private val viewModel: NewReservationViewModel by activityViewModels()
    /**
     * Null when the host context does not implement UICommunicationListener; progress and error
     * calls are then skipped silently.
     */
    private var uiCommunicationListener: UICommunicationListener? = null
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val groupAdapterReservation = GroupAdapter<GroupieViewHolder>()
    /**
     * Holds only the selectable hour items from the latest fillHours call, so that onHourSelected
     * can uncheck the others; reservation rows are never stored here.
     */
    var currentHours: List<ReservationSpaceHoursItemView>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        viewModel.setSpaceData(args.id, args.name)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Every resume disables reserving until an hour is tapped again, even if the view model
        // still holds an earlier hour.
        binding.btnReservar.isEnabled = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        uiCommunicationListener = context as? UICommunicationListener
    }

    override fun onDetach() {
        super.onDetach()
        uiCommunicationListener = null
    }

    private fun bindViewModel() {
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and are not stacked on re-creation.
        viewModel.progressEvent.observe(viewLifecycleOwner) {
            uiCommunicationListener?.displayProgressBar(it)
        }
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            uiCommunicationListener?.displaySimpleErrorDialog(it)
        }
        viewModel.actions.observe(viewLifecycleOwner) {
            handleActions(it)
        }
        viewModel.auth.observe(viewLifecycleOwner) {
            // Each auth value emitted by the view model is passed straight back into it through
            // setAuth.
            viewModel.setAuth(it)
        }
    }

    private fun initViews() {
        binding.apply {
            textViewTitle.text = args.name

            recyclerHours.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = groupAdapter
            }

            recyclerReservations.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = groupAdapterReservation
            }

            btnReservar.setOnClickListener {
                viewModel.reservationHourSet()
            }

            buttonCancel.setOnClickListener { findNavController().navigateUp() }

            constraintLayoutDatePicker.setOnClickListener {
                launchCalendar()
            }
        }
    }

    private fun launchCalendar() {
        val minDate = Calendar.getInstance()
        minDate.timeInMillis = System.currentTimeMillis()

        // Dates can be picked up to 90 days ahead
        val maxDate = Calendar.getInstance()
        // 90 days × 86,400,000 ms per day = 7,776,000,000 ms, added to the current time.
        maxDate.timeInMillis = (System.currentTimeMillis() + 7776000000)

        val dialog = MaterialDialog(requireActivity()).apply {
            datePicker(
                    minDate = minDate,
                    maxDate = maxDate
            ) { _, datetime ->
                binding.tvVisitDate.setTextColor(
                        ContextCompat.getColor(
                                requireActivity(),
                                android.R.color.black
                        )
                )
                binding.tvVisitDate.text = ToSimpleString.convert(datetime.time)
                Calendar.getInstance().apply {
                    time = datetime.time
                }
                // The date is sent in the simple-date format; the answer arrives later through the
                // actions observer rather than as a return value.
                viewModel.getSpaceDetail(ToSimpleString.convertSimpleDate(datetime.time))
            }
            negativeButton { it.dismiss() }
        }
        dialog.show()
    }

    private fun handleActions(action: NewReservationsActions) {
        when (action) {
            is NewReservationsActions.ShowAvailableHours -> {
                fillHours(action.hours, action.cost, action.reservations)
            }
            NewReservationsActions.GoToConfirmReservation -> {
                findNavController().navigate(
                        ReservationSpacesDetailsFragmentDirections.actionReservationsSpaceDetailFragmentToReservationConfirmationFragment()
                )
            }
            NewReservationsActions.GoToReservationCheckout -> {
                findNavController().navigate(
                        ReservationSpacesDetailsFragmentDirections.actionReservationsSpaceDetailFragmentToReservationCheckoutFragment()
                )
            }
            else -> Unit
        }
    }

    private fun fillHours(
            hours: List<HorariosEspacio>?,
            cost: Double?,
            reservations: List<ReservacionesEspacio>?
    ) {
        // The new list has no selected hour, so reserving stays off until onHourSelected runs.
        binding.btnReservar.isEnabled = false
        groupAdapter.clear()
        // orZero turns a null list into 0, so a null list and an empty list both lead to the "Sin
        // espacios disponibles" dialog.
        if ((hours?.size).orZero() > 0) {
            hours?.map {
                // A null tiempo becomes an empty label. The fragment is the listener for each
                // item.
                ReservationSpaceHoursItemView(it.tiempo.orEmpty(), this@ReservationSpacesDetailsFragment)
            }?.let {
                currentHours = it
                groupAdapter.addAll(it)
            } ?: run {
                uiCommunicationListener?.displaySimpleErrorDialog("Sin espacios disponibles")
            }
        } else {
            uiCommunicationListener?.displaySimpleErrorDialog("Sin espacios disponibles")
        }

        // Cleared before the check, so rows from an earlier date disappear even when the new day
        // has no reservations.
        groupAdapterReservation.clear()
        // Each row reads "horario - nombre"; for example, horario "10:00" with a null nombre gives
        // "10:00 - ".
        if ((reservations?.size).orZero() > 0 && reservations != null) {
            groupAdapterReservation.addAll(
                reservations.map { espacio ->
                    ReservationSpaceHoursItemView("${espacio.horario.orEmpty()} - ${espacio.nombre.orEmpty()}" , this@ReservationSpacesDetailsFragment, false)
                }
            )
        }
    }

    override fun onHourSelected(time: String) {
        binding.btnReservar.isEnabled = true
        viewModel.setHour(time)
        // Uncheck every other hour option
        Handler().postDelayed({
            currentHours?.forEach { option ->
                if (option.time != time) {
                    option.uncheckOption()
                }
            }
        }, 100)
    }

}
