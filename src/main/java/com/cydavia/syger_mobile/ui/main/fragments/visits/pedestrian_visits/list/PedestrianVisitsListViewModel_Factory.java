/*
 * Builds PedestrianVisitsListViewModel instances on demand. get pulls a repository from the stored
 * provider and hands it to newInstance, which calls the view model constructor. create wraps a
 * provider into a new factory, and newInstance can be called directly when a repository is already
 * at hand.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list;

import com.cydavia.syger_mobile.repository.visits_category_repository.pedestrian_visit_repository.PedestrianVisitsRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PedestrianVisitsListViewModel_Factory implements Factory<PedestrianVisitsListViewModel> {
  // Consulted on every get call. Whether each call yields a shared or a new repository depends on
  // how this provider is bound.
  private final Provider<PedestrianVisitsRepositoryImpl> visitsRepositoryProvider;

  public PedestrianVisitsListViewModel_Factory(
      Provider<PedestrianVisitsRepositoryImpl> visitsRepositoryProvider) {
    this.visitsRepositoryProvider = visitsRepositoryProvider;
  }

  @Override
  public PedestrianVisitsListViewModel get() {
    return newInstance(visitsRepositoryProvider.get());
  }

  public static PedestrianVisitsListViewModel_Factory create(
      Provider<PedestrianVisitsRepositoryImpl> visitsRepositoryProvider) {
    return new PedestrianVisitsListViewModel_Factory(visitsRepositoryProvider);
  }

  public static PedestrianVisitsListViewModel newInstance(
      PedestrianVisitsRepositoryImpl visitsRepository) {
    return new PedestrianVisitsListViewModel(visitsRepository);
  }
}
