/*
 * Exposes the navigation graph's global actions from the full-screen image screen. Each method
 * only forwards its arguments to the matching MainNavGraphDirections method and returns the
 * resulting NavDirections.
 */
package com.cydavia.syger_mobile.ui.main.fragments.full_screen_image

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

/**
 * The private constructor leaves the companion object as the only way to reach these methods.
 */
public class FullScreenImageDirections private constructor() {
    public companion object {
        /**
         * All four image arguments default to null, so callers can name just the one to show, e.g.
         * actionGlobalFullScreenImage(urlSuggestionPhoto = url).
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

        public fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
                MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

        public fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
                MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
    }
}
