/*
 * Exposes the KeyModule key string as a Dagger Factory<String>. get() and the static provide()
 * both call KeyModule.provide() and pass the result through a null check. create() returns one
 * shared instance held in InstanceHolder, which the JVM initializes lazily on first access.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PedestrianVisitsDetailedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PedestrianVisitsDetailedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() fails here rather than entering the string set.
    return Preconditions.checkNotNullFromProvides(PedestrianVisitsDetailedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PedestrianVisitsDetailedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PedestrianVisitsDetailedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
