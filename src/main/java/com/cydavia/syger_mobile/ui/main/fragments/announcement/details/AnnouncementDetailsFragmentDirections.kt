/*
 * Exposes the navigation graph's global actions from the details screen. Each function forwards to
 * MainNavGraphDirections with the same parameters and defaults. The private constructor leaves the
 * companion functions as the only entry point.
 */
package com.cydavia.syger_mobile.ui.main.fragments.announcement.details

import androidx.navigation.NavDirections

import com.cydavia.syger_mobile.MainNavGraphDirections

class AnnouncementDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * All four photo arguments default to null, so a caller sets only the key or URL it has and
     * leaves the rest unset.
     */
    fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null
    ): NavDirections =
        MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto=keyPaymentPhoto,
        urlAnnouncmentPhoto=urlAnnouncmentPhoto, keyIdentificationPhoto=keyIdentificationPhoto,
        urlSuggestionPhoto=urlSuggestionPhoto)

    fun actionGlobalNavHomeFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalNavHomeFragment()

    fun actionGlobalLoginFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLoginFragment()

    fun actionGlobalPDFViewer(url: String): NavDirections =
        MainNavGraphDirections.actionGlobalPDFViewer(url)

    /**
     * Passes the visit id and name through unchanged as the bottom sheet's arguments.
     */
    fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

    fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
