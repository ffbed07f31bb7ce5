/*
 * Shows either frequent visits or house-worker visits, chosen by the visitType navigation
 * argument. On every resume it sets the action bar title and sends a GetFrequentVisitsListEvent
 * with a request string derived from visitType. The view model's view state comes back through an
 * observer, which preloads Glide images and either submits the list to the adapter or shows the
 * empty layout. Progress and state messages are forwarded to uiCommunicationListener, and
 * dismissing a message clears the view model's state message. The binding and Glide request
 * manager exist only between onCreateView and onDestroyView, and setupGlide must run before
 * initRecyclerView.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list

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
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentFrequentVisitsBinding
import com.cydavia.syger_mobile.models.FrequentVisit
import com.cydavia.syger_mobile.models.VisitType
import com.cydavia.syger_mobile.ui.displayWarningDialog
import com.cydavia.syger_mobile.ui.main.MainActivity
import com.cydavia.syger_mobile.ui.main.fragments.surveys.adapter.FrequentVisitsRecyclerAdapter
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list.state.FrequentVisitsStateEvent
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
 * Hilt injects through BaseFrequentVisitsFragment, which is where viewModel and
 * uiCommunicationListener, used below but not declared here, come from.
 */
@AndroidEntryPoint(BaseFrequentVisitsFragment::class)
class FrequentVisitsFragment : Hilt_FrequentVisitsFragment(), FrequentVisitsRecyclerAdapter.Interaction{

    private val args : FrequentVisitsFragmentArgs by navArgs()

    private var _binding: FragmentFrequentVisitsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any view access must stay
     * inside the view lifecycle.
     */
    private val binding: FragmentFrequentVisitsBinding get() = _binding!!

    /**
     * Set in setupGlide and cleared in onDestroyView; the adapter and the preload call both
     * require it to be non-null.
     */
    private var requestManager : RequestManager? = null
    /**
     * A new adapter is built on every onViewCreated, so it never outlives its RecyclerView.
     */
    private lateinit var frequentVisitsAdapter: FrequentVisitsRecyclerAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFrequentVisitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize Menu Options
        setHasOptionsMenu(true)

        setupGlide()
        initRecyclerView()
        subscribeObservers()

        binding.buttonNewFrequentVisit.setOnClickListener {
            // A missing debt flag counts as no debt, and a missing message becomes "", which
            // suppresses the warning dialog below.
            val visitHasDebt = viewModel.getCurrentViewStateOrNew().frequentVisitFields.visitHasDebt ?: false
            val visitMessage = viewModel.getCurrentViewStateOrNew().frequentVisitFields.visitMessage ?: ""
            Timber.d("residentMessage: $visitMessage")

            if (!visitHasDebt) {
                // A non-empty message only shows a warning; navigation still happens right after.
                // For example, visitHasDebt false with message "x" shows the dialog and opens the
                // new-visit screen.
                if(visitMessage != ""){
                    displayWarningDialog(
                        requireActivity(),
                        visitMessage,
                        false,
                        requireActivity()
                    )
                }
                val action = FrequentVisitsFragmentDirections.actionFrequentVisitsFragmentToFrequentNewVisitFragment(args.visitType)
                findNavController().navigate(action)
            }else {
                // With debt the user only gets this warning, and no navigation takes place.
                displayWarningDialog(
                    requireActivity(),
                    "No puede generar visitas porque presenta un adeudo.\n" +
                            "Contactar al administrador",
                    false,
                    requireActivity()
                )
            }
        }
    }

    private fun setupGlide() {
        val requestOptions = RequestOptions
            .placeholderOf(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)

        // If the fragment has no activity yet, requestManager stays null and initRecyclerView then
        // throws.
        activity?.let {
            requestManager = Glide.with(it)
                .applyDefaultRequestOptions(requestOptions)
        }
    }

    private fun initRecyclerView() {
        binding.recyclerViewFrequentVisits.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // Depends on setupGlide having already set requestManager, which is why onViewCreated
            // calls it first.
            frequentVisitsAdapter =
                FrequentVisitsRecyclerAdapter(
                    this@FrequentVisitsFragment.requestManager
                    ?: throw NullPointerException("null cannot be cast to non-null type com.bumptech.glide.RequestManager"),
                    this@FrequentVisitsFragment
                )
            adapter = frequentVisitsAdapter
        }
    }

    private fun subscribeObservers() {
        // Bound to viewLifecycleOwner, so updates stop after onDestroyView and never touch a null
        // binding. A null visitList skips the update entirely, leaving whatever was shown before.
        viewModel.viewState.observe(viewLifecycleOwner) {
            it?.let { viewState ->

                viewState.frequentVisitFields.visitList?.let { frequentVisits ->
                    frequentVisitsAdapter.preloadGlideImages(
                        this@FrequentVisitsFragment.requestManager
                                ?: throw NullPointerException("null cannot be cast to non-null type com.bumptech.glide.RequestManager"),
                        frequentVisits
                    )
                    displayVisitsList(frequentVisits)
                }
            }
        }

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }

        viewModel.stateMessage.observe(viewLifecycleOwner) {
            it?.let { stateMessage ->
                uiCommunicationListener.onResponseReceived(
                    response = stateMessage.response,
                    stateMessageCallback = object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        }
    }

    private fun displayVisitsList(frequentVisits: List<FrequentVisit>?) {
        // An empty list hides the RecyclerView but does not submit anything, so the adapter keeps
        // its previous items behind the empty layout.
        if(!frequentVisits.isNullOrEmpty()){
            binding.recyclerViewFrequentVisits.visibility = View.VISIBLE
            binding.layoutFrequentVisitsEmptyList.visibility = View.GONE
            frequentVisitsAdapter.submitList(frequentVisits)
        } else {
            binding.recyclerViewFrequentVisits.visibility = View.GONE
            binding.layoutFrequentVisitsEmptyList.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

        printLogD("FrequentVisitsFragment", "RequestType: ${args.visitType}")
        // An unexpected visitType shows an error dialog, but the fetch below still runs with the
        // "" request type.
        when(args.visitType){
            VisitType.FREQUENT -> {
                changeActionBarTitle("Visita Frecuente")
            }
            VisitType.HOUSE_WORKER -> {
                changeActionBarTitle("Empleado Doméstico")
            }
            else -> {
                showErrorDialog("Error mostrando visitas")
            }
        }

        // Runs on every resume, so the list is fetched again after returning from the new-visit or
        // detail screens.
        getFrequentVisitsLists()
    }

    private fun getFrequentVisitsLists(){
        // Maps the visit type to the request name sent with the event; FREQUENT gives
        // "listaVisitaFrecuente" and HOUSE_WORKER gives "listaVisitaEmpleado".
        val requestType: String = when (args.visitType) {
            VisitType.FREQUENT -> "listaVisitaFrecuente"
            VisitType.HOUSE_WORKER -> "listaVisitaEmpleado"
            else -> ""
        }
        viewModel.setStateEvent(
            FrequentVisitsStateEvent.GetFrequentVisitsListEvent(
                frequentVisitType = requestType)
        )
    }

    private fun changeActionBarTitle(title: String) {
        // The coroutine starts on the main dispatcher and then runs the update unconfined, in the
        // same thread. The cast throws ClassCastException if the fragment is hosted by any
        // activity other than MainActivity.
        lifecycleScope.launch (Dispatchers.Main) {
            // Run the title update in an unconfined context
            withContext(CoroutineScope(Dispatchers.Unconfined).coroutineContext) {
                (activity as MainActivity).supportActionBar?.title = title
            }
        }
    }

    private fun showErrorDialog(message: String){
        // Wraps a local message in a Response shown as an error dialog, reusing the same dismissal
        // path as view-model messages.
        uiCommunicationListener.onResponseReceived(
            Response(
                message = message,
                uiComponentType = UIComponentType.Dialog(),
                messageType = MessageType.Error()
            ),
            object : StateMessageCallback {
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                }
            }
        )
    }

    // Initialize action menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.visits_help_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.nav_visits_help -> {
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while the binding is still set; after _binding is nulled, the
        // binding getter would throw.
        binding.recyclerViewFrequentVisits.adapter = null
        _binding = null
        requestManager = null
    }

    override fun onItemSelected(position: Int, visit: FrequentVisit) {
        // Passes the visit type and the selected visit's id so the detail screen can load that
        // visit.
        findNavController().navigate(
            FrequentVisitsFragmentDirections.actionFrequentVisitsFragmentToFrequentVisitsDetailFragment(args.visitType, visit.id)
        )
    }
}
