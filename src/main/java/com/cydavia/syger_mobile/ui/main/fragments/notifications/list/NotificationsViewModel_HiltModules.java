/*
 * Registers NotificationsViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule binds the view model into a map of ViewModel keyed by its fully qualified class
 * name. KeyModule contributes the same name to a set of strings.
 */
package com.cydavia.syger_mobile.ui.main.fragments.notifications.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cydavia.syger_mobile.ui.main.fragments.notifications.list.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on the binding above, so the set entry
      // and the map key refer to the same view model.
      return "com.cydavia.syger_mobile.ui.main.fragments.notifications.list.NotificationsViewModel";
    }
  }
}
