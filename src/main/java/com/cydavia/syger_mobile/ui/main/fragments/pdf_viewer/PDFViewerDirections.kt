/*
 * Exposes the main nav graph's global actions under PDFViewer's name, forwarding every call
 * unchanged to MainNavGraphDirections.
 */
package com.cydavia.syger_mobile.ui.main.fragments.pdf_viewer

import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections

/**
 * The private constructor prevents instances, so these actions are reached only through the
 * companion.
 */
class PDFViewerDirections private constructor() {
    companion object {
        /**
         * All four photo arguments default to null, so callers can pass any subset of them by
         * name.
         */
        fun actionGlobalFullScreenImage(
            keyPaymentPhoto: String? = null,
            urlAnnouncmentPhoto: String? = null,
            keyIdentificationPhoto: String? = null,
            urlSuggestionPhoto: String? = null,
        ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto, urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)
        fun actionGlobalNavHomeFragment(): NavDirections = MainNavGraphDirections.actionGlobalNavHomeFragment()
        fun actionGlobalLoginFragment(): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment()
        /**
         * The url is forwarded as a named argument.
         */
        fun actionGlobalPDFViewer(url: String): NavDirections = MainNavGraphDirections.actionGlobalPDFViewer(url = url)    
        fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections = MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)
        fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections = MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
    }
}
