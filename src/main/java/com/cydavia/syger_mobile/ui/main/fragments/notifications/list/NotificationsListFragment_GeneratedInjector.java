/*
 * Declares the injection entry point that fills a NotificationsListFragment's injected members.
 */
package com.cydavia.syger_mobile.ui.main.fragments.notifications.list;

public interface NotificationsListFragment_GeneratedInjector {
  void injectNotificationsListFragment(NotificationsListFragment notificationsListFragment);
}
