/*
 * Base for the new-message screens. It shares a fragment-scoped NewMessageViewModel and opens its
 * channel each time the view is created. The host activity must implement UICommunicationListener.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.new_message

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.cydavia.syger_mobile.ui.UICommunicationListener

import timber.log.Timber

abstract class BaseNewMessageFragment: Fragment() {

    private var mLastClickTime: Long = 0

    lateinit var uiCommunicationListener: UICommunicationListener

    val viewModel: NewMessageViewModel by viewModels()

    /**
     * Every view using this in the fragment shares one mLastClickTime. A click at 5000 ms blocks a
     * click on any such view at 5600 ms, since 600 is below 1000.
     */
    fun View.avoidDoubleClick(
        time: Long = 1000L,
        hasPhoto: Boolean = false,
        block: () -> Unit
    ) {
        setOnClickListener {
            if (hasPhoto) {
                // The view is disabled even when the click is then dropped, and nothing here
                // enables it again.
                isEnabled = false
            }
            if (SystemClock.elapsedRealtime() - mLastClickTime < time) return@setOnClickListener

            mLastClickTime = SystemClock.elapsedRealtime()

            block()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupChannel()

    }


    private fun setupChannel(){
        viewModel.setupChannel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try{
            // If the cast fails, the error is only logged and the field stays unset, so any later
            // read throws.
            uiCommunicationListener = context as UICommunicationListener
        }catch (e: ClassCastException){
            Timber.e("$context must implement UICommunicationListener")
        }
    }
}
