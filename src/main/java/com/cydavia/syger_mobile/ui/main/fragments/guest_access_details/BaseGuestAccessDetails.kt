/*
 * Base fragment for guest access details that takes the host as a UICommunicationListener and
 * calls setupChannel on its fragment-scoped view model once the view exists.
 */
package com.cydavia.syger_mobile.ui.main.fragments.guest_access_details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cydavia.syger_mobile.ui.UICommunicationListener
import timber.log.Timber

abstract class BaseGuestAccessDetails : Fragment() {
    lateinit var uiCommunicationListener: UICommunicationListener

    val viewModel: GuestAccessDetailsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChannel()
    }

    private fun setupChannel() = viewModel.setupChannel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Subclasses may read this only when the host implements UICommunicationListener;
            // otherwise the failure is just logged and the property stays uninitialized.
            uiCommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
            Timber.e("$context must implement UICommunicationListener")
        }
    }
}
