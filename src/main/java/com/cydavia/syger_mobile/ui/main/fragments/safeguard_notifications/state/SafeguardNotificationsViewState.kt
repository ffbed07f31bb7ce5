/*
 * Holds the notifications list, which is null until loaded and may contain null entries.
 */
package com.cydavia.syger_mobile.ui.main.fragments.safeguard_notifications.state

import com.cydavia.syger_mobile.models.SafeguardNotification

data class SafeguardNotificationsViewState(
    var safeguardNotificationsList: List<SafeguardNotification?>? = null
)
