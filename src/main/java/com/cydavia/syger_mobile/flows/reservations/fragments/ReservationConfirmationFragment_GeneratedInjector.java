/*
 * Declares the Dagger member-injection method that fills ReservationConfirmationFragment's
 * injected fields.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments;

public interface ReservationConfirmationFragment_GeneratedInjector {
  void injectReservationConfirmationFragment(
      ReservationConfirmationFragment reservationConfirmationFragment);
}
