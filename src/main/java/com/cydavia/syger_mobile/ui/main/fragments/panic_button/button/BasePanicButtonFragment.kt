/*
 * Base class for panic button fragments. On attach it casts the host to UICommunicationListener
 * and logs an error if that fails. After the view is created it asks its fragment-scoped
 * PanicButtonViewModel to set up its channel.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.button

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.cydavia.syger_mobile.ui.UICommunicationListener

import timber.log.Timber

abstract class BasePanicButtonFragment: Fragment() {

    lateinit var uiCommunicationListener: UICommunicationListener

    val viewModel: PanicButtonViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupChannel()
    }

    private fun setupChannel() = viewModel.setupChannel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the cast fails, this lateinit field stays unset, and any later read of it throws
            // UninitializedPropertyAccessException.
            uiCommunicationListener = context as UICommunicationListener
        }catch (e: ClassCastException) {
            Timber.e("$context must implement UICommunicationListener")

        }
    }

}
