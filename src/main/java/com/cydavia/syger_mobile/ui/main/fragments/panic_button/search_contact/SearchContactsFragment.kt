/*
 * Shows residents who can be added as emergency contacts, lets the user filter them from a toolbar
 * search view, and sends an invitation once the user confirms. onViewCreated builds the adapter
 * before it subscribes to the view model, and onResume requests the list again each time the
 * screen comes back. New view state reaches displayContactsList, which switches between the list
 * and an empty layout. A tap is routed by the contact's status: only ADD opens a confirmation
 * dialog, and that dialog fires AddNewEmergencyContact. When the matching invitation message comes
 * back, a success dialog pops this screen. The view binding only exists between onCreateView and
 * onDestroyView.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentSearchContactsBinding
import com.cydavia.syger_mobile.models.EmergencyContact
import com.cydavia.syger_mobile.ui.AreYouSureCallback
import com.cydavia.syger_mobile.ui.OKCallback
import com.cydavia.syger_mobile.ui.displayToast
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.EmergencyContactStatus
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.adapter.SearchContactsAdapter
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact.state.SearchContactsStateEvent
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.UIComponentType
import dagger.hilt.android.AndroidEntryPoint

/**
 * viewModel and uiCommunicationListener are not declared here, so they come from the generated
 * Hilt_SearchContactsFragment superclass chain.
 */
@AndroidEntryPoint(BaseMainFragment::class)
class SearchContactsFragment : Hilt_SearchContactsFragment(), SearchContactsAdapter.Interaction {

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentSearchContactsBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in initRecyclerView; the search listener and displayContactsList both use it, so neither
     * may run before onViewCreated.
     */
    private lateinit var searchContactsAdapter: SearchContactsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentSearchContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The adapter must exist before observers start, because a view state delivered right away
        // calls submitList on it.
        initRecyclerView()
        subscribeObservers()
    }

    private fun initRecyclerView() {
        binding.recyclerViewSearchContacts.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // Passing the fragment as Interaction is how row taps reach onItemSelected.
            searchContactsAdapter = SearchContactsAdapter(this@SearchContactsFragment)
            adapter = searchContactsAdapter
        }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            // A null state or null contactsList skips the update, but an empty list still goes
            // through and shows the empty layout.
            it?.let {
                it.searchContactsFields.contactsList?.let { SearchContactsList ->
                    displayContactsList(SearchContactsList)
                }
            }
        }

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }

        viewModel.stateMessage.observe(viewLifecycleOwner) {
            it?.let {
                // Only this exact message text opens the success dialog; the same response is
                // still passed to onResponseReceived below.
                if (it.response.message.equals("Se ha enviado la invitaci\u00f3n al usuario.")) {
                    displaySuccessMessage("Se ha enviado la invitaci\u00f3n al usuario.")
                    viewModel.clearStateMessage()
                }
                uiCommunicationListener.onResponseReceived(it.response, object : StateMessageCallback {
                    override fun removeMessageFromStack() {
                        viewModel.clearStateMessage()
                    }
                })
            }
        }
    }

    private fun displaySuccessMessage(message: String) {
        // Pressing OK in this dialog pops this screen off the back stack.
        uiCommunicationListener.displaySuccessDialogWithNavigation(
            title = null,
            message = message,
            false,
            object: OKCallback {
                override fun proceed() {
                    findNavController().popBackStack()
                }

                override fun cancel() {}

            }
        )
    }

    private fun displayContactsList(
        emergencyContactList: List<EmergencyContact>
    ) {
        // For an empty result the list is hidden but not resubmitted, so the adapter keeps its
        // previous items out of sight.
        if (emergencyContactList.isNotEmpty()) {
            binding.recyclerViewSearchContacts.visibility = View.VISIBLE
            binding.layoutEmptySearchContactsList.visibility = View.GONE
            // toMutableList hands the adapter a new list instance rather than the one held in the
            // view state.
            searchContactsAdapter.submitList(emergencyContactList.toMutableList())
        } else {
            binding.recyclerViewSearchContacts.visibility = View.GONE
            binding.layoutEmptySearchContactsList.visibility = View.VISIBLE
        }
    }

    override fun onItemSelected(position: Int, contact: EmergencyContact) {
        // status is an Int compared with enum ordinals, so stored values must follow
        // EmergencyContactStatus declaration order; any other value does nothing.
        if (contact.status == EmergencyContactStatus.ADD.ordinal) {
            showConfirmationDialog(contact)
        } else if (contact.status == EmergencyContactStatus.PENDING.ordinal) {
            displayToast(
                context = requireActivity(),
                message = "El usuario ya se encuentra en la lista de pendientes",
                messageType = "Info"
            )
        } else if (contact.status == EmergencyContactStatus.ACTIVE.ordinal) {
            displayToast(
                context = requireActivity(),
                message = "El usuario ya se encuentra en la lista de aceptados",
                messageType = "Info"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after dialogs close; the view model drops the event
        // while an identical job is still active.
        viewModel.setStateEvent(SearchContactsStateEvent.GetResidentsList)
    }

    private fun showConfirmationDialog(item: EmergencyContact) {
        // The confirmation goes through the same listener as server responses, as an
        // AreYouSureDialog; only proceed sends the request, keyed by item.id.
        uiCommunicationListener.onResponseReceived(
            response = Response(
                message = "Enviar Solicitud",
                uiComponentType = UIComponentType.AreYouSureDialog(
                    callback = object : AreYouSureCallback {
                        override fun proceed() {
                            viewModel.setStateEvent(
                                SearchContactsStateEvent.AddNewEmergencyContact(item.id)
                            )
                        }

                        override fun cancel() {

                        }

                    }
                ),
                messageType = MessageType.Info()
            ),
            stateMessageCallback = object : StateMessageCallback {
                override fun removeMessageFromStack() {
                    viewModel.clearStateMessage()
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_emergency_contact_menu, menu)

        val search = menu.findItem(R.id.nav_search_emergency_contact)
        // The cast assumes the menu item declares a SearchView action view and throws otherwise.
        val searchView = search.actionView as SearchView

        searchView.queryHint =
            "Buscar..."

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null or empty query returns true without filtering; any other query is
                // filtered, and run yields false so the SearchView keeps its default submit
                // handling.
                return query.isNullOrEmpty() || searchContactsAdapter.filter.filter(query).run { false }
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters on every keystroke; clearing the field passes null or empty text through
                // to the filter.
                searchContactsAdapter.filter.filter(newText)
                return true
            }
        })
    }

    override fun onDestroyView() {
        // The adapter is detached before super.onDestroyView so the RecyclerView stops referencing
        // the adapter, which holds this fragment as its Interaction; the binding is cleared last.
        binding.recyclerViewSearchContacts.adapter = null
        super.onDestroyView()
        _binding = null
    }


}
