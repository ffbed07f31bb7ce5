/*
 * Base for the change-password screens. It takes the host activity as the UI listener on attach
 * and shares one ChangePasswordViewModel per fragment. It opens the view model's channel each time
 * a view is created.
 */
package com.cydavia.syger_mobile.ui.main.fragments.change_password

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.cydavia.syger_mobile.ui.UICommunicationListener

import timber.log.Timber

abstract class BaseChangePasswordFragment : Fragment() {

    lateinit var uiCommunicationListener: UICommunicationListener

   /**
    * The host must implement UICommunicationListener. If it does not, the cast failure is only
    * logged and the field stays unset.
    */
   override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            uiCommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
            Timber.e("$context must implement UICommunicationListener")
        }
    }

    val viewModel: ChangePasswordViewModel by viewModels()

    private var mLastClickTime: Long = 0
    /**
     * @param view - view que será manejada
     * @param block -  función encadenable
     * Esta función suprime los clics repetidos con cierto intervalo de tiempo
     * **/
    fun View.avoidDoubleClick(block: () -> Unit) {
        setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // One timestamp serves every view in the fragment, and only accepted taps renew it.
            // After a tap at 5000 ms, taps up to 5999 ms are dropped and a tap at 6000 ms runs.
            if (elapsedRealtime - mLastClickTime < 1000) {
                return@setOnClickListener
            } else {
                mLastClickTime = SystemClock.elapsedRealtime()
            }
            block()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChannel()
    }

    private fun setupChannel() {
        viewModel.setupChannel()
    }
}
