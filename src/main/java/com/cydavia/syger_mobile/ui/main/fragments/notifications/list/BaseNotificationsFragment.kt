/*
 * Base class for the notifications screens. When attached, it takes the hosting context as the UI
 * listener. Once the view exists, it asks the fragment-scoped NotificationsViewModel to set up its
 * channel, so subclasses get both the listener and a ready ViewModel.
 */
package com.cydavia.syger_mobile.ui.main.fragments.notifications.list

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.cydavia.syger_mobile.ui.UICommunicationListener

import timber.log.Timber

abstract class BaseNotificationsFragment : Fragment() {

    lateinit var uiCommunicationListener: UICommunicationListener

    /**
     * viewModels() gives one instance per fragment, which outlives configuration changes.
     */
    val viewModel: NotificationsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChannel()
    }

    private fun setupChannel() {
        viewModel.setupChannel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, the cast throws, the error is logged,
            // and the field stays unassigned.
            uiCommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
            Timber.e("$context must implement UICommunicationListener" )
        }
    }

}
