/*
 * Abstract base fragment that shares one FrequentVisitsDetailViewModel, scoped to this fragment,
 * with its subclasses. On attach it takes the host context as the UICommunicationListener, and
 * only logs if the cast fails. Each time a view is created it calls the view model's setupChannel.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cydavia.syger_mobile.ui.UICommunicationListener
import timber.log.Timber

abstract class BaseFrequentVisitDetailFragment : Fragment() {

    val viewModel: FrequentVisitsDetailViewModel by viewModels()

    lateinit var uiCommunicationListener: UICommunicationListener


    /**
     * Avoid double click on buttons
     */
    private var mLastClickTime: Long = 0
    fun View.avoidDoubleClick(block: () -> Unit) {
        this.setOnClickListener {
            // mLastClickTime is shared by every view wired through avoidDoubleClick, so one
            // accepted click blocks all of them for 1000 ms. For example, after a click at 5000 ms
            // a click at 5800 is dropped and one at 6000 runs.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()
            block()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
