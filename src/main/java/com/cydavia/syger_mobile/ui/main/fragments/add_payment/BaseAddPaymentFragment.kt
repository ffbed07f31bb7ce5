package com.cydavia.syger_mobile.ui.main.fragments.add_payment

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.cydavia.syger_mobile.ui.UICommunicationListener
import timber.log.Timber

/**
 * The three add-payment steps share one AddPaymentFragmentViewModel, kept by the activity.
 */
abstract class BaseAddPaymentFragment : Fragment() {

    private var mLastClickTime: Long = 0

    lateinit var uiCommunicationListener: UICommunicationListener

    val viewModel: AddPaymentFragmentViewModel by activityViewModels()

    /**
     * Drops a click within a second of the last one. With isSubscribedToLiveData the view is also
     * disabled while a request with a progress bar runs.
     */
    fun View.avoidDoubleClick(isSubscribedToLiveData: Boolean = false, block: () -> Unit) {
        if (isSubscribedToLiveData) {
            viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) { isLoading ->
                isEnabled = !isLoading
            }
        }
        setOnClickListener {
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
        try {
            uiCommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
            Timber.e("$context must implement UICommunicationListener")
        }
    }
}
