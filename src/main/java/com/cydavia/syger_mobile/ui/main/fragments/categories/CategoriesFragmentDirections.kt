/*
 * Builds the NavDirections that the categories screen hands to a NavController. The first six
 * functions wrap a local action id in ActionOnlyNavDirections and carry no arguments. The global
 * functions forward their arguments unchanged to MainNavGraphDirections, so callers in this
 * package can reach graph-wide destinations through a single class.
 */
package com.cydavia.syger_mobile.ui.main.fragments.categories

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R

/**
 * The constructor is private, so the class cannot be created and is used only through its
 * companion functions.
 */
class CategoriesFragmentDirections private constructor() {
    companion object {
        fun actionAnnouncmentFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_announcment_fragment)

        fun actionMessagesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_messages_fragment)

        fun actionAddPaymentFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_add_payment_fragment)

        fun actionMyPaymentsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_my_payments_fragment)

        fun actionStatementFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_statement_fragment)

        fun actionNotifications(): NavDirections =
            ActionOnlyNavDirections(R.id.action_notifications)

        /**
         * All four photo arguments default to null, so a caller passes only the one that applies
         * to the image being opened.
         */
        fun actionGlobalFullScreenImage(
            keyPaymentPhoto: String? = null,
            urlAnnouncmentPhoto: String? = null,
            keyIdentificationPhoto: String? = null,
            urlSuggestionPhoto: String? = null
        ) = MainNavGraphDirections.actionGlobalFullScreenImage(
            keyPaymentPhoto, urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto
        )

        fun actionGlobalNavHomeFragment() = MainNavGraphDirections.actionGlobalNavHomeFragment()

        fun actionGlobalLoginFragment() = MainNavGraphDirections.actionGlobalLoginFragment()

        fun actionGlobalPDFViewer(url: String) = MainNavGraphDirections.actionGlobalPDFViewer(url)

        fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String) =
            MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)
        fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean) =
            MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
    }
}
