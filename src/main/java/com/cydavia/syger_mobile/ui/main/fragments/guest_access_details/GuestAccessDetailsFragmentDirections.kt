/*
 * Exposes the app's global navigation actions to the guest access details screen. Each function
 * forwards its arguments unchanged to the matching MainNavGraphDirections function and returns the
 * NavDirections built there. The private constructor makes the companion object the only entry
 * point. The full-screen image action takes four optional strings, each defaulting to null.
 */
package com.cydavia.syger_mobile.ui.main.fragments.guest_access_details

import androidx.navigation.NavDirections

import com.cydavia.syger_mobile.MainNavGraphDirections

class GuestAccessDetailsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalFullScreenImage(
        keyPaymentPhoto: String? = null,
        urlAnnouncmentPhoto: String? = null,
        keyIdentificationPhoto: String? = null,
        urlSuggestionPhoto: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto, urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

    fun actionGlobalNavHomeFragment(): NavDirections = MainNavGraphDirections.actionGlobalNavHomeFragment()

    fun actionGlobalLoginFragment(): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment()

    fun actionGlobalPDFViewer(url: String): NavDirections = MainNavGraphDirections.actionGlobalPDFViewer(url)

    fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

    fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
