/*
 * Holds the notifications screen state as a Parcelable so it can be saved in a Bundle under the
 * key below. The list is null until it is set.
 */
package com.cydavia.syger_mobile.ui.main.fragments.notifications.list.state

import android.os.Parcelable

import com.cydavia.syger_mobile.models.Notification

import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationsViewState(
    var notificationList: ArrayList<Notification>? = null
): Parcelable

const val NOTIFICATIONS_VIEW_STATE_KEY = "com.cydavia.syger_mobile.ui.main.fragments.notifications.list.NotificationsViewState"
