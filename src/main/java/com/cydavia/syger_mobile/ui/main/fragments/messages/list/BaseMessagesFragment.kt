/*
 * Shares one MessagesViewModel and the host's UICommunicationListener across the messages
 * fragments. onAttach captures the host as the listener, and onViewCreated then asks the view
 * model to set up its channel before a subclass wires its own views.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cydavia.syger_mobile.ui.UICommunicationListener
import timber.log.Timber

abstract class BaseMessagesFragment : Fragment() {

    /**
     * Scoped to this fragment through viewModels(), so each fragment instance gets its own view
     * model, which survives configuration changes.
     */
    val viewModel: MessagesViewModel by viewModels()

    lateinit var uiCommunicationListener: UICommunicationListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupChannel()
    }

    private fun setupChannel() = viewModel.setupChannel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            uiCommunicationListener = context as UICommunicationListener
        }catch (e: ClassCastException) {
            Timber.e("$context must implement UICommunicationListener")
        }
    }

}
