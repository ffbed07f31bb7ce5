/*
 * Builds NewPedestrianVisitViewModel instances on demand. get asks the stored provider for a
 * repository and passes it to newInstance, which calls the view model constructor. create only
 * wraps a provider in a new factory. newInstance can be used directly when a repository is already
 * available, skipping the provider entirely.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit;

import com.cydavia.syger_mobile.repository.visits_category_repository.pedestrian_visit_repository.PedestrianVisitsRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewPedestrianVisitViewModel_Factory implements Factory<NewPedestrianVisitViewModel> {
  // Read on every get call, so each view model receives whatever repository the provider returns
  // at that moment.
  private final Provider<PedestrianVisitsRepositoryImpl> pedestrianVisitRepositoryProvider;

  public NewPedestrianVisitViewModel_Factory(
      Provider<PedestrianVisitsRepositoryImpl> pedestrianVisitRepositoryProvider) {
    this.pedestrianVisitRepositoryProvider = pedestrianVisitRepositoryProvider;
  }

  @Override
  public NewPedestrianVisitViewModel get() {
    return newInstance(pedestrianVisitRepositoryProvider.get());
  }

  public static NewPedestrianVisitViewModel_Factory create(
      Provider<PedestrianVisitsRepositoryImpl> pedestrianVisitRepositoryProvider) {
    return new NewPedestrianVisitViewModel_Factory(pedestrianVisitRepositoryProvider);
  }

  public static NewPedestrianVisitViewModel newInstance(
      PedestrianVisitsRepositoryImpl pedestrianVisitRepository) {
    return new NewPedestrianVisitViewModel(pedestrianVisitRepository);
  }
}
