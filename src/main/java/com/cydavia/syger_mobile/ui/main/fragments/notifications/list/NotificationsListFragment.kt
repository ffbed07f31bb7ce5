/*
 * Shows the ViewModel's notifications in a RecyclerView, newest first, or an empty-state layout
 * when the list is empty. Through Hilt's superclass it extends BaseNotificationsFragment, which
 * supplies the ViewModel and host listener. onCreate restores a saved view state, and every
 * onResume requests a fresh list. Observers registered in onViewCreated push state changes to the
 * adapter and forward loading changes to the host. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.cydavia.syger_mobile.ui.main.fragments.notifications.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.cydavia.syger_mobile.databinding.FragmentNotificationsListBinding
import com.cydavia.syger_mobile.models.Notification
import com.cydavia.syger_mobile.ui.main.fragments.notifications.list.adapter.NotificationsListRecyclerAdapter
import com.cydavia.syger_mobile.ui.main.fragments.notifications.list.state.NotificationsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.notifications.list.state.NotificationsViewState

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint(BaseNotificationsFragment::class)
class NotificationsListFragment : Hilt_NotificationsListFragment(), NotificationsListRecyclerAdapter.Interaction  {

    private var _binding: FragmentNotificationsListBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is null then.
     */
    private val binding get() = _binding!!
    private lateinit var notificationsAdapter: NotificationsListRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state exists only on recreation. The key must match the one written in
        // onSaveInstanceState, and a missing or null value leaves the ViewModel untouched.
        if (savedInstanceState != null) {
            val viewState = savedInstanceState[
                "com.cydavia.syger_mobile.ui.main.fragments.notifications.list.NotificationsViewState"
            ] as NotificationsViewState?

            viewState?.let { notificationsViewState ->
                viewModel.setViewState(notificationsViewState)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Work on a copy so the state held by the ViewModel keeps its list.
        val viewState = viewModel.viewState.value?.copy()

        //clear the list before saving it to the bundle
        viewState?.notificationList = ArrayList()

        // The list was emptied only on the copy, so the live state keeps it.
        outState.putParcelable(
            "com.cydavia.syger_mobile.ui.main.fragments.notifications.list.NotificationsViewState",
            viewState
        )
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The ViewModel drops the request while a fetch for the same event
        // is still active.
        viewModel.setStateEvent(NotificationsStateEvent.GetNotificationsList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here, because the fragment manager adds it to the container.
        _binding = FragmentNotificationsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerview()
        subscribeObservers()
    }

    private fun initRecyclerview(){
        binding.rvNotificationsList.apply {
            layoutManager = LinearLayoutManager(activity)
            // Passing the fragment as Interaction routes item taps to onItemSelected.
            notificationsAdapter = NotificationsListRecyclerAdapter(this@NotificationsListFragment)
            adapter = notificationsAdapter
        }
    }

    private fun subscribeObservers(){
        // Tied to viewLifecycleOwner, so observers stop with the view and are registered again on
        // each onViewCreated.
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            if(viewState != null){
                viewState.notificationList?.let { messagesList ->
                    Timber.d("MessagesListFragment, ViewState, messagesList: $messagesList")
                    // Sorts the ViewModel's own list in place, largest creada first; for example,
                    // values 1, 3, 2 become 3, 2, 1. Lists of zero or one items are left alone. A
                    // null list never gets here because let skips it.
                    if (messagesList.size > 1) messagesList.sortByDescending { it.creada }
                    showMessagesList(messagesList)
                }
            }
        })

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner, { isLoading ->
            uiCommunicationListener.displayProgressBar(isLoading)
        })
    }

    private fun showMessagesList(messagesList: ArrayList<Notification>){
        // An empty list hides the RecyclerView and shows the empty layout, leaving the adapter's
        // previous items in place.
        if(messagesList.isNotEmpty()){
            binding.layoutNotificationsEmptyList.visibility = View.GONE
            binding.rvNotificationsList.visibility = View.VISIBLE
            notificationsAdapter.submitList(messagesList)
            // Forces every visible row to rebind after the list is handed over.
            notificationsAdapter.notifyDataSetChanged()
        }else{
            binding.rvNotificationsList.visibility = View.GONE
            binding.layoutNotificationsEmptyList.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter first drops its reference to this fragment before the binding is
        // released.
        binding.rvNotificationsList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onItemSelected(position: Int, notification: Notification) {

    }
}
