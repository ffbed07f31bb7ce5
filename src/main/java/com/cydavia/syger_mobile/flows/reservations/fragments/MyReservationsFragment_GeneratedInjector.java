/*
 * Declares the Dagger member-injection method that fills MyReservationsFragment's injected fields.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments;

public interface MyReservationsFragment_GeneratedInjector {
  void injectMyReservationsFragment(MyReservationsFragment myReservationsFragment);
}
