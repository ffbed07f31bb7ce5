/*
 * Registers ReservationsSpacesListViewModel with Dagger through two modules. BindsModule adds the
 * view model to a ViewModel map keyed by its fully qualified class name, and KeyModule adds that
 * same name to a string set.
 */
package com.cydavia.syger_mobile.flows.reservations.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReservationsSpacesListViewModel_HiltModules {
  private ReservationsSpacesListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string in KeyModule are separate literals, so a rename or package move
     * must update both.
     */
    @Binds
    @IntoMap
    @StringKey("com.cydavia.syger_mobile.flows.reservations.viewmodels.ReservationsSpacesListViewModel")
    public abstract ViewModel binds(ReservationsSpacesListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cydavia.syger_mobile.flows.reservations.viewmodels.ReservationsSpacesListViewModel";
    }
  }
}
