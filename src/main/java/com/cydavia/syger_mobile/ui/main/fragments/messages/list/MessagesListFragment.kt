/*
 * Shows the user's messages as a list sorted newest first, or an empty-state layout when there are
 * none. onResume requests the list from the view model. The viewState observer sorts the list and
 * hands it to the adapter, and the progress flag goes to the host listener. The view state is
 * written to the saved Bundle and restored into the view model in onCreate. Tapping an item or the
 * new-message button navigates through MessagesListFragmentDirections.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydavia.syger_mobile.databinding.FragmentMessagesListBinding
import com.cydavia.syger_mobile.models.Suggestion
import com.cydavia.syger_mobile.ui.main.fragments.messages.list.adapter.MessagesListRecyclerAdapter
import com.cydavia.syger_mobile.ui.main.fragments.messages.list.state.MessagesStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.messages.list.state.MessagesViewState
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(BaseMessagesFragment::class)
class MessagesListFragment: Hilt_MessagesListFragment(), MessagesListRecyclerAdapter.Interaction {

    private var _binding: FragmentMessagesListBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var messagesAdapter: MessagesListRecyclerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key must match the one written in onSaveInstanceState; a missing or null entry
        // leaves the view model's state as it is.
        savedInstanceState?.let { inState ->
            (inState.get("com.cydavia.syger_mobile.ui.main.fragments.messages.list.MessagesViewState") as MessagesViewState?)?.let { viewState ->
                viewModel.setViewState(viewState)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("com.cydavia.syger_mobile.ui.main.fragments.messages.list.MessagesViewState", viewModel.viewState.value)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the history or new-message screen fetches the
        // list again.
        viewModel.setStateEvent(MessagesStateEvent.GetMessagesList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessagesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerview()
        subscribeObservers()

        binding.apply {
            efabNewMessage.setOnClickListener {
                createNewMessage()
            }
        }

    }

    private fun initRecyclerview() {


        binding.rvMessagesList.apply {
            layoutManager = LinearLayoutManager(activity)
            messagesAdapter = MessagesListRecyclerAdapter(this@MessagesListFragment)
            adapter = messagesAdapter
        }
    }

    private fun subscribeObservers() {
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed and the
        // binding is null.
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            viewState?.let { state ->
                state.messagesList?.let { messages ->

                    Timber.d("MessagesListFragment, ViewState, messagesList: $messages")

                    // Sorts the list held in the state in place, descending by date, so the newest
                    // comes first; lists of zero or one item are left as they are.
                    if (messages.size > 1) {
                        messages.sortByDescending { msgs ->
                            msgs.date
                        }
                    }
                    showMessagesList(messages)
                }
            }
        })

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner, { shouldDisplayProgressBar ->
            uiCommunicationListener.displayProgressBar(shouldDisplayProgressBar)
        })
    }

    private fun createNewMessage() {
        val action = MessagesListFragmentDirections.actionMessagesListFragmentToNewMessageFragment()
        findNavController().navigate(action)
    }

    private fun showMessagesList(messages: ArrayList<Suggestion>?) {

        // A null or empty list swaps the RecyclerView for the empty-state layout and leaves the
        // adapter's contents untouched.
        if (messages.isNullOrEmpty()) {
            binding.rvMessagesList.visibility = View.GONE
            binding.layoutMessagesEmptyList.visibility = View.VISIBLE
        }else {
            binding.layoutMessagesEmptyList.visibility = View.GONE
            binding.rvMessagesList.visibility = View.VISIBLE
            messagesAdapter.submitList(messages)
            messagesAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemSelected(position: Int, suggestion: Suggestion) {
        val action = MessagesListFragmentDirections.actionMessagesListFragmentToMessagesHistory(suggestion)
        findNavController().navigate(action)
    }

    override fun onDestroyView() {
        // Clears the adapter and then the binding so that neither keeps the destroyed view
        // hierarchy; binding must not be read after this.
        binding.rvMessagesList.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
