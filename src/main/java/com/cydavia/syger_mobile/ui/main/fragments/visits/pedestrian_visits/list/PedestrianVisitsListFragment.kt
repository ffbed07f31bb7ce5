/*
 * Shows the resident's pedestrian visits in a list and lets the user open a visit's details or
 * start a new visit. On each resume the fragment sets the action bar title from the navigation
 * argument and sends a GetListaVisitas event to viewModel. The viewState LiveData then drives
 * displayVisitsList, which switches between the RecyclerView and the empty-list layout. Progress
 * and state messages from viewModel are passed to uiCommunicationListener, and a message is
 * cleared once the listener removes it. Across process death the view state, minus its visit list,
 * is saved in the bundle and restored in onCreate, and deleting a visit from the detail dialog
 * reloads the list.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentPedestrianListBinding
import com.cydavia.syger_mobile.models.NormalVisit
import com.cydavia.syger_mobile.models.VisitType
import com.cydavia.syger_mobile.ui.displayWarningDialog
import com.cydavia.syger_mobile.ui.main.MainActivity
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.PedestrianVisitsDetailedDialog
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.adapter.PedestrianVisitListAdapter
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.state.PedestrianVisitListStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.state.PedestrianVisitListViewState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.printLogD
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The annotation argument is the real base class; Hilt generates Hilt_PedestrianVisitsListFragment
 * as the superclass that this class extends.
 */
@AndroidEntryPoint(BasePedestrianVisitsListFragment::class)
class PedestrianVisitsListFragment :
    Hilt_PedestrianVisitsListFragment(),
    PedestrianVisitListAdapter.Interaction,
    PedestrianVisitsDetailedDialog.PedestrianVisitsBottomSheetListener {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the fragment does not keep
     * the view tree after the view is destroyed.
     */
    private var _binding: FragmentPedestrianListBinding? = null

    /**
     * Throws NullPointerException if read outside that window, for example from a callback that
     * arrives after onDestroyView.
     */
    private val binding: FragmentPedestrianListBinding
            get() = _binding!!

    /**
     * Assigned in initRecyclerView, so a new adapter is created each time the view is recreated.
     */
    private lateinit var visitsAdapter: PedestrianVisitListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in onSaveInstanceState. The restored state has a null
        // visitList, so the observer draws nothing until onResume requests the list again.
        savedInstanceState?.let { inState ->
            (inState["com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.state.PedestrianVisitListViewState"] as PedestrianVisitListViewState?)?.let { viewState ->
                printLogD("PedestrianVisitsListFragmentOneProcessDeath", "onCreate, viewState: $viewState")
                // This restore runs in onCreate, before onViewCreated subscribes the observers, so
                // they see the restored state first.
                viewModel.setViewState(viewState)
            }
        }
    }

    /**
     * navArgs reads the fragment arguments lazily, on first access in onResume or in the click
     * listener.
     */
    private val args: PedestrianVisitsListFragmentArgs by navArgs()

    override fun onSaveInstanceState(outState: Bundle) {
        // The visit list is not saved; onResume loads it again. A copy is saved, so the live state keeps it.
        val viewState = viewModel.viewState.value?.let { PedestrianVisitListViewState(it.pedestrianVisitListFields.copy(visitList = null)) }
        printLogD("VisitsFragmentOneProcessDeath", "onSaveInstanceState $viewState")
        outState.putParcelable(
            "com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.state.PedestrianVisitListViewState",
            viewState
        )
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPedestrianListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Hides the empty-list layout until the first list arrives.
        binding.layoutVisitsEmptyList.visibility = View.GONE
        initRecyclerView()
        subscribeObservers()


        binding.btnNuevaVisita.setOnClickListener {
            // A null debt flag counts as no debt, and a null message counts as blank.
            val hasNewDebt = viewModel.getCurrentViewStateOrNew().pedestrianVisitListFields.residentHasDebt ?: false
            val residentMessage= viewModel.getCurrentViewStateOrNew().pedestrianVisitListFields.visitMessage?:""
            Timber.d("residentMessage: $residentMessage")

            if (!hasNewDebt) {//No tiene un nuevo debito
                // The warning dialog is shown, but navigation still proceeds immediately after it.
                if (residentMessage != ""){
                    //muestra el aviso y continúa a la nueva visita
                    displayWarningDialog(this.requireActivity(), residentMessage, false, this.requireActivity())
                }
                // Passes the same visitType on to the new-visit screen.
                val action = PedestrianVisitsListFragmentDirections
                    .actionVisitsFragmentToNewPedestrianVisit(args.visitType)
                findNavController().navigate(action)
            } else {
                // When there is a debt, no navigation happens.
                displayWarningDialog(this.requireActivity(), "No puede generar visitas porque presenta un adeudo.\nContactar al administrador", false, this.requireActivity())
            }
        }
    }

    private fun initRecyclerView() {
        binding.rvMisVisitas.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            visitsAdapter =
                PedestrianVisitListAdapter(
                    this@PedestrianVisitsListFragment
                )
            adapter = visitsAdapter
        }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            it?.let {
                // A state with a null visitList, such as one just restored, leaves the current
                // display unchanged.
                it.pedestrianVisitListFields.visitList?.let { visitsList ->
                    displayVisitsList(visitsList)
                }
            }
        }
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }

        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                uiCommunicationListener.onResponseReceived(
                    it.response,
                    object : StateMessageCallback {
                        // Clears the message once the listener has handled it, so the same message
                        // is not delivered again when a new observer subscribes.
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        }
    }

    private fun displayVisitsList(visitList: List<NormalVisit>) {
        // An empty list hides the RecyclerView without calling submitList, so the adapter keeps
        // its previous items while hidden.
        if (visitList.isNotEmpty()) {
            binding.rvMisVisitas.visibility = View.VISIBLE
            binding.layoutVisitsEmptyList.visibility = View.GONE
            visitsAdapter.submitList(visitList)
        } else {
            binding.rvMisVisitas.visibility = View.GONE
            binding.layoutVisitsEmptyList.visibility = View.VISIBLE
        }
    }

    override fun onItemSelected(position: Int, item: NormalVisit) {
        showBottomSheetDialog(item)
    }

    private fun showBottomSheetDialog(visita: NormalVisit) {
        // The dialog gets only the visit id as a string. Through setListener it can call
        // visitDeleted on this fragment.
        val dialog = PedestrianVisitsDetailedDialog(visita.id.toString())
        dialog.setListener (this)
        // childFragmentManager ties the dialog to this fragment rather than to the activity.
        dialog.show(childFragmentManager, "Visit")
    }

    override fun onResume() {
        super.onResume()

        printLogD("PedestrianVisitsListFragmentOneProcessDeath", "onResume...")
        val requestType = args.visitType
        printLogD("PedestrianVisitsListFragment", "RequestType: $requestType")
        // Any type other than PEDESTRIAN shows an error dialog but still falls through to
        // getVisitsList, which then sends an empty list name.
        when (requestType) {
            VisitType.PEDESTRIAN-> changeActionBarTitle("Acceso Peatonal")
            else -> showErrorDialog("Error mostrando visitas")
        }
        getVisitsList()
    }

    private fun getVisitsList() {
        // Called on every resume, so the list refreshes after returning from the new-visit screen.
        viewModel.setStateEvent(
            PedestrianVisitListStateEvent.GetListaVisitas(
                when (args.visitType) {
                    VisitType.PEDESTRIAN -> {
                        "listaVisitaPeatonal"
                    }
                    else -> ""
                }
            )
        )
    }

    private fun changeActionBarTitle(title: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Dispatchers.Unconfined runs the title assignment straight away on the calling main
            // thread. The cast throws ClassCastException if the host activity is not MainActivity.
            withContext(CoroutineScope(Dispatchers.Unconfined).coroutineContext) {
                (activity as MainActivity).supportActionBar?.title = title
            }
        }
    }

    private fun showErrorDialog(message: String) {
        // Builds the error Response locally as a dialog. Its callback still clears viewModel's
        // state message, even though this message was not taken from it.
        uiCommunicationListener.onResponseReceived(
            Response(
                null,
                message,
                UIComponentType.Dialog(),
                MessageType.Error()
            ),
            object : StateMessageCallback {
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.visits_help_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The help item is consumed here and triggers no further action.
            R.id.nav_visits_help -> {
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is torn down stops the RecyclerView from keeping a
        // reference to the adapter, which in turn references this fragment. The binding is nulled
        // only after super.onDestroyView returns.
        binding.rvMisVisitas.adapter = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Called by the detail dialog after a deletion, so the list is fetched again.
     */
    override fun visitDeleted() {
        getVisitsList()
    }
}
