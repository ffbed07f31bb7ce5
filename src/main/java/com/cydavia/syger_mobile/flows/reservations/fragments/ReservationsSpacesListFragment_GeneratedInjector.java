/*
 * Declares the Dagger member-injection method that fills ReservationsSpacesListFragment's injected
 * fields.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments;

public interface ReservationsSpacesListFragment_GeneratedInjector {
  void injectReservationsSpacesListFragment(
      ReservationsSpacesListFragment reservationsSpacesListFragment);
}
