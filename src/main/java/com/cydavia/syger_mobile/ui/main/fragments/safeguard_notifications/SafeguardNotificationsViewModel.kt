/*
 * Loads the guard notifications and sends one by id. setStateEvent maps each
 * SafeguardNotificationsStateEvent to a repository call and launches it with launchJob.
 * handleNewData copies a non-null notifications list into the current state.
 */
package com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications

import com.cydavia.syger_mobile.repository.safeguard_notifications.SafeguardNotificationsRepositoryImpl
import com.cydavia.syger_mobile.ui.BaseViewModel
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.state.SafeguardNotificationsStateEvent
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.state.SafeguardNotificationsViewState
import com.cydavia.syger_mobile.util.StateEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SafeguardNotificationsViewModel @Inject constructor(
    private val repo: SafeguardNotificationsRepositoryImpl
) : BaseViewModel<SafeguardNotificationsViewState>() {

    override fun handleNewData(data: SafeguardNotificationsViewState) {
        // A result whose list is null leaves the shown list untouched. Otherwise a copy of the
        // current state with the new list is set.
        data.safeguardNotificationsList?.let {
            setViewState(getCurrentViewStateOrNew().copy(safeguardNotificationsList = it))
        }
    }

    /**
     * Any other event goes to emitInvalidStateEvent, whose result is launched the same way.
     */
    override fun setStateEvent(stateEvent: StateEvent) {
        launchJob(
            stateEvent,
            when (stateEvent) {
                is SafeguardNotificationsStateEvent.GetSafeguardNotificationsList ->
                    repo.getSafeguardNotificationsList(stateEvent)
                is SafeguardNotificationsStateEvent.SendNotification ->
                    repo.sendNotification(stateEvent, stateEvent.notificationId)
                else -> emitInvalidStateEvent(stateEvent)
            }
        )
    }

    override fun initNewViewState() = SafeguardNotificationsViewState()
}
