/*
 * Exposes the navigation actions for the visit bottom sheet by passing each call, with its
 * arguments unchanged, to the matching global action in MainNavGraphDirections. The private
 * constructor leaves the companion functions as the only way in. All four photo arguments of the
 * full-screen image action default to null, so a caller passes only the one it shows.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

public class VisitsBottomSheetDialogDirections private constructor() {
  public companion object {
    public fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto,
        urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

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
