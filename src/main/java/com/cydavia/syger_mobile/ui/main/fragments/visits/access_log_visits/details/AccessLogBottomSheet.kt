/*
 * Shows one visit's details and its list of access records in a bottom sheet. On each resume it
 * sends the visit id from the navigation args to viewModel as a GetVisitDetails event. When the
 * view state then carries a visit, it asks for that visit's info and fills the header rows. When
 * the info arrives, the filtered records fill the recycler list in reverse order. Progress and
 * state messages go to uiCommunicationListener, and the message is cleared through a callback. The
 * binding lives only from onCreateView to onDestroyView, so every view access has to happen inside
 * that window.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.navArgs
import com.cydavia.syger_mobile.databinding.BottomSheetLayoutAccessLogBinding
import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.models.InfoVisita
import com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.adapter.GuestAccessRecyclerAdapter
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details.state.AccessLogBottomSheetStateEvent
import com.cydavia.syger_mobile.util.StateMessageCallback
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseAccessLogBottomSheet::class)
class AccessLogBottomSheet : Hilt_AccessLogBottomSheet() {

    private val args: AccessLogBottomSheetArgs by navArgs()

    private lateinit var visitsAdapter: GuestAccessRecyclerAdapter

    private var _binding: BottomSheetLayoutAccessLogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = BottomSheetLayoutAccessLogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        subscribeObservers()
    }

    private fun initRecyclerView() {
        binding.recyclerViewVisitRegisters.apply {
            // Uses the hosting activity as the context for the layout manager, so this must run
            // only while the sheet is attached.
            layoutManager = LinearLayoutManager(this@AccessLogBottomSheet.requireActivity())
            visitsAdapter = GuestAccessRecyclerAdapter()
            adapter = visitsAdapter
        }
    }

    private fun subscribeObservers() {
        // Observers are tied to viewLifecycleOwner, so they stop before onDestroyView nulls the
        // binding they touch.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            state?.let { viewState ->
                viewState.visitDetailsFields.visit?.let { visit ->
                    viewModel.getInfoVisit(visit)
                    setupData(visit)
                } ?: run {
                    // A state with no visit hides the whole data layout instead of showing empty
                    // fields.
                    binding.layoutData.visibility = View.GONE
                }
            }
        }
        viewModel.infoVisit.observe(viewLifecycleOwner) { infoVisit ->
            infoVisit?.let {
                Timber.d("INFOVISITA: $infoVisit")
                initValues(infoVisit)
            } ?: run {
                cleanFields()
            }
        }
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) { shouldDisplay ->
            uiCommunicationListener.displayProgressBar(shouldDisplay)
        }

        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                uiCommunicationListener.onResponseReceived(
                    response = it.response,
                    stateMessageCallback = object : StateMessageCallback {
                        // Called once the listener has handled the message; clearing it stops the
                        // same message from being shown again when the observer re-subscribes.
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        }
    }

    private fun setupData(consultaVisita: ConsultaVisita) {
        binding.apply {
            tvVisitanteEntrada.text = args.name
            // A null or empty plate number hides its row; otherwise the value is written into the
            // row's text.
            if (consultaVisita.placasNum.isNullOrEmpty()) linearLayoutPlacas.visibility =
                View.GONE else tvPlacasEntrada.text = consultaVisita.placasNum
            if (consultaVisita.provider.isNullOrEmpty()) linearLayoutProvider.visibility =
                View.GONE else tvProviderEntrada.text = consultaVisita.provider

        }
    }

    /**
     * Null entries are dropped first, and a record whose fechaEntrada is null is kept, since null
     * != 0 is true; for example [A(entry 0), null, B(entry 5), C(entry null)] becomes [B, C], then
     * [C, B] after reversing.
     */
    private fun initValues(infoVisit: InfoVisita) {
        // Only records whose entry date (as int) is not zero are shown
        var registros =
            infoVisit.visita.visitantes.registros?.filterNotNull()?.filter { it.fechaEntrada?.toInt() != 0 }
                ?.toTypedArray()
        Timber.d("Registros: ${registros?.contentToString()}")

        // A null result (no registros at all) and an empty result after filtering both fall
        // through to the empty-state layout.
        if (!registros.isNullOrEmpty()) {
            binding.recyclerViewVisitRegisters.visibility = View.VISIBLE
            binding.layoutVisitRegistersEmpty.visibility = View.GONE
            visitsAdapter.apply {
                // The adapter gets the filtered records in the opposite order to the one received.
                setData(registros.reversedArray())
                // The whole list is redrawn, because the data is replaced in one step.
                notifyDataSetChanged()
            }
        } else {
            binding.recyclerViewVisitRegisters.visibility = View.GONE
            binding.layoutVisitRegistersEmpty.visibility = View.VISIBLE
        }

    }

    private fun cleanFields() {

    }

    /**
     * Runs on every resume, so coming back to the sheet fetches the visit details again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setStateEvent(
            AccessLogBottomSheetStateEvent.GetVisitDetails(
                args.visitId.toString()
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held past the view's lifecycle.
        _binding = null
    }

}
