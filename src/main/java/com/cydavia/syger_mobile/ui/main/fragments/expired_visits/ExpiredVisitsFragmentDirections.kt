/*
 * Navigation directions for the visits screen. One local action opens guest access details and
 * carries a visitId. The remaining actions are global ones that forward to MainNavGraphDirections.
 * The private constructor leaves the companion factories as the only entry points.
 */
package com.cydavia.syger_mobile.ui.main.fragments.expired_visits

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R

class ExpiredVisitsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same visitId are equal. The arguments getter builds
   * a fresh Bundle on each access and stores the id under the "visitId" key.
   */
  private data class ActionExpiredVisitsFragmentToGuestAccessDetailsFragment(
    public val visitId: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_expiredVisitsFragment_to_guestAccessDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  /**
   * Each global action passes its parameters unchanged to MainNavGraphDirections and returns its
   * NavDirections.
   */
  companion object {
    public
        fun actionExpiredVisitsFragmentToGuestAccessDetailsFragment(visitId: String):
        NavDirections = ActionExpiredVisitsFragmentToGuestAccessDetailsFragment(visitId)

    public
        /**
         * All four photo parameters default to null, so callers pass only the one they need.
         */
        fun actionGlobalFullScreenImage(keyPaymentPhoto: String? = null, urlAnnouncmentPhoto: String?
        = null, keyIdentificationPhoto: String? = null, urlSuggestionPhoto: String? = null):
        NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto,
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
