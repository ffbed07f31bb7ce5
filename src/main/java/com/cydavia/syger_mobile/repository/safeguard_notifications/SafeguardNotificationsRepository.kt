/*
 * Contract for the safeguard notifications list and for sending one notification by id. Both flows
 * may emit a null DataState, so collectors must handle null.
 */
package com.cydavia.syger_mobile.repository.safeguard_notifications

import com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.state.SafeguardNotificationsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import kotlinx.coroutines.flow.Flow

interface SafeguardNotificationsRepository {
    fun getSafeguardNotificationsList(stateEvent: StateEvent): Flow<DataState<SafeguardNotificationsViewState>?>

    fun sendNotification(stateEvent: StateEvent, notificationId: Int): Flow<DataState<SafeguardNotificationsViewState>?>
}
