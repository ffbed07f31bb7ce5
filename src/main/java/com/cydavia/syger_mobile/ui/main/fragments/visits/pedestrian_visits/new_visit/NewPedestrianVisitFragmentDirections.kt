/*
 * Exposes, for the new pedestrian visit screen, the navigation actions shared across the main
 * graph. Each one forwards its arguments unchanged to MainNavGraphDirections and returns the
 * NavDirections it builds. The private constructor leaves the companion functions as the only
 * entry point, and the screen adds no actions of its own here.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

class NewPedestrianVisitFragmentDirections private constructor() {
    companion object {
        /**
         * All four photo arguments default to null, so a caller passes only the one photo it wants
         * shown.
         */
        fun actionGlobalFullScreenImage(
            keyPaymentPhoto: String? = null,
            urlAnnouncmentPhoto: String? = null,
            keyIdentificationPhoto: String? = null,
            urlSuggestionPhoto: String? = null
        ): NavDirections =
                MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto,urlAnnouncmentPhoto,
                        keyIdentificationPhoto,urlSuggestionPhoto)

        fun actionGlobalNavHomeFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalNavHomeFragment()

        fun actionGlobalLoginFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalLoginFragment()


        fun actionGlobalPDFViewer(
            url: String
        ): NavDirections = MainNavGraphDirections.actionGlobalPDFViewer(
            url
        )

        fun actionGlobalAccessLogBottomSheet(
            visitId: Int,
            name: String
        ): NavDirections = MainNavGraphDirections.actionGlobalAccessLogBottomSheet(
            visitId,
            name
        )

        fun actionGlobalNavPanicButtonFragment(
            isSafeGuard: Boolean
        ): NavDirections = MainNavGraphDirections.actionGlobalNavPanicButtonFragment(
            isSafeGuard
        )
    }
}
