/*
 * Builds the navigation actions that lead away from the announcement list screen. The details
 * action wraps one Aviso and, when the navigation controller reads its arguments, stores it in a
 * Bundle under the key announcment. The companion object is the only way in, since the constructor
 * is private; its global actions forward to MainNavGraphDirections with the same parameters.
 */
package com.cydavia.syger_mobile.ui.main.fragments.announcement.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.Aviso
import java.io.Serializable

class AnnouncementFragmentDirections private constructor() {
    /**
     * As a data class, two actions holding equal announcements compare equal.
     */
    private data class ActionAnnouncmentFragmentToAnnouncmentDetailsFragment(val announcment: Aviso) :
        NavDirections {
        override val actionId: Int = R.id.action_announcmentFragment_to_announcmentDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs each time arguments is read; Parcelable takes priority when
                // Aviso implements both, and a type with neither fails here with
                // UnsupportedOperationException rather than when the action is built.
                if (Parcelable::class.java.isAssignableFrom(Aviso::class.java)) {
                    result.putParcelable("announcment", this.announcment as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Aviso::class.java)) {
                    result.putSerializable("announcment", this.announcment as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Aviso::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionAnnouncmentFragmentToAnnouncmentDetailsFragment(announcment: Aviso): NavDirections =
            ActionAnnouncmentFragmentToAnnouncmentDetailsFragment(announcment)

        /**
         * All four image parameters default to null, so a caller passes only the one that applies.
         */
        fun actionGlobalFullScreenImage(
            keyPaymentPhoto: String? = null,
            urlAnnouncmentPhoto: String? = null,
            keyIdentificationPhoto: String? = null,
            urlSuggestionPhoto: String? = null
        ) = com.cydavia.syger_mobile.MainNavGraphDirections.actionGlobalFullScreenImage(
            keyPaymentPhoto, urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto
        )
        fun actionGlobalNavHomeFragment() =
            com.cydavia.syger_mobile.MainNavGraphDirections.actionGlobalNavHomeFragment()

        fun actionGlobalLoginFragment() =
            com.cydavia.syger_mobile.MainNavGraphDirections.actionGlobalLoginFragment()

        fun actionGlobalPDFViewer(url: String) =
            com.cydavia.syger_mobile.MainNavGraphDirections.actionGlobalPDFViewer(url)

        fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String) =
            com.cydavia.syger_mobile.MainNavGraphDirections.actionGlobalAccessLogBottomSheet(
                visitId, name
            )

        fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean) =
            com.cydavia.syger_mobile.MainNavGraphDirections.actionGlobalNavPanicButtonFragment(
                isSafeGuard
            )
    }
}
