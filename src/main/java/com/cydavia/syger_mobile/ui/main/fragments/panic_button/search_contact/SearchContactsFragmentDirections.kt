/*
 * Gives this fragment access to the main graph's global navigation actions. Each function forwards
 * its arguments unchanged to the MainNavGraphDirections function of the same name and returns the
 * NavDirections it builds. The private constructor means callers use only the companion functions.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.search_contact

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

class SearchContactsFragmentDirections private constructor() {
  companion object {
    /**
     * All four photo arguments default to null, so callers pass only the one they need.
     */
    fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null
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
