/*
 * Base for survey details screens: each subclass gets a view model scoped to that fragment and,
 * once attached, the host as its UICommunicationListener.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.details

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.cydavia.syger_mobile.ui.UICommunicationListener

abstract class BaseSurveyDetailsFragment(layoutId: Int) : Fragment(layoutId) {

    val viewModel: SurveyDetailsViewModel by viewModels()

    lateinit var uiCommunicationListener: UICommunicationListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // There is no catch here, so a host without UICommunicationListener throws
        // ClassCastException in onAttach.
        uiCommunicationListener = context as UICommunicationListener
    }
}
