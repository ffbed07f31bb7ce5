/*
 * Gives this fragment names for the main graph's global actions. Each function passes its
 * arguments unchanged to MainNavGraphDirections and returns the NavDirections it builds. The
 * private constructor means only the companion functions are used.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

class ReservationConfirmationFragmentDirections private constructor() {
  companion object {
    /**
     * The four photo arguments default to null and are passed on by position, so their order must
     * match the MainNavGraphDirections signature.
     */
    fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String?=null,
      urlAnnouncmentPhoto: String?=null,
      keyIdentificationPhoto: String?=null,
      urlSuggestionPhoto: String?=null,
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(
      keyPaymentPhoto,
      urlAnnouncmentPhoto,
      keyIdentificationPhoto,
      urlSuggestionPhoto
    )

    fun actionGlobalNavHomeFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalNavHomeFragment()

    fun actionGlobalLoginFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLoginFragment()

    fun actionGlobalPDFViewer(url: String): NavDirections =
        MainNavGraphDirections.actionGlobalPDFViewer(url)

    /**
     * Named arguments here keep visitId and name from being swapped.
     */
    fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId = visitId, name = name)

    fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
