/*
 * Registers PedestrianVisitsListViewModel with Dagger multibindings, using its fully qualified
 * class name as a string key. KeyModule adds that name to a set of strings. BindsModule puts the
 * view model into a map of ViewModel under the same string. Both strings must match exactly, or a
 * lookup by name will not reach the binding.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PedestrianVisitsListViewModel_HiltModules {
  /**
   * The private constructor stops this holder class from being instantiated.
   */
  private PedestrianVisitsListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.PedestrianVisitsListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.PedestrianVisitsListViewModel")
    public abstract ViewModel binds(PedestrianVisitsListViewModel viewModel);
  }
}
