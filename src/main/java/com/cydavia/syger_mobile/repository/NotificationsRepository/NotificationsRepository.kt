/*
 * Declares the contract for loading the notification list as a Flow of DataState-wrapped
 * NotificationsViewState values tied to a StateEvent.
 */
package com.cydavia.syger_mobile.repository.NotificationsRepository

import com.cydavia.syger_mobile.ui.main.fragments.notifications.list.state.NotificationsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {
    fun getNotificationsList(stateEvent: StateEvent): Flow<DataState<NotificationsViewState>>
}
