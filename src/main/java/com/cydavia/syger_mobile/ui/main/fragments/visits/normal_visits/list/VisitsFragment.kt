/*
 * Lists visits through VisitsViewModel and reacts to what it publishes. A GetListaVisitas request
 * goes out on every resume and after a deletion. The list comes back through viewState, and the
 * observer either fills VisitsAdapter or shows the empty layout. Progress and messages are
 * forwarded to the host activity through UICommunicationListener. The new-visit button reads the
 * debt flag and server message already held in the current view state before it navigates, so it
 * relies on a list response having filled them.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydavia.syger_mobile.databinding.FragmentPedestrianListBinding
import com.cydavia.syger_mobile.models.NormalVisit
import com.cydavia.syger_mobile.models.VisitType
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.ui.displayWarningDialog
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.VisitsBottomSheetDialog
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.adapter.VisitsAdapter
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.state.VisitsStateEvent
import com.cydavia.syger_mobile.util.StateMessageCallback
import dagger.hilt.android.AndroidEntryPoint

/**
 * The resident's normal or food-delivery visits (args.visitType); a row opens its details sheet.
 */
@AndroidEntryPoint(Fragment::class)
class VisitsFragment : Hilt_VisitsFragment(), VisitsAdapter.Interaction,
    VisitsBottomSheetDialog.VisitsBottomSheetListener {

    /**
     * Scoped to this fragment, so the loaded state outlives a destroyed and recreated view while
     * the fragment stays on the back stack.
     */
    private val viewModel: VisitsViewModel by viewModels()
    private val args: VisitsFragmentArgs by navArgs()
    private lateinit var uiCommunicationListener: UICommunicationListener

    private var _binding: FragmentPedestrianListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; a read outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var visitsAdapter: VisitsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement UICommunicationListener; otherwise this cast throws
        // ClassCastException.
        uiCommunicationListener = context as UICommunicationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPedestrianListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupChannel runs for each new view, before onResume sends the first state event.
        viewModel.setupChannel()
        // The validity card is hidden here and not shown again by this fragment. The empty-list
        // layout stays hidden until a list arrives.
        binding.cardViewValidity.visibility = View.GONE
        binding.layoutVisitsEmptyList.visibility = View.GONE
        visitsAdapter = VisitsAdapter(this)
        binding.rvMisVisitas.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvMisVisitas.adapter = visitsAdapter
        subscribeObservers()

        binding.btnNuevaVisita.setOnClickListener {
            val fields = viewModel.getCurrentViewStateOrNew().normalVisitFields
            // Compared with true, so a null debt flag lets the user through just like false.
            if (fields.residentHasDebt == true) {
                displayWarningDialog(requireActivity(), "No puede generar visitas porque presenta un adeudo.\nContactar al administrador", false, requireActivity())
            } else {
                // A message from the server is a warning only; the new visit still opens.
                if (!fields.visitMessage.isNullOrEmpty()) {
                    displayWarningDialog(requireActivity(), fields.visitMessage, false, requireActivity())
                }
                // args.visitType is passed on unchanged to the new-visit destination.
                findNavController().navigate(VisitsFragmentDirections.actionVisitsFragmentToResidentNewVisit(args.visitType))
            }
        }
    }

    private fun subscribeObservers() {
        // Only a non-null visitList updates the screen. For example, [] sets rvMisVisitas to GONE
        // and layoutVisitsEmptyList to VISIBLE, while a one-item list does the reverse and is
        // submitted to the adapter.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState?.normalVisitFields?.visitList?.let { visitList ->
                binding.rvMisVisitas.visibility = if (visitList.isEmpty()) View.GONE else View.VISIBLE
                binding.layoutVisitsEmptyList.visibility = if (visitList.isEmpty()) View.VISIBLE else View.GONE
                visitsAdapter.submitList(visitList)
            }
        }
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }
        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                // After the host has handled the response, it calls removeMessageFromStack, which
                // clears the message from the ViewModel.
                uiCommunicationListener.onResponseReceived(it.response, object : StateMessageCallback {
                    override fun removeMessageFromStack() {
                        viewModel.clearStateMessage()
                    }
                })
            }
        }
    }

    /** The list is loaded on every resume, so it shows a visit made or deleted meanwhile. */
    override fun onResume() {
        super.onResume()
        getVisitsList()
    }

    private fun getVisitsList() {
        // FOOD_DELIVERY selects the action listaVisitaServicio; any other visit type selects
        // listaVisitaNormal.
        viewModel.setStateEvent(
            VisitsStateEvent.GetListaVisitas(
                if (args.visitType == VisitType.FOOD_DELIVERY) "listaVisitaServicio" else "listaVisitaNormal"
            )
        )
    }

    override fun onItemSelected(position: Int, item: NormalVisit) {
        // A new sheet is built for each tap, given the visit id as a String and shown in the child
        // fragment manager. This fragment is its listener, so a deletion reaches visitDeleted.
        val dialog = VisitsBottomSheetDialog(item.id.toString())
        dialog.setListener(this)
        dialog.show(childFragmentManager, "Visit")
    }

    override fun visitDeleted() {
        // Listener callback of the sheet opened in onItemSelected; it sends the same list request
        // as onResume.
        getVisitsList()
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding still exists, and _binding is cleared last, so
        // the fragment holds no reference to the destroyed view hierarchy.
        binding.rvMisVisitas.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
