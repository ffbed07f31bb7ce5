/*
 * Shows a press-and-hold alert screen with two buttons, each tied to its own circular progress
 * indicator. Pressing a button down starts the view model's progress for that button, and lifting
 * or cancelling the touch resets it. When an observed progress value reaches 100, the fragment
 * sends the matching alert event. The view state is written to the instance-state bundle and put
 * back into the view model in onCreate. The isSafeGuard navigation argument picks the description
 * text and whether the two navigation buttons are shown.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.button

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.databinding.FragmentPanicButtonBinding
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.state.PanicButtonStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.state.PanicButtonViewState
import com.cydavia.syger_mobile.util.StateMessageCallback
import com.cydavia.syger_mobile.util.printLogD

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint(BasePanicButtonFragment::class)
class PanicButtonFragment : Hilt_PanicButtonFragment(), View.OnTouchListener {
    private var _binding: FragmentPanicButtonBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null then, so it
     * is only usable inside view-lifecycle callbacks.
     */
    private val binding get() = _binding!!

    private val args: PanicButtonFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On first creation savedInstanceState is null and nothing is restored. The key read here
        // must match the one written in onSaveInstanceState.
        savedInstanceState?.let { inState ->
            (inState["com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.state.PanicButtonViewState"] as PanicButtonViewState?)?.let { viewState ->
                printLogD("PanicButtonFragmentOneProcessDeath", "onCreate, viewState: $viewState")
                viewModel.setViewState(viewState)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // If the value is null, null is stored under the key, and onCreate's nullable cast then
        // skips restoring it.
        val viewState = viewModel.viewState.value
        printLogD("PanicButtonFragmentOneProcessDeath", "onSaveInstanceState $viewState")
        outState.putParcelable("com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.state.PanicButtonViewState", viewState)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPanicButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displayUI()
        subscribeObservers()
        binding.btnPanicButton.performClick()
        // Both buttons share this fragment as touch listener, and onTouch tells them apart by view
        // id.
        binding.btnPanicButton.setOnTouchListener(this)
        binding.btnPanicButtonC4.performClick()
        binding.btnPanicButtonC4.setOnTouchListener(this)
        binding.btnEmergencyContacts.setOnClickListener {
            val action  = PanicButtonFragmentDirections.actionNavPanicButtonFragmentToEmergencyContactsFragment()
            findNavController().navigate(action)
        }

        binding.btnMyInvitations.setOnClickListener {
            val action  = PanicButtonFragmentDirections.actionNavPanicButtonFragmentToMyInvitationsFragment()
            findNavController().navigate(action)
        }
    }
    private fun displayUI() {
        binding.textViewDescription.text = if (args.isSafeGuard) {
            "Para enviar la alerta al comité mantenga presionado durante 3 segundos"
        } else {
            "Para enviar la alerta mantenga presionado durante 3 segundos"
        }
        // Both navigation buttons follow the same rule: both are shown when isSafeGuard is false
        // and both are hidden when it is true.
        binding.btnMyInvitations.visibility = if (!args.isSafeGuard) View.VISIBLE else View.GONE
        binding.btnEmergencyContacts.visibility = if (args.isSafeGuard) View.GONE else View.VISIBLE

    }
    /**
     * Returning true consumes every event, so the buttons' own touch and click handling never
     * runs. ACTION_DOWN on either button starts that button's progress here.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // The raw action is compared, not actionMasked, so extra-finger pointer down or up events
        // match no branch and are ignored.
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                when (view.id) {
                    R.id.btn_panicButton -> {
                        Timber.d("PanicButton, onUpdateProgress2, Entro 0")
                        viewModel.setButtonPressed(true)
                        viewModel.onUpdateProgress()
                    }
                    R.id.btn_panicButtonC4 -> {
                        Timber.d("PanicButtonC4, onUpdateProgress2, Entro 0")
                        viewModel.setButtonPressed(true)
                        // c4 = true drives the second progress stream, progressc4, instead of
                        // progress.
                        viewModel.onUpdateProgress(c4 = true)
                    }
                }
            }
            // Release is not split by view id, so lifting either button makes the same reset
            // calls.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                viewModel.setButtonPressed(false);
                viewModel.restartProgress()
            }
        }
        return true
    }

    private fun subscribeObservers() {
        lifecycleScope.launch {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
            // onViewCreated registers it again for each new view.
            viewModel.progress.observe(viewLifecycleOwner) { progress ->
                Timber.d("PanicButtonFragment, Progress2: $progress")
                binding.progressCircular.progress = progress

                // Only an emission of exactly 100 sends the alert, and each such emission sends
                // one event.
                if (progress == 100) {
                    sendAlertNotification()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.progressc4.observe(viewLifecycleOwner) { progressc4 ->
                Timber.d("PanicButtonFragment, Progress2: $progressc4")
                binding.progressCircularC4.progress = progressc4

                if (progressc4 == 100) {
                    sendAlertNotificationC4()
                }
            }
        }

        viewModel.shouldDisplayProgressBar.observe(viewLifecycleOwner) {
            uiCommunicationListener.displayProgressBar(it)
        }


        // A non-null message is handed to the listener. Its callback clears the message from the
        // view model once the listener removes it.
        viewModel.stateMessage.observe(viewLifecycleOwner) { stateMessage ->
            stateMessage?.let {
                uiCommunicationListener.onResponseReceived(
                    response = it.response,
                    stateMessageCallback = object : StateMessageCallback {
                        override fun removeMessageFromStack() {
                            viewModel.clearStateMessage()
                        }
                    }
                )
            }
        }
    }

    private fun sendAlertNotification(){
        viewModel.setStateEvent(PanicButtonStateEvent.SendAlertEvent)
    }

    private fun sendAlertNotificationC4(){
        viewModel.setStateEvent(PanicButtonStateEvent.SendAlertC4Event)
    }


    override fun onDestroyView() {
        Timber.d("PanicButtonFragment, onDestroyView...")
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held, and any later binding
        // access throws.
        _binding = null
    }

}
