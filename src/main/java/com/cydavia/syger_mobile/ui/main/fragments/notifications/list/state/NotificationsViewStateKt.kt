@file:JvmName("NotificationsViewStateKt")

package com.cydavia.syger_mobile.ui.main.fragments.notifications.list.state

/**
 * Bundle key for this view state; saving and restoring must use the same key.
 */
const val NOTIFICATIONS_VIEW_STATE_KEY = "com.cydavia.syger_mobile.ui.main.fragments.notifications.list.NotificationsViewState"
