/*
 * Gives the new-message screen its own names for the global actions of the main navigation graph.
 * Every function here just forwards its arguments to MainNavGraphDirections, and the private
 * constructor leaves the companion functions as the only way in.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.new_message

import com.cydavia.syger_mobile.MainNavGraphDirections

class NewMessageFragmentDirections private constructor() {
    companion object {

        /**
         * All four photo arguments default to null, so callers pass only the one they need.
         */
        fun actionGlobalFullScreenImage(
            keyPaymentPhoto: String? = null,
            urlAnnouncmentPhoto: String? = null,
            keyIdentificationPhoto: String? = null,
            urlSuggestionPhoto: String? = null
        ) =
            MainNavGraphDirections.actionGlobalFullScreenImage(
                keyPaymentPhoto,
                urlAnnouncmentPhoto,
                keyIdentificationPhoto,
                urlSuggestionPhoto
            )

        fun actionGlobalNavHomeFragment() = MainNavGraphDirections.actionGlobalNavHomeFragment()

        fun actionGlobalLoginFragment() =
            MainNavGraphDirections.actionGlobalLoginFragment()

        fun actionGlobalPDFViewer(url: String) = MainNavGraphDirections.actionGlobalPDFViewer(url)

        fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String) =
            MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

        fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean) =
            MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)

    }
}
