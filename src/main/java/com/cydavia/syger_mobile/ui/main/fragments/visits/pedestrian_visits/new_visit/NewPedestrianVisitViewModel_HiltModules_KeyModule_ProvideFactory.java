/*
 * Supplies the new-visit view model's key string as a Dagger Factory. provide calls
 * KeyModule.provide and passes the result through checkNotNullFromProvides, which throws if it is
 * null. get delegates to provide. create always returns the single instance held in
 * InstanceHolder.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewPedestrianVisitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewPedestrianVisitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewPedestrianVisitViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is built when this nested class is first loaded, on the first create call.
  private static final class InstanceHolder {
    private static final NewPedestrianVisitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewPedestrianVisitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
