/*
 * Base for the contact search screens, holding the host as UICommunicationListener and a
 * fragment-scoped SearchContactsViewModel.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cydavia.syger_mobile.ui.UICommunicationListener

abstract class BaseMainFragment : Fragment() {

    lateinit var uiCommunicationListener: UICommunicationListener

    val viewModel: SearchContactsViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement UICommunicationListener.
        uiCommunicationListener = context as UICommunicationListener
    }
}
