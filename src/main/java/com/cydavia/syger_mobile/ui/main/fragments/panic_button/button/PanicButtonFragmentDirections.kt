/*
 * Builds navigation directions out of the panic button screen. Two local actions take no
 * arguments, and the other functions pass their arguments unchanged to MainNavGraphDirections. The
 * constructor is private, so only the companion functions are used.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.button

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R

class PanicButtonFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds just the action id with no argument bundle.
     */
    fun actionNavPanicButtonFragmentToEmergencyContactsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_panicButtonFragment_to_emergencyContactsFragment)

    fun actionNavPanicButtonFragmentToMyInvitationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_panicButtonFragment_to_myInvitationsFragment)

    /**
     * All four parameters are nullable and default to null, so a caller passes only the photo key
     * or URL it has.
     */
    fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null
    ): NavDirections =
        MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto, 
            urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

    fun actionGlobalNavHomeFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalNavHomeFragment()

    fun actionGlobalLoginFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalLoginFragment()

    fun actionGlobalPDFViewer(url: String): NavDirections =
        MainNavGraphDirections.actionGlobalPDFViewer(url)

    fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

    /**
     * Leads back to this screen with the isSafeGuard flag that PanicButtonFragmentArgs reads on
     * arrival.
     */
    fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
