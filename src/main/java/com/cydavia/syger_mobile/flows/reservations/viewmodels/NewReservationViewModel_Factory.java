/*
 * Supplies NewReservationViewModel instances to Dagger from an AuthDataStoreImpl provider and a
 * ReservationsResidentRepository provider. create stores the two providers, and get() pulls one
 * value from each and forwards them to newInstance, which calls the view model's constructor.
 */
package com.cydavia.syger_mobile.flows.reservations.viewmodels;

import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl;
import com.cydavia.syger_mobile.flows.reservations.data.ReservationsResidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewReservationViewModel_Factory implements Factory<NewReservationViewModel> {
  private final Provider<AuthDataStoreImpl> authDataStoreProvider;

  private final Provider<ReservationsResidentRepository> reservationsResidentRepositoryProvider;

  public NewReservationViewModel_Factory(Provider<AuthDataStoreImpl> authDataStoreProvider,
      Provider<ReservationsResidentRepository> reservationsResidentRepositoryProvider) {
    this.authDataStoreProvider = authDataStoreProvider;
    this.reservationsResidentRepositoryProvider = reservationsResidentRepositoryProvider;
  }

  @Override
  public NewReservationViewModel get() {
    // Both providers are asked again on every call, auth store first and then repository, so the
    // providers' own scoping decides whether view models share these objects.
    return newInstance(authDataStoreProvider.get(), reservationsResidentRepositoryProvider.get());
  }

  public static NewReservationViewModel_Factory create(
      Provider<AuthDataStoreImpl> authDataStoreProvider,
      Provider<ReservationsResidentRepository> reservationsResidentRepositoryProvider) {
    return new NewReservationViewModel_Factory(authDataStoreProvider, reservationsResidentRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds.
   */
  public static NewReservationViewModel newInstance(AuthDataStoreImpl authDataStore,
      ReservationsResidentRepository reservationsResidentRepository) {
    return new NewReservationViewModel(authDataStore, reservationsResidentRepository);
  }
}
