/*
 * Declares the one method through which a PedestrianVisitsListFragment receives its injected
 * dependencies.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list;

public interface PedestrianVisitsListFragment_GeneratedInjector {
  void injectPedestrianVisitsListFragment(PedestrianVisitsListFragment fragment);
}
