/*
 * Shows a message's title and body from the navigation argument, lists its thread in a
 * RecyclerView, and has a box for sending a reply. The history is requested in onResume and again
 * after a reply is accepted. Replies go out as SendMessage events built from the argument and the
 * typed text. A single viewState observer feeds the adapter and consumes the send response,
 * resetting it to null before acting so each response is handled once.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.cydavia.syger_mobile.databinding.FragmentMessagesHistoryBinding
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.ui.main.fragments.messages.details.adapter.MessagesHistoryRecyclerAdapter
import com.cydavia.syger_mobile.ui.main.fragments.messages.details.state.MessagesHistoryStateEvent
import com.cydavia.syger_mobile.util.StateMessageCallback

import dagger.hilt.android.AndroidEntryPoint

/**
 * A message and its thread; the user replies while the message is open (visibility "1").
 */
@AndroidEntryPoint(Fragment::class)
class MessagesHistoryFragment : Hilt_MessagesHistoryFragment() {

    private var _binding: FragmentMessagesHistoryBinding? = null
    /**
     * Non-null view of _binding, valid only while the view exists.
     */
    private val binding get() = _binding!!

    private val args: MessagesHistoryFragmentArgs by navArgs()
    private val viewModel: MessagesHistoryViewModel by viewModels()
    private lateinit var uiCommunicationListener: UICommunicationListener
    /**
     * Created with the fragment, so it outlives each view; onDestroyView detaches it.
     */
    private val historyAdapter = MessagesHistoryRecyclerAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unlike the base fragments, this cast is not caught, so a host without
        // UICommunicationListener throws ClassCastException here.
        uiCommunicationListener = context as UICommunicationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMessagesHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The channel is set up before any event is sent, both from the button and from onResume.
        viewModel.setupChannel()
        val suggestion = args.suggestion
        binding.tvMessagesHistoryTitle.text = suggestion.title
        binding.tvMessagesHistoryBody.text = suggestion.message
        binding.rvMessagesHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMessagesHistory.adapter = historyAdapter

        binding.btnSendMessageHistory.setOnClickListener {
            // isAvailable is true only when visibility is exactly "1"; e.g. "0" or null sends
            // false.
            viewModel.setStateEvent(
                MessagesHistoryStateEvent.SendMessage(
                    isAvailable = suggestion.visibility == "1",
                    suggestionId = suggestion.suggestionId,
                    messageText = binding.textInputEditTextMessageHistory.text.toString()
                )
            )
        }
        subscribeObservers()
    }

    override fun onResume() {
        super.onResume()
        // Requesting here reloads the thread every time the screen returns to the foreground, not
        // only on first creation.
        viewModel.setStateEvent(MessagesHistoryStateEvent.GetMessageHistory(args.suggestion.suggestionId))
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState.messagesHistoryList?.let { historyAdapter.submitList(it) }
            viewState.sendMessageResponse?.let { response ->
                viewModel.setSendMessageResponse(null)
                // Only code 200 counts as accepted; e.g. 500 shows response.answer through the
                // listener and keeps the typed text.
                if (response.response == 200) {
                    // The reply is in the thread now: show it.
                    binding.textInputEditTextMessageHistory.setText("")
                    viewModel.setStateEvent(MessagesHistoryStateEvent.GetMessageHistory(args.suggestion.suggestionId))
                } else {
                    uiCommunicationListener.displayErrorMessage(response.answer)
                }
            }
        }
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            // The view model's flag drives the host's shared progress bar.
            uiCommunicationListener.displayProgressBar(it)
        }
        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                // The listener shows the message and clears it through the callback below.
                uiCommunicationListener.onResponseReceived(
                    response = it.response,
                    stateMessageCallback = object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter, which lives as long as the fragment, releases its link to the old
        // RecyclerView.
        binding.rvMessagesHistory.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
