/*
 * Builds NavDirections for leaving the QR scanner screen. One local action carries a visit id to
 * the guest access visit details screen. The other factories only forward their arguments to
 * MainNavGraphDirections. The private constructor leaves the companion factories as the only way
 * to obtain these directions.
 */
package com.cydavia.syger_mobile.ui.main.fragments.qr_scanner

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R

public class QRScannerFragmentDirections private constructor() {
  /**
   * Kept private so callers only see NavDirections. As a data class, two instances with the same
   * visitId are equal.
   */
  private data class ActionQRScannerFragmentToGuestAccessVisitDetails(
    public val visitId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_QRScannerFragment_to_guestAccessVisitDetails

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  public companion object {
    public fun actionQRScannerFragmentToGuestAccessVisitDetails(visitId: String): NavDirections =
        ActionQRScannerFragmentToGuestAccessVisitDetails(visitId)

    /**
     * All four photo arguments default to null, so a caller passes only the one it needs.
     */
    public fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto,
        urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

    public fun actionGlobalNavHomeFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalNavHomeFragment()

    public fun actionGlobalLoginFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLoginFragment()

    public fun actionGlobalPDFViewer(url: String): NavDirections =
        MainNavGraphDirections.actionGlobalPDFViewer(url)

    public fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String):
        NavDirections = MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

    public fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
