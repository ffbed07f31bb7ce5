/*
 * Supplies PedestrianVisitsRepositoryImpl to Dagger from two providers, the main service and the
 * auth data store. The constructor and create() only keep the providers. get() resolves both at
 * that moment and passes them to newInstance, which calls the repository constructor directly.
 */
package com.cydavia.syger_mobile.repository.visits_category_repository.pedestrian_visit_repository;

import com.cydavia.syger_mobile.api.SygerMainService;
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PedestrianVisitsRepositoryImpl_Factory implements Factory<PedestrianVisitsRepositoryImpl> {
  private final Provider<SygerMainService> sygerMainServiceProvider;

  private final Provider<AuthDataStoreImpl> authDataStoreProvider;

  public PedestrianVisitsRepositoryImpl_Factory(
      Provider<SygerMainService> sygerMainServiceProvider,
      Provider<AuthDataStoreImpl> authDataStoreProvider) {
    this.sygerMainServiceProvider = sygerMainServiceProvider;
    this.authDataStoreProvider = authDataStoreProvider;
  }

  @Override
  public PedestrianVisitsRepositoryImpl get() {
    // Each call asks both providers again, so any reuse of the service or data store comes from
    // their scoping, not from this factory.
    return newInstance(sygerMainServiceProvider.get(), authDataStoreProvider.get());
  }

  public static PedestrianVisitsRepositoryImpl_Factory create(
      Provider<SygerMainService> sygerMainServiceProvider,
      Provider<AuthDataStoreImpl> authDataStoreProvider) {
    return new PedestrianVisitsRepositoryImpl_Factory(sygerMainServiceProvider, authDataStoreProvider);
  }

  public static PedestrianVisitsRepositoryImpl newInstance(SygerMainService sygerMainService,
      AuthDataStoreImpl authDataStore) {
    return new PedestrianVisitsRepositoryImpl(sygerMainService, authDataStore);
  }
}
