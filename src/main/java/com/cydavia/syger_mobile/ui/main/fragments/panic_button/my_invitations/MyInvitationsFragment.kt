/*
 * Shows the invitations through the shared adapter in invitations mode. The list is fetched in
 * onViewCreated, after the observers are subscribed. Answering or deleting sends an event with the
 * contact id, and the matching success message from the repository triggers a fresh fetch so the
 * list shows the change. Progress and messages reach the activity through UICommunicationListener.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydavia.syger_mobile.databinding.FragmentMyInvitationsBinding
import com.cydavia.syger_mobile.models.EmergencyContact
import com.cydavia.syger_mobile.repository.emergency_contacts_repository.EmergencyContactsRepositoryImpl
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.adapter.EmergencyContactsAdapter
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.my_invitations.state.MyInvitationsStateEvent
import com.cydavia.syger_mobile.util.StateMessageCallback
import dagger.hilt.android.AndroidEntryPoint

/**
 * The invitations other residents sent the user: a pending one is accepted or rejected, an accepted one deleted.
 */
@AndroidEntryPoint(Fragment::class)
class MyInvitationsFragment : Hilt_MyInvitationsFragment(), EmergencyContactsAdapter.Interaction {

    private val viewModel: MyInvitationsViewModel by viewModels()
    private lateinit var uiCommunicationListener: UICommunicationListener
    private var _binding: FragmentMyInvitationsBinding? = null
    private val binding get() = _binding!!
    /**
     * invitations = true makes pending rows show accept and reject instead of delete. The adapter
     * lives with the fragment and is detached in onDestroyView.
     */
    private val invitationsAdapter = EmergencyContactsAdapter(this, invitations = true)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement UICommunicationListener throws ClassCastException at
        // attach.
        uiCommunicationListener = context as UICommunicationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyInvitationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewMyInvitations.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewMyInvitations.adapter = invitationsAdapter
        subscribeObservers()
        // The fetch is sent once per view creation, after the observers are subscribed. Coming
        // back to this screen through navigation rebuilds the view and fetches again, while a
        // plain resume does not.
        viewModel.setStateEvent(MyInvitationsStateEvent.GetMyInvitationsList)
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState?.myInvitationsFields?.invitationsList?.let { invitations ->
                binding.layoutEmptyMyInvitationsList.visibility = if (invitations.isEmpty()) View.VISIBLE else View.GONE
                // A null list is ignored, while an empty one shows the empty layout and clears the
                // rows.
                invitationsAdapter.submitList(invitations)
            }
        }
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }
        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                // An answered or deleted invitation changes the list: it is loaded again.
                if (it.response.message == EmergencyContactsRepositoryImpl.REQUEST_ANSWERED_SUCCESSFULLY ||
                    it.response.message == EmergencyContactsRepositoryImpl.DELETED_EMERGENCY_CONTACT_REQUEST_SUCCESSFULLY
                ) {
                    viewModel.setStateEvent(MyInvitationsStateEvent.GetMyInvitationsList)
                }
                uiCommunicationListener.onResponseReceived(it.response, object : StateMessageCallback {
                    override fun removeMessageFromStack() {
                        viewModel.clearStateMessage()
                    }
                })
            }
        }
    }

    override fun onAnswer(contact: EmergencyContact, accept: Boolean) {
        // accept true is sent as 1 and false as 0, so rejecting invitation 42 sends
        // AnswerRequest(42, 0).
        viewModel.setStateEvent(MyInvitationsStateEvent.AnswerRequest(contact.id, if (accept) 1 else 0))
    }

    override fun onDelete(contact: EmergencyContact) {
        // This is reached from any row that is not pending, since only pending rows hide delete;
        // the id goes out as DeleteRequestAccepted.
        viewModel.setStateEvent(MyInvitationsStateEvent.DeleteRequestAccepted(contact.id))
    }

    override fun onDestroyView() {
        // Detaching first releases the RecyclerView from invitationsAdapter, which outlives the
        // view.
        binding.recyclerViewMyInvitations.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
