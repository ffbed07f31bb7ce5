/*
 * Loads notifications through the repository and keeps them in a NotificationsViewState.
 * setStateEvent turns a GetNotificationsList event into a repository flow and launches it, unless
 * a job for that event is already active. handleNewData takes a delivered state and writes its
 * list into the current state, which the list fragment observes. Jobs are cancelled when the
 * ViewModel is cleared.
 */
package com.cydavia.syger_mobile.ui.main.fragments.notifications.list

import com.cydavia.syger_mobile.models.Notification
import com.cydavia.syger_mobile.repository.NotificationsRepository.NotificationsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.notifications.list.state.NotificationsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.notifications.list.state.NotificationsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.printLogD

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class NotificationsViewModel
@Inject
constructor(private val notificationsRepository: NotificationsRepositoryImpl)
    : BaseViewModel<NotificationsViewState>() {

    override fun handleNewData(data: NotificationsViewState) {
        val notificationList = data.notificationList
        printLogD("MessagesPath", "handleNewData")
        setMessagesList(notificationList)
    }

    override fun setStateEvent(stateEvent: StateEvent) {
        // Repeated events, such as one per onResume, do not stack fetches while one is running.
        if (!isJobAlreadyActive(stateEvent)) {
            val job: Flow<DataState<NotificationsViewState>> = when (stateEvent) {
                is NotificationsStateEvent.GetNotificationsList -> {
                    printLogD("MessagesPath", "GetNotificationsList")
                    notificationsRepository.getNotificationsList(stateEvent)
                }
                else -> {
                    // Any other event type gets the invalid-event flow, which is still passed to
                    // launchJob.
                    emitInvalidStateEvent(stateEvent)
                }
            }
            launchJob(stateEvent, job)
        }
    }

    // Used when no state exists yet.
    override fun initNewViewState(): NotificationsViewState = NotificationsViewState()

    private fun setMessagesList(messagesList: ArrayList<Notification>?){
        val update = getCurrentViewStateOrNew()
        // A null list is stored as is. The fragment skips null lists, so the screen keeps its last
        // display.
        update.notificationList = messagesList
        setViewState(update)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any running repository flows once the ViewModel is destroyed.
        cancelActiveJobs()
        printLogD("MessagesViewModel", "onCleared...")
    }

}
