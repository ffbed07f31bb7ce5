/*
 * Builds the NavDirections for the visits category screen, each pairing an action id from R.id
 * with a fresh argument Bundle on every read. The three private data classes carry a VisitType and
 * write it under the key visitType, which the destination reads back by that name. The companion
 * factories are the only way to create them, because the outer constructor is private. The global
 * actions forward straight to MainNavGraphDirections. The access log action carries no arguments,
 * so ActionOnlyNavDirections is enough for it.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.VisitType
import java.io.Serializable

class VisitsCategoryFragmentDirections private constructor() {
  private data class ActionVisitsCategoryFragmentToFrequentVisitsFragment(
    val visitType: VisitType
  ) : NavDirections {
    override val actionId: Int = R.id.action_visitsCategoryFragment_to_frequentVisitsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // VisitType is an enum, since the fragment reads its ordinal, and Java enums implement
        // Serializable; unless it also implements Parcelable, the putSerializable branch stores
        // it.
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
          result.putParcelable("visitType", this.visitType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
          result.putSerializable("visitType", this.visitType as Serializable)
        } else {
          // Reached only if VisitType is neither Parcelable nor Serializable. The exception is
          // thrown when the navigator reads arguments, not when the action is built.
          throw UnsupportedOperationException(VisitType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Defaults to NORMAL when built without an argument; the fragment passes NORMAL or FOOD_DELIVERY
   * explicitly.
   */
  private data class ActionVisitsCategoryFragmentToVisitsFragment(
    val visitType: VisitType = VisitType.NORMAL
  ) : NavDirections {
    override val actionId: Int = R.id.action_visitsCategoryFragment_to_visitsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
          result.putParcelable("visitType", this.visitType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
          result.putSerializable("visitType", this.visitType as Serializable)
        }
        return result
      }
  }

  /**
   * Uses the same Bundle layout and the same visitType key as the other two actions, here for the
   * pedestrian visits list.
   */
  private data class ActionVisitsCategoryFragmentToPedestrianvisitsListFragment(
    val visitType: VisitType = VisitType.NORMAL
  ) : NavDirections {
    override val actionId: Int = R.id.action_visitsCategoryFragment_to_pedestrianvisitsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
          result.putParcelable("visitType", this.visitType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
          result.putSerializable("visitType", this.visitType as Serializable)
        }
        return result
      }
  }

  companion object {
    public fun actionVisitsCategoryFragmentToFrequentVisitsFragment(visitType: VisitType):
        NavDirections = ActionVisitsCategoryFragmentToFrequentVisitsFragment(visitType)

    public fun actionVisitsCategoryFragmentToVisitsFragment(visitType: VisitType =
        VisitType.NORMAL): NavDirections = ActionVisitsCategoryFragmentToVisitsFragment(visitType)

    public fun actionNavVisits2FragmentToAccessLogVisitsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_visits_2_Fragment_to_accessLogVisitsFragment)

    public fun actionVisitsCategoryFragmentToPedestrianvisitsListFragment(visitType: VisitType =
        VisitType.NORMAL): NavDirections =
        ActionVisitsCategoryFragmentToPedestrianvisitsListFragment(visitType)

    /**
     * The global actions are repeated here so code holding this class can reach destinations of
     * the main graph; each photo argument defaults to null.
     */
    public fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null,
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
