/*
 * Exposes the main navigation graph's global actions under this bottom sheet's name, and each
 * function returns the directions built by the matching MainNavGraphDirections function with its
 * arguments passed through unchanged.
 */
package com.cydavia.syger_mobile.ui.main.fragments.my_payments

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

/**
 * The private constructor keeps this from being instantiated, so it is used only through its
 * companion functions.
 */
class MyPaymentsBottomSheetDialogDirections private constructor() {
  companion object {
    /**
     * All four photo arguments default to null, so a caller passes only the one it has, such as a
     * payment photo key.
     */
    fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto,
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
