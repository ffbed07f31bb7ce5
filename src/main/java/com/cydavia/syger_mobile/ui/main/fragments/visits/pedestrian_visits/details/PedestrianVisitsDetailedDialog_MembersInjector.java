/*
 * Fills the requestManager field of a PedestrianVisitsDetailedDialog with a Glide RequestManager
 * taken from a provider. injectMembers resolves the provider on each call and delegates to the
 * static injectRequestManager, which writes the field directly. The field must therefore be
 * reachable from this package.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PedestrianVisitsDetailedDialog_MembersInjector implements MembersInjector<PedestrianVisitsDetailedDialog> {
  private final Provider<RequestManager> requestManagerProvider;

  public PedestrianVisitsDetailedDialog_MembersInjector(
      Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<PedestrianVisitsDetailedDialog> create(
      Provider<RequestManager> requestManagerProvider) {
    return new PedestrianVisitsDetailedDialog_MembersInjector(requestManagerProvider);
  }

  @Override
  public void injectMembers(PedestrianVisitsDetailedDialog instance) {
    injectRequestManager(instance, requestManagerProvider.get());
  }

  public static void injectRequestManager(PedestrianVisitsDetailedDialog instance,
      RequestManager requestManager) {
    // Plain field assignment: any value already in the field is overwritten, and a null argument
    // is stored as is.
    instance.requestManager = requestManager;
  }
}
