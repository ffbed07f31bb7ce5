/*
 * Provides the destinations this list screen can navigate to, each as a NavDirections built from
 * static factory methods. One action is local: it opens the new pedestrian visit screen and
 * carries a VisitType. The other factories pass their parameters unchanged to
 * MainNavGraphDirections for actions shared across the whole graph.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.VisitType
import java.io.Serializable

/**
 * The private constructor means this class is only used through its companion's factory methods.
 */
class PedestrianVisitsListFragmentDirections private constructor() {
    private data class ActionVisitsFragmentToNewPedestrianVisit(
        val visitType: VisitType
    ) : NavDirections {
        /**
         * Tells the NavController which action in the graph to follow when this object is
         * navigated with.
         */
        override val actionId: Int = R.id.action_visitsFragment_to_newPedestrianVisit

        /**
         * Builds a fresh Bundle each time it is read, storing visitType under the key "visitType".
         * Unlike the args class's toBundle, this getter throws when VisitType is neither
         * Parcelable nor Serializable, instead of returning an empty Bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
                    result.putParcelable("visitType", this.visitType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                    result.putSerializable("visitType", this.visitType as Serializable)
                } else {
                    throw UnsupportedOperationException(VisitType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the private data class as the NavDirections interface, so callers cannot build
         * or change it directly.
         */
        fun actionVisitsFragmentToNewPedestrianVisit(visitType: VisitType): NavDirections =
            ActionVisitsFragmentToNewPedestrianVisit(visitType)

        /**
         * All four photo parameters default to null, so a caller passes only the one that applies.
         */
        fun actionGlobalFullScreenImage(
            keyPaymentPhoto: String? = null,
            urlAnnouncmentPhoto: String? = null,
            keyIdentificationPhoto: String? = null,
            urlSuggestionPhoto: String? = null
        ): NavDirections =
            MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto, urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

        fun actionGlobalNavHomeFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalNavHomeFragment()

        fun actionGlobalLoginFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalLoginFragment()

        fun actionGlobalPDFViewer(url: String): NavDirections =
            MainNavGraphDirections.actionGlobalPDFViewer(url)

        /**
         * visitId and name are passed through unchanged to the shared access-log action.
         */
        fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
            MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

        fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
            MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
    }
}
