/*
 * Base for the screen view models: a subclass maps each StateEvent to a Flow in setStateEvent and
 * passes it to launchJob, and this class collects that flow and routes every non-null DataState to
 * handleNewData, the message queue and the active-event map. Four collections hold the bookkeeping
 * (messageQueue, activeStateEvents, jobs, eventJobs), and cancelActiveJobs resets every one of
 * them except the message queue. The LiveData setters need the main thread, and collection runs in
 * viewModelScope, whose dispatcher is the main one.
 */
package com.cydavia.syger_mobile.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.StateMessage
import com.cydavia.syger_mobile.util.UIComponentType

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Runs the jobs of a screen. Each StateEvent starts one job (one active job per eventName); the
 * DataStates it emits update the view state (handleNewData) and queue their messages, which
 * stateMessage shows one at a time until clearStateMessage. An event counts as active, and keeps
 * the progress bar up if it asks for it, until its first DataState arrives.
 */
abstract class BaseViewModel<ViewState> : ViewModel() {

    /**
     * Replaced whole by setViewState; it stays null until the first call, so
     * getCurrentViewStateOrNew falls back to initNewViewState.
     */
    private val _viewState = MutableLiveData<ViewState>()
    /**
     * Holds the head of messageQueue, or null when the queue is empty.
     */
    private val _stateMessage = MutableLiveData<StateMessage?>()
    private val _shouldDisplayProgressBar = MutableLiveData(false)

    /**
     * First in, first out: addStateMessage appends, and only clearStateMessage removes, always
     * from the front.
     */
    private val messageQueue = ArrayList<StateMessage>()
    /**
     * Keyed by eventName, so two events with the same name count as one; an entry goes when its
     * first DataState names the event or when its job ends.
     */
    private val activeStateEvents = HashMap<String, StateEvent>()
    private val jobs = ArrayList<Job>()
    /**
     * The latest job for each event name, which lets a completion handler tell whether the job
     * that finished is still the current one for that name.
     */
    private val eventJobs = HashMap<String, Job>()

    val viewState: LiveData<ViewState>
        get() = _viewState

    val stateMessage: LiveData<StateMessage?>
        get() = _stateMessage

    val shouldDisplayProgressBar: LiveData<Boolean>
        get() = _shouldDisplayProgressBar

    abstract fun handleNewData(data: ViewState)

    abstract fun setStateEvent(stateEvent: StateEvent)

    abstract fun initNewViewState(): ViewState

    /**
     * Starts a screen afresh: jobs of an earlier view are cancelled.
     */
    fun setupChannel() {
        cancelActiveJobs()
    }

    /**
     * If an event with the same name is still active, the call returns and the cold flow is never
     * collected, so nothing runs; e.g. a second SavePayment sent while the first waits for its
     * reply is dropped.
     */
    fun launchJob(stateEvent: StateEvent, jobFunction: Flow<DataState<ViewState?>?>) {
        if (isJobAlreadyActive(stateEvent)) {
            return
        }
        // Registered before the launch, so the progress bar updates at once and any repeat call
        // made in the meantime already sees the event as active.
        addStateEvent(stateEvent)
        val job = viewModelScope.launch {
            jobFunction.collect { dataState ->
                dataState?.let { handleDataState(it) }
            }
        }
        jobs.add(job)
        eventJobs[stateEvent.eventName()] = job
        // If the job has already finished, the handler runs at once, which is why it is registered
        // only after jobs and eventJobs hold the job.
        job.invokeOnCompletion {
            jobs.remove(job)
            // After cancelActiveJobs and a new launch under the same name, this check keeps the
            // old job's late completion from removing the newer job's entry and its active event.
            if (eventJobs[stateEvent.eventName()] === job) {
                eventJobs.remove(stateEvent.eventName())
                removeStateEvent(stateEvent)
            }
        }
    }

    /**
     * Removing the event here lets an event with the same name launch again while this flow keeps
     * collecting.
     */
    private fun handleDataState(dataState: DataState<ViewState?>) {
        dataState.data?.let { handleNewData(it) }
        dataState.stateMessage?.let { addStateMessage(it) }
        dataState.stateEvent?.let { removeStateEvent(it) }
    }

    /**
     * A one-item flow whose error DataState carries the event, so handleDataState queues its
     * message and clears the event.
     */
    fun emitInvalidStateEvent(stateEvent: StateEvent): Flow<DataState<ViewState>> = flow {
        emit(
            DataState.error(
                response = Response(
                    message = "Evento no válido: ${stateEvent.eventName()}",
                    uiComponentType = UIComponentType.None,
                    messageType = MessageType.Error()
                ),
                stateEvent = stateEvent
            )
        )
    }

    fun isJobAlreadyActive(stateEvent: StateEvent): Boolean {
        return activeStateEvents.containsKey(stateEvent.eventName())
    }

    fun getCurrentViewStateOrNew(): ViewState {
        return viewState.value ?: initNewViewState()
    }

    fun setViewState(viewState: ViewState) {
        _viewState.value = viewState
    }

    /**
     * E.g. with queue [A, B], A is dropped and B is shown; with [B], the queue empties and null is
     * shown; on an empty queue the value stays null.
     */
    fun clearStateMessage() {
        if (messageQueue.isNotEmpty()) {
            messageQueue.removeAt(0)
        }
        _stateMessage.value = messageQueue.firstOrNull()
    }

    fun cancelActiveJobs() {
        // The copy keeps any completion handler that removes from jobs from changing the list
        // while it is being iterated; queued messages are kept.
        ArrayList(jobs).forEach { it.cancel() }
        jobs.clear()
        eventJobs.clear()
        activeStateEvents.clear()
        _shouldDisplayProgressBar.value = false
    }

    private fun addStateMessage(stateMessage: StateMessage) {
        messageQueue.add(stateMessage)
        // Only a message that becomes the head is shown now; later ones wait for
        // clearStateMessage.
        if (messageQueue.size == 1) {
            _stateMessage.value = stateMessage
        }
    }

    private fun addStateEvent(stateEvent: StateEvent) {
        activeStateEvents[stateEvent.eventName()] = stateEvent
        updateProgressBar()
    }

    private fun removeStateEvent(stateEvent: StateEvent) {
        // The event is matched by name, not by identity, and the bar is refreshed only when
        // something was actually removed.
        if (activeStateEvents.remove(stateEvent.eventName()) != null) {
            updateProgressBar()
        }
    }

    private fun updateProgressBar() {
        // E.g. with GetPaymentsData (true) and AttemptPassToFragmentTwoEvent (false) both active,
        // the bar shows; once only the second remains, it hides.
        _shouldDisplayProgressBar.value = activeStateEvents.values.any { it.shouldDisplayProgressBar() }
    }
}
