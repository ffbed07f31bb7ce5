/*
 * Registers PedestrianVisitsDetailedViewModel with Hilt's view model lookup. BindsModule binds it
 * into a ViewModel map keyed by its fully qualified class name. KeyModule contributes the same
 * name to a set of strings.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PedestrianVisitsDetailedViewModel_HiltModules {
  private PedestrianVisitsDetailedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.PedestrianVisitsDetailedViewModel")
    public abstract ViewModel binds(PedestrianVisitsDetailedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey above. The matching provide factory hands out this
      // value as the key.
      return "com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.PedestrianVisitsDetailedViewModel";
    }
  }
}
