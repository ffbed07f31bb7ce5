/*
 * Builds SafeguardNewVisitRepositoryImpl instances for Dagger from three providers: the main
 * service, the log service and the auth data store. The constructor and create() only store the
 * providers and resolve nothing. get() pulls one value from each provider at call time and hands
 * them to newInstance. Because each call asks the providers again, whether repositories share
 * their dependencies depends on how those providers are scoped, not on this factory.
 */
package com.cydavia.syger_mobile.repository.SafeguardNewVisitRepository;

import com.cydavia.syger_mobile.api.SygerLogService;
import com.cydavia.syger_mobile.api.SygerMainService;
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafeguardNewVisitRepositoryImpl_Factory implements Factory<SafeguardNewVisitRepositoryImpl> {
  private final Provider<SygerMainService> sygerMainServiceProvider;

  private final Provider<SygerLogService> sygerLogServiceProvider;

  private final Provider<AuthDataStoreImpl> authDataStoreProvider;

  public SafeguardNewVisitRepositoryImpl_Factory(
      Provider<SygerMainService> sygerMainServiceProvider,
      Provider<SygerLogService> sygerLogServiceProvider,
      Provider<AuthDataStoreImpl> authDataStoreProvider) {
    this.sygerMainServiceProvider = sygerMainServiceProvider;
    this.sygerLogServiceProvider = sygerLogServiceProvider;
    this.authDataStoreProvider = authDataStoreProvider;
  }

  @Override
  public SafeguardNewVisitRepositoryImpl get() {
    // Providers are read in constructor order (main service, log service, auth data store), and
    // newInstance must receive them in that same order.
    return newInstance(sygerMainServiceProvider.get(), sygerLogServiceProvider.get(), authDataStoreProvider.get());
  }

  public static SafeguardNewVisitRepositoryImpl_Factory create(
      Provider<SygerMainService> sygerMainServiceProvider,
      Provider<SygerLogService> sygerLogServiceProvider,
      Provider<AuthDataStoreImpl> authDataStoreProvider) {
    return new SafeguardNewVisitRepositoryImpl_Factory(sygerMainServiceProvider, sygerLogServiceProvider, authDataStoreProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold all three
   * dependencies.
   */
  public static SafeguardNewVisitRepositoryImpl newInstance(SygerMainService sygerMainService,
      SygerLogService sygerLogService, AuthDataStoreImpl authDataStore) {
    return new SafeguardNewVisitRepositoryImpl(sygerMainService, sygerLogService, authDataStore);
  }
}
