/*
 * Shows the announcement list in a RecyclerView and opens the details screen when an item is
 * tapped. The view model and UI listener come from BaseAnnouncementFragment, whose onViewCreated
 * sets up the view model channel before this class subscribes observers and builds the adapter.
 * Each onResume fires GetAnnouncementList, and the observer switches between the list and an
 * empty-state layout. Across process death the view state is saved to the bundle without its list
 * and passed back to the view model in onCreate, so the list itself is fetched again on resume.
 * Progress and response messages are forwarded to the hosting activity's listener.
 */
package com.cydavia.syger_mobile.ui.main.fragments.announcement.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentAnnouncmentBinding
import com.cydavia.syger_mobile.models.Aviso
import com.cydavia.syger_mobile.ui.main.fragments.announcement.list.adapter.AnnouncementRecyclerAdapter
import com.cydavia.syger_mobile.ui.main.fragments.announcement.list.state.AnnouncementStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.announcement.list.state.AnnouncementViewState
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.printLogD
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseAnnouncementFragment::class)
class AnnouncementFragment : Hilt_AnnouncementFragment(), AnnouncementRecyclerAdapter.Interaction {

    private var _binding: FragmentAnnouncmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws a
     * NullPointerException from the !! assertion.
     */
    private val binding get() = _binding!!

    /**
     * Created in initRecyclerView, so it exists only after onViewCreated; showVisitsList relies on
     * that order.
     */
    private lateinit var announcementsAdapter: AnnouncementRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        printLogD("AnnouncementFragmentProcessDeath", "onCreate...")

        // The key must match the one written in onSaveInstanceState; a null bundle or a missing
        // entry leaves the view model state untouched.
        savedInstanceState?.let { inState ->
            (inState["com.cydavia.syger_mobile.ui.main.fragments.announcement.list.state.AnnouncementViewState"] as AnnouncementViewState?)?.let { viewState ->
                printLogD(
                    "AnnouncementFragmentProcessDeath",
                    "Restoring view state $viewState"
                )
                viewModel.setViewState(viewState)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val viewState =
            viewModel.viewState.value as AnnouncementViewState?

        val fields = viewState?.announcementFields
        // An empty list keeps the saved parcel small; the announcements are fetched again by the
        // GetAnnouncementList event sent in onResume.
        fields?.announcementList = ArrayList() // Don't save the list into bundle

        printLogD("AnnouncementFragmentProcessDeath", "onSaveInstanceState $viewState")

        // Now save
        outState.putParcelable(
            "com.cydavia.syger_mobile.ui.main.fragments.announcement.list.state.AnnouncementViewState",
            viewState
        )
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAnnouncmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the adapter exists, but a state the view model already
        // holds is delivered only once the view lifecycle starts, by which time initRecyclerView
        // has run.
        subscribeObservers()
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        printLogD("AnnouncementFragmentProcessDeath", "onResume...")
        // Runs each time the screen returns to the foreground, so the list is reloaded every time,
        // including after a restore where the saved list was left empty.
        viewModel.setStateEvent(AnnouncementStateEvent.GetAnnouncementList)
    }

    private fun initRecyclerView() {
        binding.rvAnnouncment.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            announcementsAdapter =
                AnnouncementRecyclerAdapter(this@AnnouncementFragment)
            adapter = announcementsAdapter
        }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                // A null list leaves the screen as it is; an empty list switches to the empty
                // layout.
                viewState.announcementFields.announcementList?.let { announcementsList ->
                    Timber.d(
                        "AnnouncementFragmentProcessDeath, ViewState, announcementsList: $announcementsList"
                    )
                    showVisitsList(announcementsList)
                }
            }
        }

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) { shouldDisplayProgressBar ->
            uiCommunicationListener.displayProgressBar(shouldDisplayProgressBar)
        }

        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            if (stateMessage != null) {
                uiCommunicationListener.onResponseReceived(
                    response = stateMessage.response,
                    stateMessageCallback = object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            // Clearing the message after the listener has handled it keeps the
                            // same message from being shown again when the observer fires anew.
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        }
    }

    private fun showVisitsList(announcementsList: ArrayList<Aviso>) {
        // Example: three items make the RecyclerView visible and are submitted; zero items hide it
        // and show the empty layout without touching the adapter, so the adapter keeps its
        // previous items while hidden.
        if (announcementsList.isNotEmpty()) {
            binding.rvAnnouncment.visibility = View.VISIBLE
            binding.layoutAnnouncmentEmptyList.visibility = View.GONE
            announcementsAdapter.submitList(announcementsList)
            // Forces a full rebind of the rows on top of submitList.
            announcementsAdapter.notifyDataSetChanged()
        } else {
            binding.rvAnnouncment.visibility = View.GONE
            binding.layoutAnnouncmentEmptyList.visibility = View.VISIBLE
        }
    }

    override fun onItemSelected(position: Int, announcment: Aviso) {

        val directions = AnnouncementFragmentDirections
            .actionAnnouncmentFragmentToAnnouncmentDetailsFragment(announcment)

        // Navigation happens only from the list destination; a second tap that arrives after the
        // details screen is open would otherwise try this action from a destination that lacks it,
        // and the navigation controller would throw.
        if (Navigation.findNavController(
                requireActivity(),
                R.id.main_fragment_container
            ).currentDestination?.id == R.id.nav_announceFragment
        ) {
            Navigation.findNavController(requireActivity(), R.id.main_fragment_container)
                .navigate(directions)
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter first lets the RecyclerView drop its reference to the adapter
        // before the binding is released.
        binding.rvAnnouncment.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
