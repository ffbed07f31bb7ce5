/*
 * Supplies the navigation actions that leave the reservation space details screen, one to
 * confirmation and one to checkout. Neither carries arguments, so each returns an
 * ActionOnlyNavDirections holding only the action id. The private constructor leaves the companion
 * functions as the only way in.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.R

public class ReservationSpacesDetailsFragmentDirections private constructor() {
  public companion object {
    public fun actionReservationsSpaceDetailFragmentToReservationConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reservationsSpaceDetailFragment_to_reservationConfirmationFragment)

    public fun actionReservationsSpaceDetailFragmentToReservationCheckoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reservationsSpaceDetailFragment_to_reservationCheckoutFragment)
  }
}
