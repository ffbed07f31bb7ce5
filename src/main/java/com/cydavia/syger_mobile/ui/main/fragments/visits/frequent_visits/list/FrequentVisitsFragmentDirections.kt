/*
 * Builds the navigation requests that leave the frequent-visits list, each carrying its
 * destination's arguments. The two private data classes store the arguments for the detail screen
 * and the new-visit screen, and they turn those fields into a Bundle each time `arguments` is
 * read. Callers can only get these objects through the companion factory functions, which return
 * them as plain `NavDirections`. The global actions add no logic of their own and forward to
 * `MainNavGraphDirections`, so this fragment can reach every one of its exits through this single
 * class.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.VisitType

import java.io.Serializable

/**
 * The constructor is private, so this class is never instantiated and only its companion is used.
 */
class FrequentVisitsFragmentDirections private constructor() {
  /**
   * Being a data class, two requests with equal arguments compare as equal.
   */
  private data class ActionFrequentVisitsFragmentToFrequentVisitsDetailFragment(
    public val visitType: VisitType,
    public val visitId: Int,
    public val visitName: String? = null,
    public val visitMat: String? = null,
    public val visitProvider: String? = null,
    public val visitColor: String? = null,
    public val visitModel: String? = null
  ) : NavDirections {
    /**
     * This is the id of the navigation action that a navigation call resolves against the graph.
     */
    public override val actionId: Int = R.id.action_frequentVisitsFragment_to_frequentVisitsDetailFragment

    /**
     * Both casts are written out, but the runtime check on the class runs only one of them. If
     * `VisitType` is an enum, it takes the Serializable branch, because every Java enum is
     * Serializable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      // A new Bundle is built on every read of `arguments`, so changes made to one returned Bundle
      // do not reach later reads.
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
        result.putParcelable("visitType", this.visitType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
        result.putSerializable("visitType", this.visitType as Serializable)
      } else {
        // This throws when `arguments` is read, not when the request is created.
        throw UnsupportedOperationException(VisitType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The required id is stored as an Int here, while the new-visit request carries its
      // `visitId` as a String.
      result.putInt("visitId", this.visitId)
      // A null optional argument is still written under its key, as a null value.
      result.putString("visitName", this.visitName)
      result.putString("visitMat", this.visitMat)
      result.putString("visitProvider", this.visitProvider)
      result.putString("visitColor", this.visitColor)
      result.putString("visitModel", this.visitModel)
      return result
    }
  }

  /**
   * This holds the arguments for the new-visit screen. Data-class equality compares `visitDays` by
   * array reference, so two requests whose arrays hold the same days are still unequal.
   */
  private data class ActionFrequentVisitsFragmentToFrequentNewVisitFragment(
    public val visitType: VisitType,
    public val visitProfilePhoto: String? = null,
    public val visitName: String? = null,
    public val visitMat: String? = null,
    public val visitProvider: String? = null,
    public val visitColor: String? = null,
    public val visitModel: String? = null,
    public val visitDays: IntArray? = null,
    public val visitId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_frequentVisitsFragment_to_frequentNewVisitFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
        result.putParcelable("visitType", this.visitType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
        result.putSerializable("visitType", this.visitType as Serializable)
      } else {
        throw UnsupportedOperationException(VisitType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("visitProfilePhoto", this.visitProfilePhoto)
      result.putString("visitName", this.visitName)
      result.putString("visitMat", this.visitMat)
      result.putString("visitProvider", this.visitProvider)
      result.putString("visitColor", this.visitColor)
      result.putString("visitModel", this.visitModel)
      // A null array is written under its key as a null value, the same as the null strings.
      result.putIntArray("visitDays", this.visitDays)
      result.putString("visitId", this.visitId)
      return result
    }
  }

  public companion object {
    /**
     * The Bundle keys written by arguments must match the argument names this destination
     * declares.
     */
    public fun actionFrequentVisitsFragmentToFrequentVisitsDetailFragment(
      visitType: VisitType,
      visitId: Int,
      visitName: String? = null,
      visitMat: String? = null,
      visitProvider: String? = null,
      visitColor: String? = null,
      visitModel: String? = null
    ): NavDirections = ActionFrequentVisitsFragmentToFrequentVisitsDetailFragment(visitType,
        visitId, visitName, visitMat, visitProvider, visitColor, visitModel)

    public fun actionFrequentVisitsFragmentToFrequentNewVisitFragment(
      visitType: VisitType,
      visitProfilePhoto: String? = null,
      visitName: String? = null,
      visitMat: String? = null,
      visitProvider: String? = null,
      visitColor: String? = null,
      visitModel: String? = null,
      visitDays: IntArray? = null,
      visitId: String? = null
    ): NavDirections = ActionFrequentVisitsFragmentToFrequentNewVisitFragment(visitType,
        visitProfilePhoto, visitName, visitMat, visitProvider, visitColor, visitModel, visitDays,
        visitId)

    /**
     * Each of the global actions below returns the same directions that `MainNavGraphDirections`
     * builds for the same arguments.
     */
    public fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null
    ): NavDirections =
        MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto, urlAnnouncmentPhoto,
        keyIdentificationPhoto, urlSuggestionPhoto)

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
