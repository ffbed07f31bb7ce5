/*
 * Exposes the main graph's global navigation actions for the third payment screen. Each factory
 * forwards its arguments unchanged to MainNavGraphDirections and returns the NavDirections it
 * builds, ready to hand to a NavController.
 */
package com.cydavia.syger_mobile.ui.main.fragments.add_payment

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

class AddPaymentFragmentThreeDirections private constructor() {
  companion object {
    /**
     * All four photo arguments default to null, so a caller can pass only the one it has, for
     * example actionGlobalFullScreenImage(keyPaymentPhoto = key).
     */
    fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto,
        urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

    fun actionGlobalNavHomeFragment(): NavDirections = MainNavGraphDirections.actionGlobalNavHomeFragment()

    fun actionGlobalLoginFragment(): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment()

    fun actionGlobalPDFViewer(url: String): NavDirections = MainNavGraphDirections.actionGlobalPDFViewer(url)

    fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

    fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
