/*
 * Gives visit bottom sheets a view model scoped to the fragment and a UICommunicationListener
 * taken from the host context. onAttach fills the listener before the view exists, and
 * onViewCreated then asks the view model to set up its channel.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cydavia.syger_mobile.ui.UICommunicationListener
import timber.log.Timber

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    lateinit var uiCommunicationListener: UICommunicationListener

    val viewModel: VisitsBottomSheetViewModel by viewModels()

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
            // If the host does not implement the interface, the failure is only logged, so the
            // lateinit field stays unset and any later read of it throws.
            uiCommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
            Timber.e("$context must implement UICommunicationListener")
        }
    }


}
