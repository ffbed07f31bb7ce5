/*
 * Lists the guard notifications and sends the chosen one. onViewCreated attaches the adapter,
 * subscribes to the view model and requests the list. Each view state update fills the adapter and
 * switches between the list layout and the empty-list layout. A tap opens a confirmation dialog
 * whose proceed sends SendNotification with the item's id. State messages from the view model are
 * shown through the host listener.
 */
package com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydavia.syger_mobile.databinding.FragmentSafeguardNotificationsBinding
import com.cydavia.syger_mobile.models.SafeguardNotification
import com.cydavia.syger_mobile.repository.safeguard_notifications.SafeguardNotificationsRepositoryImpl
import com.cydavia.syger_mobile.ui.AreYouSureCallback
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.adapter.SafeguardNotificationsAdapter
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.state.SafeguardNotificationsStateEvent
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.UIComponentType
import dagger.hilt.android.AndroidEntryPoint

/**
 * The notifications a guard can send to the residents; tapping one asks for confirmation and
 * sends it.
 */
@AndroidEntryPoint(Fragment::class)
class SafeguardNotificationsFragment : Hilt_SafeguardNotificationsFragment(), SafeguardNotificationsAdapter.Interaction {

    private lateinit var uiCommunicationListener: UICommunicationListener

    private val viewModel: SafeguardNotificationsViewModel by viewModels()

    private var _binding: FragmentSafeguardNotificationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment, so it outlives each view and is attached again to every new
     * RecyclerView.
     */
    private val notificationsAdapter = SafeguardNotificationsAdapter(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        uiCommunicationListener = context as UICommunicationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSafeguardNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setupChannel()
        binding.recyclerViewSafeguardNotifications.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewSafeguardNotifications.adapter = notificationsAdapter
        subscribeObservers()
        // Sent on each view creation, so returning to this screen fetches the list again.
        viewModel.setStateEvent(SafeguardNotificationsStateEvent.GetSafeguardNotificationsList)
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            val notifications = viewState?.safeguardNotificationsList?.filterNotNull().orEmpty()
            notificationsAdapter.submitList(notifications)
            binding.layoutRecyclerview.visibility = if (notifications.isEmpty()) View.GONE else View.VISIBLE
            binding.layoutEmptyNotificationsList.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }
        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                // The repository reports a sent notification with no UI of its own.
                val response = if (it.response.message == SafeguardNotificationsRepositoryImpl.NOTIFICATION_SENT_SUCCESS) {
                    // copy keeps the message and message type and changes only how the message is
                    // shown.
                    it.response.copy(uiComponentType = UIComponentType.Dialog())
                } else it.response
                // Every message, whether a confirmed send or an error, is cleared from the view
                // model when its dialog is dismissed.
                uiCommunicationListener.onResponseReceived(
                    response,
                    object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        }
    }

    /**
     * The confirmation is built here and is not kept as view model state, so its
     * removeMessageFromStack has nothing to clear and cancel does nothing.
     */
    override fun onItemSelected(position: Int, item: SafeguardNotification) {
        uiCommunicationListener.onResponseReceived(
            Response(
                message = "¿Desea enviar la notificación \"${item.title}\" a los residentes?",
                uiComponentType = UIComponentType.AreYouSureDialog(object : AreYouSureCallback {
                    override fun proceed() {
                        // Sends the tapped item's id, not its position.
                        viewModel.setStateEvent(SafeguardNotificationsStateEvent.SendNotification(item.id))
                    }

                    override fun cancel() {}
                }),
                messageType = MessageType.Info()
            ),
            object : StateMessageCallback {
                override fun removeMessageFromStack() {}
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no views are held after they are destroyed.
        _binding = null
    }
}
