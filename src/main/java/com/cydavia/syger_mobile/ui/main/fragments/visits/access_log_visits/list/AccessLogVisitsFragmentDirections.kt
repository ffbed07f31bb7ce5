/*
 * Exposes the app's global navigation actions under this fragment's name by forwarding each call
 * to MainNavGraphDirections with the same arguments. The private constructor allows no instances,
 * so callers use only the companion functions.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.list

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

class AccessLogVisitsFragmentDirections private constructor() {
    companion object {
        /**
         * Every photo argument defaults to null, so a caller passes only the one it needs.
         */
        fun actionGlobalFullScreenImage(
            keyPaymentPhoto: String? = null,
            urlAnnouncmentPhoto: String? = null,
            keyIdentificationPhoto: String? = null,
            urlSuggestionPhoto: String? = null
        ): NavDirections =
            MainNavGraphDirections.actionGlobalFullScreenImage(
                keyPaymentPhoto = keyPaymentPhoto,
                urlAnnouncmentPhoto = urlAnnouncmentPhoto,
                keyIdentificationPhoto = keyIdentificationPhoto,
                urlSuggestionPhoto = urlSuggestionPhoto
            )

        fun actionGlobalNavHomeFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalNavHomeFragment()

        fun actionGlobalLoginFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalLoginFragment()

        fun actionGlobalPDFViewer(url: String): NavDirections =
            MainNavGraphDirections.actionGlobalPDFViewer(url = url)

        /**
         * The fragment passes the selected visit's id and display name here, and they are
         * forwarded as named arguments.
         */
        fun actionGlobalAccessLogBottomSheet(
            visitId: Int,
            name: String
        ): NavDirections =
            MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId = visitId, name = name)

        /**
         * isSafeGuard is forwarded unchanged as the panic button fragment's argument.
         */
        fun actionGlobalNavPanicButtonFragment(
            isSafeGuard: Boolean
        ): NavDirections =
            MainNavGraphDirections.actionGlobalNavPanicButtonFragment(
                isSafeGuard = isSafeGuard
            )
    }
}
