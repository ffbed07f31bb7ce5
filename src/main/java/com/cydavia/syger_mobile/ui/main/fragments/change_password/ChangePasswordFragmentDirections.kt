/*
 * Gives this screen navigation actions that lead to global destinations. Each call forwards its
 * arguments unchanged to the matching MainNavGraphDirections action.
 */
package com.cydavia.syger_mobile.ui.main.fragments.change_password

import androidx.navigation.NavDirections

import com.cydavia.syger_mobile.MainNavGraphDirections

/**
 * The private constructor prevents instances, so the companion functions are the only way to use
 * this class.
 */
class ChangePasswordFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPDFViewer(url: String): NavDirections =
        MainNavGraphDirections.actionGlobalPDFViewer(url)

    fun actionGlobalLoginFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLoginFragment()

    fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)

    fun actionGlobalNavHomeFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalNavHomeFragment()

    /**
     * Every argument defaults to null, so callers pass only the photo key or URL they have.
     */
    fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto,
        urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

    fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)
  }
}
