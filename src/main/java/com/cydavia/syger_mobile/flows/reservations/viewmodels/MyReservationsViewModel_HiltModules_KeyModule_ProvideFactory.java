/*
 * Exposes the class name from KeyModule as a Dagger Factory of String. get() and the static
 * provide() both return it, and create() hands out one shared instance.
 */
package com.cydavia.syger_mobile.flows.reservations.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyReservationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyReservationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null name never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(MyReservationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyReservationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyReservationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
