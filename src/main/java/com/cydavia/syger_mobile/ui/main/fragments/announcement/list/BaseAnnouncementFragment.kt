/*
 * Holds what the announcement list screen shares: a view model scoped to this fragment, and the
 * hosting activity cast to UICommunicationListener in onAttach.
 */
package com.cydavia.syger_mobile.ui.main.fragments.announcement.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cydavia.syger_mobile.ui.UICommunicationListener
import timber.log.Timber

abstract class BaseAnnouncementFragment : Fragment() {

    lateinit var uiCommunicationListener: UICommunicationListener

    val viewModel: AnnouncementViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every new view, before a subclass that calls super first subscribes its
        // observers.
        setupChannel()
    }

    private fun setupChannel() = viewModel.setupChannel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            uiCommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
            Timber.e("$context must implement UICommunicationListener")
        }
    }
}
