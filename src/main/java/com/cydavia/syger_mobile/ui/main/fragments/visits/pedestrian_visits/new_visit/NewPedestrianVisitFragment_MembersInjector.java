/*
 * Fills the fragment's requestManager field. injectMembers takes a RequestManager from the stored
 * provider and passes it to injectRequestManager, which assigns it directly. Because the field is
 * written from outside the fragment class, it must not be private.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewPedestrianVisitFragment_MembersInjector implements MembersInjector<NewPedestrianVisitFragment> {
  private final Provider<RequestManager> requestManagerProvider;

  public NewPedestrianVisitFragment_MembersInjector(
      Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<NewPedestrianVisitFragment> create(
      Provider<RequestManager> requestManagerProvider) {
    return new NewPedestrianVisitFragment_MembersInjector(requestManagerProvider);
  }

  @Override
  public void injectMembers(NewPedestrianVisitFragment instance) {
    injectRequestManager(instance, requestManagerProvider.get());
  }

  // This is static so the assignment can also be done with a RequestManager obtained some other
  // way, without building an injector.
  public static void injectRequestManager(NewPedestrianVisitFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
