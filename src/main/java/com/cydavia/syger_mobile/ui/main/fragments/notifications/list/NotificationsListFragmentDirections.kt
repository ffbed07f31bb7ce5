/*
 * Exposes the main graph's global navigation actions under this fragment's name. Each function
 * forwards its arguments unchanged to MainNavGraphDirections and returns the resulting
 * NavDirections.
 */
package com.cydavia.syger_mobile.ui.main.fragments.notifications.list

import androidx.navigation.NavDirections

import com.cydavia.syger_mobile.MainNavGraphDirections

/**
 * The private constructor allows use only through the companion functions.
 */
class NotificationsListFragmentDirections private constructor() {
  companion object {
    /**
     * All four photo arguments default to null, so a caller sets only the ones it needs.
     */
    fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(
      keyPaymentPhoto = keyPaymentPhoto,
      urlAnnouncmentPhoto = urlAnnouncmentPhoto,
      keyIdentificationPhoto = keyIdentificationPhoto,
      urlSuggestionPhoto = urlSuggestionPhoto
    )

    fun actionGlobalNavHomeFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalNavHomeFragment()

    fun actionGlobalLoginFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLoginFragment()

    /**
     * The url is required here, unlike the optional photo arguments above.
     */
    fun actionGlobalPDFViewer(url: String): NavDirections =
        MainNavGraphDirections.actionGlobalPDFViewer(url = url)

    fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId = visitId,
            name = name)

    fun actionGlobalNavPanicButtonFragment(
      isSafeGuard: Boolean
    ): NavDirections = MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
