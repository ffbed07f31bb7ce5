/*
 * Supplies MyReservationsViewModel instances to Dagger by pairing an AuthDataStoreImpl provider
 * with a ReservationsResidentRepository provider. create stores both providers, get() draws one
 * value from each, and newInstance passes them to the view model's constructor.
 */
package com.cydavia.syger_mobile.flows.reservations.viewmodels;

import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl;
import com.cydavia.syger_mobile.flows.reservations.data.ReservationsResidentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyReservationsViewModel_Factory implements Factory<MyReservationsViewModel> {
  private final Provider<AuthDataStoreImpl> authDataStoreProvider;

  private final Provider<ReservationsResidentRepository> reservationsResidentRepositoryProvider;

  public MyReservationsViewModel_Factory(Provider<AuthDataStoreImpl> authDataStoreProvider,
      Provider<ReservationsResidentRepository> reservationsResidentRepositoryProvider) {
    this.authDataStoreProvider = authDataStoreProvider;
    this.reservationsResidentRepositoryProvider = reservationsResidentRepositoryProvider;
  }

  @Override
  public MyReservationsViewModel get() {
    // Both providers are queried on every call, the auth store first and then the repository, so
    // each view model gets whatever instances those providers return at that moment.
    return newInstance(authDataStoreProvider.get(), reservationsResidentRepositoryProvider.get());
  }

  public static MyReservationsViewModel_Factory create(
      Provider<AuthDataStoreImpl> authDataStoreProvider,
      Provider<ReservationsResidentRepository> reservationsResidentRepositoryProvider) {
    return new MyReservationsViewModel_Factory(authDataStoreProvider, reservationsResidentRepositoryProvider);
  }

  /**
   * Builds the view model directly when both dependencies are already at hand, with no providers
   * involved.
   */
  public static MyReservationsViewModel newInstance(AuthDataStoreImpl authDataStore,
      ReservationsResidentRepository reservationsResidentRepository) {
    return new MyReservationsViewModel(authDataStore, reservationsResidentRepository);
  }
}
