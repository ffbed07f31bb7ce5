/*
 * Shows the access log visits list and reloads it from the view model each time the fragment
 * resumes. The view state list goes to a RecyclerView adapter, or an empty-state layout is shown
 * when the list is empty. The progress flag and state messages are passed on to
 * uiCommunicationListener, and the message is cleared through a callback once it has been handled.
 * Tapping an item opens the access log bottom sheet with the visit's id and name.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentAccessLogVisitsBinding
import com.cydavia.syger_mobile.models.AccessLogVisit
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.adapter.AccessLogRecyclerAdapter
import com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list.state.AccessLogVisitsStateEvent
import com.cydavia.syger_mobile.util.StateMessageCallback
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseFragment::class)
class AccessLogVisitsFragment: Hilt_AccessLogVisitsFragment(),
AccessLogRecyclerAdapter.Interaction{

    private var _binding: FragmentAccessLogVisitsBinding? = null
    /**
     * This getter throws when used outside the window from onCreateView to onDestroyView, because
     * _binding is null there.
     */
    private val binding get() = _binding!!

    private var requestManager: RequestManager? = null
    private lateinit var visitsAdapter: AccessLogRecyclerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAccessLogVisitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView drop its reference to the adapter, which
        // holds this fragment as its Interaction listener.
        binding.recyclerViewAccessLogVisits.adapter = null
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is no longer referenced.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupGlide must run before initRecyclerView, because the adapter
        // casts requestManager to non-null and the cast throws if it is still null.
        setupGlide()
        initRecyclerView()
        subscribeObservers()
    }

    private fun setupGlide(){
        val options = RequestOptions
            .placeholderOf(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)
        // With no attached activity, requestManager stays null.
        activity?.let {
            requestManager = Glide.with(it)
                .applyDefaultRequestOptions(options)
        }
    }

    private fun initRecyclerView(){
        binding.recyclerViewAccessLogVisits.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            visitsAdapter = AccessLogRecyclerAdapter(this@AccessLogVisitsFragment, requestManager as RequestManager)
            adapter = visitsAdapter
        }
    }

    private fun subscribeObservers(){
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null state or
        // a null list draws nothing.
        viewModel.viewState.observe(viewLifecycleOwner, {viewState ->
            viewState?.let {
                viewState.visitFields.visitList?.let {list ->
                    //preload the images of the list
                    visitsAdapter.preloadGlideImages(
                        requestManager as RequestManager,
                        list
                    )

                    // Images are preloaded before the list is shown, so rows can get them from
                    // Glide's cache.
                    displayVisitsList(list)
                }
            }
        })
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner, {
            uiCommunicationListener.displayProgressBar(it)
        })
        viewModel.stateMessage.observe(viewLifecycleOwner, {
            it?.let {
                // The callback lets the listener remove the message from the view model once it is
                // consumed, so it is not shown again.
                uiCommunicationListener.onResponseReceived(
                    response = it.response,
                    stateMessageCallback = object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        })
    }

    private fun displayVisitsList(visitList: List<AccessLogVisit>){
        // For an empty list, submitList is not called, so the adapter keeps its previous items
        // while they are hidden.
        if(visitList.isNotEmpty()){
            //show the recycler view and hide the empty state
            binding.recyclerViewAccessLogVisits.visibility = View.VISIBLE
            binding.layoutVisitsEmptyList.visibility = View.GONE
            visitsAdapter.submitList(visitList)
        }else{
            binding.recyclerViewAccessLogVisits.visibility = View.GONE
            binding.layoutVisitsEmptyList.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // request the access log visits list each time the fragment resumes
        viewModel.setStateEvent(AccessLogVisitsStateEvent.GetAccessLogVisitsListEvent)
    }

    override fun onItemSelected(position: Int, visitId: Int, name: String) {
        Timber.d("AccessLogVisit, onItemSelected, visitId: $visitId")
        // Passes the visitId and name that the adapter reports for the tapped row.
        findNavController().navigate(
            MainNavGraphDirections
                .actionGlobalAccessLogBottomSheet(visitId, name)
        )
    }
}
