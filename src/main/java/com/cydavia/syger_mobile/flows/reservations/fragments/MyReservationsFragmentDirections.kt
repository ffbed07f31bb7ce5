/*
 * Provides the navigation directions available from the reservations screen. Each function
 * forwards its arguments unchanged to the matching global action in MainNavGraphDirections. The
 * private constructor means the class is used only through its companion object.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

class MyReservationsFragmentDirections private constructor() {
  companion object {
    /**
     * All four photo arguments default to null, so a caller passes only the one that applies.
     */
    public fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(
      keyPaymentPhoto, urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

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
