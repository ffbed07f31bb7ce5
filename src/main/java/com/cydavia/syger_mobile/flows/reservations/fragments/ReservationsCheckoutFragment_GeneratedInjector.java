/*
 * Declares the Dagger member-injection method that fills ReservationsCheckoutFragment's injected
 * fields.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments;

public interface ReservationsCheckoutFragment_GeneratedInjector {
  void injectReservationsCheckoutFragment(
      ReservationsCheckoutFragment reservationsCheckoutFragment);
}
