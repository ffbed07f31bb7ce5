/*
 * Shows the reservations fetched for the stored auth preferences as a list and lets each row ask
 * for its own deletion. On view creation the RecyclerView is wired to a single adapter, and then
 * the view model's streams are observed. Each auth value starts a fetch, and the resulting actions
 * either refill the adapter or report an error and leave the screen. Progress and error messages
 * go to the host listener, which is captured in onAttach and cleared in onDetach, so any message
 * sent while it is null is dropped.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentMyReservationsBinding
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.flows.reservations.actions.MyReservationsActions
import com.cydavia.syger_mobile.flows.reservations.data.models.Reservaciones
import com.cydavia.syger_mobile.flows.reservations.viewmodels.MyReservationsViewModel
import com.cydavia.syger_mobile.flows.reservations.views.MyReservationsItemView
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.util.orZero
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MyReservationsFragment : Hilt_MyReservationsFragment() {

    /**
     * Inflated on first access from the fragment's own layoutInflater, with no parent container,
     * and the same binding instance is kept for the fragment's lifetime.
     */
    private val binding: FragmentMyReservationsBinding by lazy {
        FragmentMyReservationsBinding.inflate(layoutInflater)
    }

    /**
     * Null when the host does not implement the interface, in which case every listener call below
     * is skipped.
     */
    private var uiCommunicationListener: UICommunicationListener? = null

    private val viewModel: MyReservationsViewModel by viewModels()

    /**
     * Held as a field so that fillMyReservations can clear and refill the same adapter the
     * RecyclerView already uses.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The adapter is attached before any observer is registered, so list actions always find
        // it in place.
        initViews()
        bindViewModel()

        return binding.root
    }

    private fun initViews() {
        binding.recyclerViewMyReservations.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }
    }

    private fun bindViewModel() {

        viewModel.progressEvent.observe(viewLifecycleOwner) { uiCommunicationListener?.displayProgressBar(it) }

        viewModel.errorMessageEvent.observe(viewLifecycleOwner) { message ->
            uiCommunicationListener?.displayErrorMessage(message)
        }

        viewModel.actions.observe(viewLifecycleOwner, Observer(::handleActions))

        // Every auth value received starts a new fetch, so the list reloads each time auth is
        // delivered.
        viewModel.auth.observe(viewLifecycleOwner) { authPrefs: AuthPrefs ->
            viewModel.getMyReservations(authPrefs)
        }

    }

    private fun handleActions(action: MyReservationsActions) {

        when (action) {

            is MyReservationsActions.LoadMyReservationsList -> fillMyReservations(action.reservations)

            is MyReservationsActions.FinishByEmptyOrError -> {
                // The message is shown first, and then the screen is popped, so the error is
                // reported by the host that remains.
                uiCommunicationListener?.displayErrorMessage(action.message)
                findNavController().navigateUp()
            }

        }

    }

    /**
     * Clearing first makes each action replace the rows instead of appending to them; a null list
     * leaves the adapter empty because map and addAll are both skipped.
     */
    private fun fillMyReservations(reservations: List<Reservaciones>?) {

        groupAdapter.clear()

        // Null fields fall back through orEmpty and orZero, so a reservation with no date or id
        // still produces a row.
        reservations?.map { reservaciones ->

            MyReservationsItemView(
                date = reservaciones.fecha.orEmpty(),
                name = reservaciones.nombreComun.orEmpty(),
                reservationId = reservaciones.idEspacio.orZero(),
                reservaciones.valido.orZero(),
                ContextCompat.getColor(requireContext(), R.color.validPayment)
            ) {
                // The callback captures the same fallback id and date shown in the row, so a row
                // whose id was null requests deletion with the orZero value.
                deleteItem(reservaciones.idEspacio.orZero(), reservaciones.fecha.orEmpty())
            }

        }?.let { groupAdapter.addAll(it) }

    }

    /**
     * Only forwards to the view model; the rows here change only when a later
     * LoadMyReservationsList action arrives.
     */
    private fun deleteItem(id: Int, date: String) {
        viewModel.deleteReservation(id, date)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the host activity lacks the
        // interface.
        uiCommunicationListener = context as? UICommunicationListener
    }

    override fun onDetach() {
        super.onDetach()
        uiCommunicationListener = null
    }

}
