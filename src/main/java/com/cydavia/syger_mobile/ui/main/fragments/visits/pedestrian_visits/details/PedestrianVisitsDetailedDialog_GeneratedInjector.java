/*
 * Declares the entry point through which a PedestrianVisitsDetailedDialog receives its injected
 * fields.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details;

public interface PedestrianVisitsDetailedDialog_GeneratedInjector {
  void injectPedestrianVisitsDetailedDialog(PedestrianVisitsDetailedDialog pedestrianVisitsDetailedDialog);
}
