/*
 * Navigation entry points for the checkout screen: a single argument-free action to the payment
 * screen, plus the graph's global actions re-exposed here by delegating to MainNavGraphDirections.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R

/**
 * Private constructor: the class is only used through its companion functions.
 */
public class ReservationsCheckoutFragmentDirections private constructor() {
  public companion object {
    public fun
        /**
         * Carries no arguments, so the payment screen must read what it needs from shared state.
         */
        actionReservationCheckoutFragmentToReservationPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reservationCheckoutFragment_to_reservationPaymentFragment)

    /**
     * All four photo arguments default to null, so callers pass only the one that applies.
     */
    public fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto,
        urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

    public fun actionGlobalNavHomeFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalNavHomeFragment()

    public fun actionGlobalLoginFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLoginFragment()

    public fun actionGlobalPDFViewer(url: String): NavDirections =
        MainNavGraphDirections.actionGlobalPDFViewer(url)

    public fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

    public fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
