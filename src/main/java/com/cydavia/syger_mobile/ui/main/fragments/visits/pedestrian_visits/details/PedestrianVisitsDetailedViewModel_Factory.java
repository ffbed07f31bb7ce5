/*
 * Builds PedestrianVisitsDetailedViewModel instances for Dagger from a provider of
 * PedestrianVisitsRepositoryImpl. get() resolves the provider at call time and passes the
 * repository to newInstance. create() and the constructor only hold the provider.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details;

import com.cydavia.syger_mobile.repository.visits_category_repository.pedestrian_visit_repository.PedestrianVisitsRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PedestrianVisitsDetailedViewModel_Factory implements Factory<PedestrianVisitsDetailedViewModel> {
  private final Provider<PedestrianVisitsRepositoryImpl> visitsRepositoryProvider;

  public PedestrianVisitsDetailedViewModel_Factory(
      Provider<PedestrianVisitsRepositoryImpl> visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  @Override
  public PedestrianVisitsDetailedViewModel get() {
    // The provider is asked again for each view model, so whether view models share one repository
    // depends on that provider's scope.
    return newInstance(visitsRepositoryProvider.get());
  }

  public static PedestrianVisitsDetailedViewModel_Factory create(
      Provider<PedestrianVisitsRepositoryImpl> visitsRepositoryProvider) {
    return new PedestrianVisitsDetailedViewModel_Factory(visitsRepositoryProvider);
  }

  public static PedestrianVisitsDetailedViewModel newInstance(
      PedestrianVisitsRepositoryImpl visitsRepository) {
    return new PedestrianVisitsDetailedViewModel(visitsRepository);
  }
}
