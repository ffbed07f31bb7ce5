/*
 * Declares the Dagger member-injection method that fills the injected fields of
 * ReservationSpacesDetailsFragment.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments;

public interface ReservationSpacesDetailsFragment_GeneratedInjector {
  void injectReservationSpacesDetailsFragment(
      ReservationSpacesDetailsFragment reservationSpacesDetailsFragment);
}
