/*
 * Exposes the main graph's global navigation actions under this fragment's name. Each function
 * forwards its arguments unchanged to MainNavGraphDirections and returns the NavDirections that it
 * builds. The private constructor leaves the companion object as the only way in.
 */
package com.cydavia.syger_mobile.ui.main.fragments.login

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

class LoginFragmentDirections private constructor() {
    companion object {
        /**
         * All four photo arguments default to null, so a caller can name only the ones it has, in
         * any order.
         */
        fun actionGlobalFullScreenImage(
            keyPaymentPhoto: String? = null,
            urlAnnouncmentPhoto: String? = null,
            keyIdentificationPhoto: String? = null,
            urlSuggestionPhoto: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto, urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

        fun actionGlobalNavHomeFragment(): NavDirections = MainNavGraphDirections.actionGlobalNavHomeFragment()

        fun actionGlobalLoginFragment(): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment()

        fun actionGlobalPDFViewer(url: String): NavDirections = MainNavGraphDirections.actionGlobalPDFViewer(url)

        fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections = MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

        fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections = MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
    }
}
