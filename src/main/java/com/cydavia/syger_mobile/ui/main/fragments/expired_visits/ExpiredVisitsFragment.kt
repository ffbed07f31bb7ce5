/*
 * Shows a searchable list of either today's visits or expired visits, depending on the
 * "requestType" argument read on every resume. onResume sends the matching state event to the view
 * model. The view state observer then builds a new adapter whenever a list arrives, and switches
 * between the list and the empty layout. The view state is written to the saved bundle under a
 * fixed key and read back in onCreate. Picking an item opens the guest access details with its
 * visitId, and a 401 response sends the user to the home destination.
 */
package com.cydavia.syger_mobile.ui.main.fragments.expired_visits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentExpiredVisitsBinding
import com.cydavia.syger_mobile.models.ExpiredRegistration
import com.cydavia.syger_mobile.models.VisitaTotalGuardia
import com.cydavia.syger_mobile.ui.main.fragments.expired_visits.adapter.ExpiredVisitsAdapter
import com.cydavia.syger_mobile.ui.main.fragments.expired_visits.state.ExpiredVisitsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.expired_visits.state.ExpiredVisitsViewState
import com.cydavia.syger_mobile.ui.navigateHomeFragment
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.printLogD
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_ExpiredVisitsFragment on top of BaseNestedScrollFragment; viewModel and
 * uiCommunicationListener are not declared here and come from that superclass chain.
 */
@AndroidEntryPoint(BaseNestedScrollFragment::class)
class ExpiredVisitsFragment
constructor()
    : Hilt_ExpiredVisitsFragment(R.layout.fragment_expired_visits),
    ExpiredVisitsAdapter.Interaction {

    // Stays null until a non-empty list arrives, and the search handlers check it to decide
    // whether filtering is possible.
    private var expiredVisitsAdapter: ExpiredVisitsAdapter? = null

    // Only valid between onCreateView and onDestroyView; reading it outside that window throws a
    // NullPointerException.
    private val binding get() = _binding!!
    private var _binding: FragmentExpiredVisitsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        printLogD("ExpiredVisitsFragmentProcessDeath", "onCreate...")
        // The key must match the one written in onSaveInstanceState; a missing entry casts to null
        // and leaves the view model state untouched.
        savedInstanceState?.let { inState ->
            (inState["com.cydavia.syger_mobile.ui.main.fragments.expired_visits.state.ExpiredVisitsViewState"] as ExpiredVisitsViewState?).let { expiredVisitsViewState ->
                expiredVisitsViewState?.let {
                    printLogD("ExpiredVisitsFragmentProcessDeath", "Restoring view state ${expiredVisitsViewState.toString()}")
                    viewModel.setViewState(expiredVisitsViewState)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // May be null, and putParcelable stores null in that case, which onCreate then skips.
        val viewstate = viewModel.viewState.value
        printLogD("ExpiredVisitsFragmentProcessDeath", "onSaveInstanceState ${viewstate.toString()}")
        outState.putParcelable(
            "com.cydavia.syger_mobile.ui.main.fragments.expired_visits.state.ExpiredVisitsViewState",
            viewstate
        )
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExpiredVisitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        subscribeObservers()
        // Both submitting and each text change run the adapter's filter; while no adapter exists,
        // they show a toast and return false so SearchView keeps its default handling.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                if (expiredVisitsAdapter != null) {
                    expiredVisitsAdapter?.filter?.filter(query)
                    return true
                }
                else {
                    Toast.makeText(requireContext(), "No hay ninguna visita", Toast.LENGTH_SHORT).show()
                }
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (expiredVisitsAdapter != null) {
                    expiredVisitsAdapter?.filter?.filter(newText)
                    return true
                }
                else {
                    Toast.makeText(requireContext(), "No hay ninguna visita", Toast.LENGTH_SHORT).show()
                }
                return false
            }
        })
        binding.navigationIcon.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerViewExpiredVisits.apply {
            layoutManager = LinearLayoutManager(this@ExpiredVisitsFragment.context)
        }
    }

    private fun subscribeObservers() {
        // Every emission creates a new adapter from a copy of the list and collapses it with
        // setExpanded(false), so a filter typed earlier is not carried over. If both expiredVisits
        // and todayVisits are set, the todayVisits block runs second and decides what is shown.
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            if (viewState != null) {
                viewState.expiredVisits?.let { expiredVisit ->
                    if (expiredVisit.visitList.isNotEmpty()) {
                        binding.layoutExpiredVisitsEmptyList.visibility = View.GONE
                        binding.recyclerViewExpiredVisits.visibility = View.VISIBLE
                        val items: ArrayList<VisitaTotalGuardia> = ArrayList(expiredVisit.visitList)
                        expiredVisitsAdapter = ExpiredVisitsAdapter(items, this)
                        binding.recyclerViewExpiredVisits.adapter = expiredVisitsAdapter
                        expiredVisitsAdapter?.setExpanded(false)
                    }
                    else {
                        binding.recyclerViewExpiredVisits.visibility = View.GONE
                        binding.layoutExpiredVisitsEmptyList.visibility = View.VISIBLE
                    }
                }
                viewState.todayVisits?.let { todayVisit ->
                    if (todayVisit.listaVisitas.isNotEmpty()) {
                        binding.layoutExpiredVisitsEmptyList.visibility = View.GONE
                        binding.recyclerViewExpiredVisits.visibility = View.VISIBLE
                        val items: ArrayList<VisitaTotalGuardia> = ArrayList(todayVisit.listaVisitas)
                        expiredVisitsAdapter = ExpiredVisitsAdapter(items, this)
                        binding.recyclerViewExpiredVisits.adapter = expiredVisitsAdapter
                        expiredVisitsAdapter?.setExpanded(false)
                    }
                    else {
                        binding.recyclerViewExpiredVisits.visibility = View.GONE
                        binding.layoutExpiredVisitsEmptyList.visibility = View.VISIBLE
                    }
                }
            }
        })

        // Forwards the loading flag straight to the shared progress bar.
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner, { shouldDisplay ->
            uiCommunicationListener.displayProgressBar(shouldDisplay)
        })

        viewModel.stateMessage.observe(viewLifecycleOwner, { stateMessage ->
            stateMessage?.let {
                // A 401 response leaves this screen through navigateHomeFragment, but the response
                // is still passed to the listener below.
                stateMessage.response.responseType?.let { responseType ->
                    if (responseType == 401) {
                        navigateHomeFragment(R.id.nav_outdated_visits)
                    }
                }
                uiCommunicationListener.onResponseReceived(
                    response = stateMessage.response,
                    stateMessageCallback = object: StateMessageCallback {
                        // The listener calls this to clear the current message from the view
                        // model.
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone, so the binding is released and must not be read until onCreateView
        // runs again.
        _binding = null
        // Clearing both lists means a re-created view does not render a stale list from the other
        // request type before onResume asks again.
        viewModel.clearExpiredVisits()
        viewModel.clearTodayVisits()
    }

    // Runs on every resume, so coming back from the details screen fetches the list again.
    // Bundle.getInt returns 0 for a missing key, so arguments without "requestType" load today's
    // visits. Only a null arguments bundle gives null and reaches the error dialog.
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
        val requestType = arguments?.getInt("requestType")
        printLogD("ExpiredVisitsFragment", "RequestType: $requestType")
        when (requestType) {
            0 -> {
                binding.toolbarTitle.text = "Visitas"
                viewModel.setStateEvent(ExpiredVisitsStateEvent.GetTodayVisits)
            }
            1 -> {
                binding.toolbarTitle.text = "Visitas Vencidas"
                viewModel.setStateEvent(ExpiredVisitsStateEvent.GetExpiredVisits)
            }
            else -> showErrorDialog("Error mostrando visitas")
        }
    }

    // A null visit shows an error dialog instead of navigating; otherwise the visitId string
    // becomes the destination's "visitId" argument.
    override fun onItemSelected(position: Int, visit: ExpiredRegistration?) {
        if (visit != null) {
            printLogD("ExpiredVisitsFragment", "VisitId = ${visit.visitId}")
            with(ExpiredVisitsFragmentDirections.actionExpiredVisitsFragmentToGuestAccessDetailsFragment(
                visit.visitId
            )) {
                findNavController().navigate(this)
            }
        }
        else {
            showErrorDialog("Error intentando mostrar visita")
        }
    }

    // Builds an error Response displayed as a dialog, using the same clearing callback as the
    // observed state messages.
    private fun showErrorDialog(errorMessage: String) {
        uiCommunicationListener.onResponseReceived(
            response = Response(
                message = errorMessage,
                uiComponentType = UIComponentType.Dialog(),
                messageType = MessageType.Error()
            ),
            stateMessageCallback = object: StateMessageCallback {
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                }
            }
        )
    }

    // Shows the action bar again, since onResume hid it.
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar?.show()
    }
}
