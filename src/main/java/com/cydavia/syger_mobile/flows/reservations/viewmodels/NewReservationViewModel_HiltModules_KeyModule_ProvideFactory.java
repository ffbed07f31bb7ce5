/*
 * Wraps the class name from NewReservationViewModel's KeyModule in a Dagger Factory of String.
 * get() and provide() return it, and create() returns one shared instance.
 */
package com.cydavia.syger_mobile.flows.reservations.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewReservationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewReservationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast with an exception if the module method ever returns null, keeping null out of the
    // set.
    return Preconditions.checkNotNullFromProvides(NewReservationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewReservationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewReservationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
