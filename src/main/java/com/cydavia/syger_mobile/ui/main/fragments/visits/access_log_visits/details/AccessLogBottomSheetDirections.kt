/*
 * Gathers the navigation actions reachable from the access log bottom sheet. Each one hands its
 * arguments unchanged to the action of the same name in MainNavGraphDirections. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

public class AccessLogBottomSheetDirections private constructor() {
  public companion object {
    /**
     * All four photo and URL parameters default to null, so callers can leave any of them out.
     */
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

    /**
     * Its visitId and name match the two fields that AccessLogBottomSheetArgs requires, and
     * neither field has a default.
     */
    public fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

    public fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
