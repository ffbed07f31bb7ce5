/*
 * Builds the navigation actions available from the messages list. One carries the selected
 * Suggestion to the history screen, one goes to the new-message screen with no arguments, and the
 * rest pass through to the graph-wide actions in MainNavGraphDirections. The private constructor
 * leaves the companion factories as the only way in, and each returns a NavDirections for
 * NavController.navigate.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.Suggestion
import java.io.Serializable

class MessagesListFragmentDirections private constructor() {
  /**
   * A data class, so two actions holding equal suggestions compare equal.
   */
  private data class ActionMessagesListFragmentToMessagesHistory(
    val suggestion: Suggestion
  ) : NavDirections {
    override val actionId: Int = R.id.action_messagesListFragment_to_messagesHistory

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Suggestion::class.java)) {
        result.putParcelable("suggestion", this.suggestion as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Suggestion::class.java)) {
        result.putSerializable("suggestion", this.suggestion as Serializable)
      } else {
        throw UnsupportedOperationException(Suggestion::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionMessagesListFragmentToMessagesHistory(suggestion: Suggestion): NavDirections =
        ActionMessagesListFragmentToMessagesHistory(suggestion)

    fun actionMessagesListFragmentToNewMessageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_messagesListFragment_to_newMessageFragment)

    /**
     * Every photo argument defaults to null, so callers can name only the ones they need.
     */
    fun actionGlobalFullScreenImage(
        keyPaymentPhoto: String? = null,
        urlAnnouncmentPhoto: String? = null,
        keyIdentificationPhoto: String? = null,
        urlSuggestionPhoto: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(
        keyPaymentPhoto = keyPaymentPhoto,
        urlAnnouncmentPhoto = urlAnnouncmentPhoto,
        keyIdentificationPhoto = keyIdentificationPhoto,
        urlSuggestionPhoto = urlSuggestionPhoto)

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
