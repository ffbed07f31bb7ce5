/*
 * Base class for the new-visit fragments. It shares one NewNormalVisitViewModel scoped to the
 * fragment, takes the UICommunicationListener from the host when attached, and calls the view
 * model's setupChannel once the view is created.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cydavia.syger_mobile.ui.UICommunicationListener
import timber.log.Timber

abstract class BaseNewNormalVisitFragment : Fragment() {

    private var mLastClickTime: Long = 0

    val viewModel: NewNormalVisitViewModel by viewModels()

    lateinit var uiCommunicationListener: UICommunicationListener

    fun View.avoidDoubleClick(block: () -> Unit) {

        setOnClickListener {
            // mLastClickTime is shared by every view using this helper in the fragment, so a tap
            // at 5000 ms blocks taps on all of them until 6000 ms.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()
            block()
        }

    }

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
        try{
            uiCommunicationListener = context as UICommunicationListener
        }catch(e: ClassCastException){
            Timber.e("$context must implement UICommunicationListener")
        }
    }
}
