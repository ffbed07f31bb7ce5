/*
 * Exposes the navigation actions available from the new-visit screen by forwarding each call, with
 * its arguments unchanged and in the same order, to the matching action on MainNavGraphDirections
 * and returning the NavDirections it builds.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class NewNormalVisitFragmentDirections private constructor() {
    companion object {
        /**
         * All four photo arguments default to null, so a caller passes only the one it has.
         */
        fun actionGlobalFullScreenImage(
            keyPaymentPhoto: String? = null,
            urlAnnouncmentPhoto: String? = null,
            keyIdentificationPhoto: String? = null,
            urlSuggestionPhoto: String? = null
        ): NavDirections {
            return MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto, urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)
        }

        fun actionGlobalNavHomeFragment(): NavDirections {
            return MainNavGraphDirections.actionGlobalNavHomeFragment()
        }

        fun actionGlobalLoginFragment(): NavDirections {
            return MainNavGraphDirections.actionGlobalLoginFragment()
        }

        fun actionGlobalPDFViewer(url: String): NavDirections {
            return MainNavGraphDirections.actionGlobalPDFViewer(url)
        }

        fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections {
            return MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)
        }

        fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections {
            return MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
        }
    }
}
