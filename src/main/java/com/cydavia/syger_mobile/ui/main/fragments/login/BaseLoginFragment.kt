/*
 * Base class for login fragments. It casts the host context to UICommunicationListener when the
 * fragment attaches. After the view is created, it calls setupChannel on a LoginViewModel scoped
 * to this fragment.
 */
package com.cydavia.syger_mobile.ui.main.fragments.login

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.cydavia.syger_mobile.ui.UICommunicationListener

import timber.log.Timber

abstract class BaseLoginFragment: Fragment() {

    /**
     * viewModels() scopes the model to this fragment instance, not to its activity.
     */
    val viewModel: LoginViewModel by viewModels()
    lateinit var uiCommunicationListener: UICommunicationListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupChannel()
    }

    private fun setupChannel() = viewModel.setupChannel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the cast fails, only an error is logged and the lateinit stays unset. Reading it
            // later then throws UninitializedPropertyAccessException.
            uiCommunicationListener = context as UICommunicationListener
        } catch (e : ClassCastException) {
            Timber.e("$context must implement UICommunicationListener")
        }
    }

}
