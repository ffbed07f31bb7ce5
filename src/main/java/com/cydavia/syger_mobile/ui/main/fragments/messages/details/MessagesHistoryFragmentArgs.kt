/*
 * Reads the messages-history screen's navigation argument from a Bundle, requiring a non-null
 * Suggestion under the key "suggestion". A missing key and a null value each throw
 * IllegalArgumentException with its own message.
 */
package com.cydavia.syger_mobile.ui.main.fragments.messages.details

import android.os.Bundle
import androidx.navigation.NavArgs

import com.cydavia.syger_mobile.models.Suggestion

/**
 * The required argument "suggestion" of messagesHistory.
 */
data class MessagesHistoryFragmentArgs(
  val suggestion: Suggestion
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessagesHistoryFragmentArgs {
      // The class loader is set so the Bundle can unparcel the app's own Suggestion class.
      bundle.setClassLoader(MessagesHistoryFragmentArgs::class.java.classLoader)
      val __suggestion : Suggestion?
      if (bundle.containsKey("suggestion")) {
        // A value of another type under this key makes the cast throw ClassCastException.
        __suggestion = bundle.get("suggestion") as Suggestion?
        if (__suggestion == null) {
          throw IllegalArgumentException("Argument \"suggestion\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"suggestion\" is missing and does not have an android:defaultValue")
      }
      return MessagesHistoryFragmentArgs(__suggestion)
    }
  }
}
