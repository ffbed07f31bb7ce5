/*
 * Builds the NavDirections that the visits list screen hands to the navigation controller. The
 * new-visit action carries visitType, which is packed into a Bundle under "visitType" each time
 * arguments is read. The bottom-sheet action carries no arguments. The global actions pass their
 * parameters unchanged to MainNavGraphDirections. The private constructor leaves the companion
 * functions as the only way to get directions.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.VisitType
import java.io.Serializable

class VisitsFragmentDirections private constructor() {
    /**
     * As a data class, two instances holding the same visitType are equal; the action id is the
     * same for every instance.
     */
    private data class ActionVisitsFragmentToResidentNewVisit(
        val visitType: VisitType
    ) : NavDirections {
        override val actionId: Int
          get() = R.id.action_visitsFragment_to_residentNewVisit

        override val arguments: Bundle
          get() {
            // A fresh Bundle is built on every read of arguments, so changes a caller makes to it
            // are not kept.
            val result = Bundle()
            // Unlike VisitsFragmentArgs.toBundle, this throws when VisitType fits neither
            // interface instead of returning an empty Bundle.
            if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("visitType", this.visitType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                result.putSerializable("visitType", this.visitType as Serializable?)
            } else {
                throw UnsupportedOperationException(VisitType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
          }
    }

    companion object {
        /**
         * Returns the private class typed as NavDirections, so this function is the only way
         * callers can create it.
         */
        fun actionVisitsFragmentToResidentNewVisit(visitType: VisitType): NavDirections =
                ActionVisitsFragmentToResidentNewVisit(visitType)

        fun actionVisitsFragmentToVisitsBottomSheetDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_visitsFragment_to_visitsBottomSheetDialog)

        /**
         * All four photo parameters default to null, so callers pass only the source they have,
         * for example just urlSuggestionPhoto.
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

        fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
                MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
    }
}
