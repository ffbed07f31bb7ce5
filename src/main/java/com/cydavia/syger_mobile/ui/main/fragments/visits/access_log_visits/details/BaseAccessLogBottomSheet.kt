/*
 * Abstract bottom-sheet base that gives subclasses a fragment-scoped AccessLogBottomSheetViewModel
 * and a host callback. onAttach casts the host context to UICommunicationListener and only logs
 * the error if the cast fails. If the cast fails, the lateinit field stays unset, and any read of
 * it throws. onViewCreated then opens the view model's channel through setupChannel.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cydavia.syger_mobile.ui.UICommunicationListener

import timber.log.Timber

abstract class BaseAccessLogBottomSheet : BottomSheetDialogFragment(){
    val viewModel by viewModels<AccessLogBottomSheetViewModel>()
    lateinit var uiCommunicationListener: UICommunicationListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChannel()
    }

    private fun setupChannel() = viewModel.setupChannel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try{
            uiCommunicationListener = context as UICommunicationListener
        }catch(e: ClassCastException){
            Timber.e("$context must implement UICommunicationListener")
        }
    }
}
