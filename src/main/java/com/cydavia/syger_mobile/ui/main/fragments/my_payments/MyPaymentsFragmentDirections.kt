/*
 * Holds this fragment's navigation directions: one local action to the payments bottom sheet
 * without arguments, plus global actions that pass their arguments unchanged to
 * MainNavGraphDirections. The private constructor means callers use only the companion functions.
 */
package com.cydavia.syger_mobile.ui.main.fragments.my_payments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R

class MyPaymentsFragmentDirections private constructor() {
  companion object {
    /**
     * Carries no arguments, so the payment and payment methods must be sent in a separate bundle,
     * as MyPaymentsFragment does.
     */
    fun actionMyPaymentsFragmentToMyPaymentsBottomSheetDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPaymentsFragment_to_myPaymentsBottomSheetDialog)

    /**
     * All four arguments default to null, so a caller can name any subset.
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

    /**
     * Both visitId and name are required and forwarded in the same order.
     */
    fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

    fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
