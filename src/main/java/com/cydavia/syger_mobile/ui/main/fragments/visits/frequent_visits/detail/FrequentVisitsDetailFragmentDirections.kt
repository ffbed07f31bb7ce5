/*
 * Builds the navigation directions used to leave the frequent-visit detail screen. The companion's
 * first factory wraps the visit's fields in a private data class, and the navigation component
 * reads that object's action id and arguments. The arguments getter packs the fields into a Bundle
 * under fixed keys. The other companion functions pass straight through to MainNavGraphDirections
 * for graph-wide actions. Callers only ever see NavDirections, so the concrete type stays hidden.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.VisitType
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, and all access goes through the
 * companion.
 */
class FrequentVisitsDetailFragmentDirections private constructor() {
    /**
     * Being a data class, equals compares visitDays by array reference, so two instances holding
     * equal but distinct arrays are not equal.
     */
    private data class ActionFrequentVisitsDetailFragmentToFrequentNewVisitFragment(
        val visitType: VisitType,
        val visitProfilePhoto: String? = null,
        val visitName: String? = null,
        val visitMat: String? = null,
        val visitProvider: String? = null,
        val visitColor: String? = null,
        val visitModel: String? = null,
        val visitDays: IntArray? = null,
        val visitId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_frequentVisitsDetailFragment_to_frequentNewVisitFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments rather than cached.
                val result = Bundle()
                // The Parcelable check runs first, so a VisitType implementing both interfaces is
                // stored as Parcelable. The checks run each time arguments is read, so an
                // unsupported type fails at navigation time, not when the directions object is
                // created.
                if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
                    result.putParcelable("visitType", this.visitType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
                    result.putSerializable("visitType", this.visitType as Serializable)
                } else {
                    throw UnsupportedOperationException(VisitType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Null optional values are still put, so the receiving side finds each key mapped
                // to null rather than absent.
                result.putString("visitProfilePhoto", this.visitProfilePhoto)
                result.putString("visitName", this.visitName)
                result.putString("visitMat", this.visitMat)
                result.putString("visitProvider", this.visitProvider)
                result.putString("visitColor", this.visitColor)
                result.putString("visitModel", this.visitModel)
                result.putIntArray("visitDays", this.visitDays)
                result.putString("visitId", this.visitId)
                return result
            }
    }

    companion object {
        /**
         * Only visitType is required, and every other argument defaults to null.
         */
        fun actionFrequentVisitsDetailFragmentToFrequentNewVisitFragment(
            visitType: VisitType,
            visitProfilePhoto: String? = null,
            visitName: String? = null,
            visitMat: String? = null,
            visitProvider: String? = null,
            visitColor: String? = null,
            visitModel: String? = null,
            visitDays: IntArray? = null,
            visitId: String? = null
        ): NavDirections = ActionFrequentVisitsDetailFragmentToFrequentNewVisitFragment(
                visitType,
                visitProfilePhoto,
                visitName,
                visitMat,
                visitProvider,
                visitColor,
                visitModel,
                visitDays,
                visitId
            )

        /**
         * This and the following global actions forward their arguments unchanged to
         * MainNavGraphDirections.
         */
        public fun actionGlobalFullScreenImage(
            keyPaymentPhoto: String? = null,
            urlAnnouncmentPhoto: String? = null,
            keyIdentificationPhoto: String? = null,
            urlSuggestionPhoto: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(
                keyPaymentPhoto,
                urlAnnouncmentPhoto,
                keyIdentificationPhoto,
                urlSuggestionPhoto
        )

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
