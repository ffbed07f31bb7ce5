/*
 * Lists the navigation targets reachable from the survey details screen. Each function passes its
 * arguments unchanged to the same-named function of MainNavGraphDirections, so every target is a
 * global action. The private constructor leaves only the companion functions usable.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.details

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

class SurveyDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * All four photo arguments default to null, so a caller names only the one it has.
     */
    fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null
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
