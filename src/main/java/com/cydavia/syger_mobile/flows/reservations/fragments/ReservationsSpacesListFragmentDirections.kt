/*
 * Builds the navigation directions used by the reservations spaces list screen. Two actions are
 * local: one without arguments to the my-reservations screen, and one that carries a space name
 * and id to the space detail screen. Every other entry point forwards to the matching global
 * action in MainNavGraphDirections. The private constructor means callers only use the companion
 * functions.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R

class ReservationsSpacesListFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same name and id are equal. The "name" and "id" keys
   * must match the argument names declared for the detail destination.
   */
  private data class ActionReservationsFragmenteToReservationsSpaceDetailFragment(
    public val name: String,
    public val id: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_reservationsFragmente_to_reservationsSpaceDetailFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes a caller makes to one
        // bundle never show up in the next.
        val result = Bundle()
        result.putString("name", this.name)
        result.putInt("id", this.id)
        return result
      }
  }

  public companion object {
    public fun actionReservationsFragmenteToMyReservationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reservationsFragmente_to_myReservationsFragment)

    /**
     * All four photo arguments default to null, so callers may leave out any of them.
     */
    public fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto,
        urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

    public fun actionReservationsFragmenteToReservationsSpaceDetailFragment(name: String, id: Int):
        NavDirections = ActionReservationsFragmenteToReservationsSpaceDetailFragment(name, id)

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
