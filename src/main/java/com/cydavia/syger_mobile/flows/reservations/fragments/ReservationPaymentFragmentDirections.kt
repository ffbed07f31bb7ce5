/*
 * Navigation directions for the payment screen. One local action leads to the confirmation screen,
 * and the remaining functions delegate to the matching global actions in MainNavGraphDirections.
 * The private constructor means callers use only the companion functions.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R

class ReservationPaymentFragmentDirections private constructor() {
  companion object {
    /**
     * Carries no arguments; the confirmation screen reads its data from the shared view model
     * instead.
     */
    fun actionReservationPaymentFragmentToReservationConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reservationPaymentFragment_to_reservationConfirmationFragment)

    /**
     * Every argument defaults to null, so a caller passes only the photo key or URL it needs.
     */
    fun actionGlobalFullScreenImage(keyPaymentPhoto: String? = null, urlAnnouncmentPhoto: String?
        = null, keyIdentificationPhoto: String? = null, urlSuggestionPhoto: String? = null):
        NavDirections =
        MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto,
        urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

    fun actionGlobalNavHomeFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalNavHomeFragment()

    fun actionGlobalLoginFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLoginFragment()

    fun actionGlobalPDFViewer(url: String): NavDirections =
        MainNavGraphDirections.actionGlobalPDFViewer(url)

    fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

    fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
