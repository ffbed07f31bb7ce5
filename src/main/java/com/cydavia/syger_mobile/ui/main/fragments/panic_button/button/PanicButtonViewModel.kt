/*
 * Drives the two hold-to-send panic buttons and sends their alerts. The screen reports holding
 * through setButtonPressed and starts the fill with onUpdateProgress. onUpdateProgress counts the
 * chosen LiveData up by 1 every 30 ms while the button stays held, and restartProgress sets both
 * values back to zero. Alerts go out as SendAlertEvent or SendAlertC4Event through the repository
 * and launchJob.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.button

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cydavia.syger_mobile.repository.panic_button_repository.PanicButtonRepository
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.state.PanicButtonStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.state.PanicButtonViewState
import com.cydavia.syger_mobile.util.StateEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holding a button fills its progress from 0 to 100 in 3 seconds; the screen sends the alert at 100.
 */
@HiltViewModel
class PanicButtonViewModel @Inject constructor(
    private val repository: PanicButtonRepository
) : BaseViewModel<PanicButtonViewState>() {

    private val _progress = MutableLiveData(0)
    private val _progressc4 = MutableLiveData(0)
    /**
     * Both buttons share one pressed flag and one fill job, for progress and progressc4 alike.
     */
    private var buttonPressed = false
    private var progressJob: Job? = null

    val progress: LiveData<Int> get() = _progress
    val progressc4: LiveData<Int> get() = _progressc4

    fun setButtonPressed(pressed: Boolean) {
        buttonPressed = pressed
    }

    fun onUpdateProgress(c4: Boolean = false) {
        val target = if (c4) _progressc4 else _progress
        // Cancelling first keeps at most one fill loop running, so a second call, even for the
        // other button, stops the first loop.
        progressJob?.cancel()
        progressJob = viewModelScope.launch {
            // Reading buttonPressed on each step lets a release stop the count where it is. For
            // example, releasing after 1.5 s leaves about 50, and the value is not reset here.
            while (buttonPressed && (target.value ?: 0) < 100) {
                delay(30)
                // The flag is checked again after the delay, so a release during the 30 ms wait
                // adds no further step.
                if (buttonPressed) target.value = (target.value ?: 0) + 1
            }
        }
    }

    /**
     * Zeroing does not stop a running job; if the button is still held and the loop has not ended,
     * counting resumes from 0.
     */
    fun restartProgress() {
        _progress.value = 0
        _progressc4.value = 0
    }

    override fun handleNewData(data: PanicButtonViewState) {
        setViewState(data)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        val job = when (stateEvent) {
            is PanicButtonStateEvent.SendAlertEvent -> repository.sendAlert(stateEvent)
            is PanicButtonStateEvent.SendAlertC4Event -> repository.sendAlertC4(stateEvent)
            else -> emitInvalidStateEvent(stateEvent)
        }
        launchJob(stateEvent, job)
    }

    override fun initNewViewState(): PanicButtonViewState = PanicButtonViewState()
}
