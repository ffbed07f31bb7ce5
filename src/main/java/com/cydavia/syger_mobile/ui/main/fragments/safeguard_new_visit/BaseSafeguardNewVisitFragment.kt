/*
 * Base for the guard's new-visit screens. It holds the host listener, a fragment-scoped
 * SafeguardNewVisitViewModel and a click guard for views.
 */
package com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cydavia.syger_mobile.ui.UICommunicationListener
import timber.log.Timber

abstract class BaseSafeguardNewVisitFragment : Fragment() {

    lateinit var uiCommunicationListener: UICommunicationListener

    val viewModel: SafeguardNewVisitViewModel by viewModels()

    /**
     * Shared by every view that uses avoidDoubleClick in this fragment, so a click on one view
     * also blocks a click on another inside the window.
     */
    private var mLastClickTime: Long = 0

    /**
     * Runs block on a click, ignoring clicks that come less than 1000 ms after the last one run.
     */
    fun View.avoidDoubleClick(block: () -> Unit) {
        setOnClickListener {
            // For example, a click at 5000 ms runs, one at 5600 ms is ignored (600 < 1000), and
            // one at 6100 ms runs.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()
            block()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setupChannel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a listener, only an error is logged and the field stays unset;
        // reading it later throws UninitializedPropertyAccessException.
        try {
            uiCommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
            Timber.e("$context must implement UICommunicationListener")
        }
    }
}
