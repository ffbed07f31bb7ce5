/*
 * Lists the user's emergency contacts in a RecyclerView and lets each one be deleted. The list is
 * fetched in onResume, so it loads on first show and again each time the screen returns to the
 * front, for example after adding someone in the residents search. The view-state observer passes
 * the list to the adapter and toggles the empty layout. A delete goes out as a
 * DeleteEmergencyContact event, and its success message triggers another fetch. Progress and
 * messages reach the activity through UICommunicationListener.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentEmergencyContactsBinding
import com.cydavia.syger_mobile.models.EmergencyContact
import com.cydavia.syger_mobile.repository.emergency_contacts_repository.EmergencyContactsRepositoryImpl
import com.cydavia.syger_mobile.ui.UICommunicationListener
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.adapter.EmergencyContactsAdapter
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.emergency_contacts.state.EmergencyContactsStateEvent
import com.cydavia.syger_mobile.util.StateMessageCallback
import dagger.hilt.android.AndroidEntryPoint

/**
 * The user's emergency contacts (accepted, or invited and pending); a contact can be deleted, and "Agregar
 * contacto" opens the residents search.
 */
@AndroidEntryPoint(Fragment::class)
class EmergencyContactsFragment : Hilt_EmergencyContactsFragment(), EmergencyContactsAdapter.Interaction {

    private val viewModel: EmergencyContactsViewModel by viewModels()
    private lateinit var uiCommunicationListener: UICommunicationListener
    private var _binding: FragmentEmergencyContactsBinding? = null
    private val binding get() = _binding!!
    /**
     * The adapter is created with the fragment, not with the view, so it outlives each view and is
     * detached in onDestroyView. With invitations false, every row offers only delete.
     */
    private val contactsAdapter = EmergencyContactsAdapter(this, invitations = false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement UICommunicationListener throws ClassCastException here.
        uiCommunicationListener = context as UICommunicationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEmergencyContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are set on each new view, because the RecyclerView is
        // inflated afresh while contactsAdapter persists.
        binding.recyclerViewEmergencyContacts.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewEmergencyContacts.adapter = contactsAdapter
        binding.btnAddEmergencyContact.setOnClickListener {
            findNavController().navigate(R.id.action_emergencyContactsFragment_to_searchContactsFragment)
        }
        subscribeObservers()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here instead of in onViewCreated repeats the request on every resume, including
        // a return from the background.
        viewModel.setStateEvent(EmergencyContactsStateEvent.GetEmergencyContactsList)
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState?.emergencyContactsFields?.contactsList?.let { contacts ->
                binding.layoutEmptyEmergencyContactsList.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
                // A null list is skipped entirely, while an empty one shows the empty layout and
                // is still submitted so the old rows disappear.
                contactsAdapter.submitList(contacts)
            }
        }
        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }
        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                // A deleted contact leaves the list: it is loaded again.
                if (it.response.message == EmergencyContactsRepositoryImpl.DELETED_EMERGENCY_CONTACT_SUCCESSFULLY) {
                    viewModel.setStateEvent(EmergencyContactsStateEvent.GetEmergencyContactsList)
                }
                // The message is passed on after any reload has been requested, and the callback
                // clears it from the view model.
                uiCommunicationListener.onResponseReceived(it.response, object : StateMessageCallback {
                    override fun removeMessageFromStack() {
                        viewModel.clearStateMessage()
                    }
                })
            }
        }
    }

    override fun onDelete(contact: EmergencyContact) {
        // Only the contact id is sent; the row stays on screen until the success message triggers
        // the reload.
        viewModel.setStateEvent(EmergencyContactsStateEvent.DeleteEmergencyContact(contact.id))
    }

    override fun onDestroyView() {
        // The adapter is detached before the view is torn down because contactsAdapter lives on
        // with the fragment and would otherwise keep the old RecyclerView referenced.
        binding.recyclerViewEmergencyContacts.adapter = null
        super.onDestroyView()
        _binding = null
    }
}
