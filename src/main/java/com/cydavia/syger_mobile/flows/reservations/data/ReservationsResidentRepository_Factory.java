/*
 * Builds ReservationsResidentRepository instances for Dagger from a provider of SygerMainService.
 * create stores the provider, and get() passes one service from it to newInstance.
 */
package com.cydavia.syger_mobile.flows.reservations.data;

import com.cydavia.syger_mobile.api.SygerMainService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationsResidentRepository_Factory implements Factory<ReservationsResidentRepository> {
  private final Provider<SygerMainService> sygerMainServiceProvider;

  public ReservationsResidentRepository_Factory(
      Provider<SygerMainService> sygerMainServiceProvider) {
    this.sygerMainServiceProvider = sygerMainServiceProvider;
  }

  @Override
  public ReservationsResidentRepository get() {
    // The service is fetched on each call rather than at construction, so the provider decides
    // whether repositories share one service.
    return newInstance(sygerMainServiceProvider.get());
  }

  public static ReservationsResidentRepository_Factory create(
      Provider<SygerMainService> sygerMainServiceProvider) {
    return new ReservationsResidentRepository_Factory(sygerMainServiceProvider);
  }

  /**
   * Lets callers that already hold a service build a repository without any provider.
   */
  public static ReservationsResidentRepository newInstance(SygerMainService sygerMainService) {
    return new ReservationsResidentRepository(sygerMainService);
  }
}
