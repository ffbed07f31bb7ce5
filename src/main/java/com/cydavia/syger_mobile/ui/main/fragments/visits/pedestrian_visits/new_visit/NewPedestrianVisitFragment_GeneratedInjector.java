/*
 * Declares the method that injects dependencies into a NewPedestrianVisitFragment.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit;

public interface NewPedestrianVisitFragment_GeneratedInjector {
  void injectNewPedestrianVisitFragment(NewPedestrianVisitFragment fragment);
}
