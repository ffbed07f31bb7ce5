/*
 * Builds the NavDirections for the main navigation graph's global actions. The outer constructor
 * and the argument-carrying data classes are private, so the companion factory functions are the
 * only way to obtain them. Each data class pairs a fixed action id with a Bundle that is rebuilt
 * on every read of arguments. Actions that take no arguments use ActionOnlyNavDirections instead.
 */
package com.cydavia.syger_mobile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class MainNavGraphDirections private constructor() {

  /**
   * Every argument is optional, and null values are still written, so the Bundle always holds all
   * four keys.
   */
  private data class ActionGlobalFullScreenImage(
    val keyPaymentPhoto: String? = null,
    val urlAnnouncmentPhoto: String? = null,
    val keyIdentificationPhoto: String? = null,
    val urlSuggestionPhoto: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_fullScreenImage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Keys must match the argument names in the graph resource, including their mixed casing.
        result.putString("key_payment_photo", this.keyPaymentPhoto)
        result.putString("urlAnnouncmentPhoto", this.urlAnnouncmentPhoto)
        result.putString("key_identification_photo", this.keyIdentificationPhoto)
        result.putString("urlSuggestionPhoto", this.urlSuggestionPhoto)
        return result
      }
  }

  private data class ActionGlobalPDFViewer(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_PDFViewer

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * Both arguments are required, so the Bundle always carries an Int visitId and a non-null name.
   */
  private data class ActionGlobalAccessLogBottomSheet(
    val visitId: Int,
    val name: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_accessLogBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("visitId", this.visitId)
        result.putString("name", this.name)
        return result
      }
  }

  private data class ActionGlobalNavPanicButtonFragment(
    val isSafeGuard: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_nav_panicButtonFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSafeGuard", this.isSafeGuard)
        return result
      }
  }

  /**
   * Factories mirror each action's argument defaults; for example,
   * actionGlobalFullScreenImage(urlSuggestionPhoto = url) yields a Bundle with that key set and
   * the other three null.
   */
  public companion object {
    public fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null
    ): NavDirections =
          ActionGlobalFullScreenImage(keyPaymentPhoto, urlAnnouncmentPhoto, keyIdentificationPhoto,
              urlSuggestionPhoto)

    public fun actionGlobalNavHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_nav_homeFragment)

    public fun actionGlobalLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_loginFragment)

    public fun actionGlobalPDFViewer(url: String): NavDirections = ActionGlobalPDFViewer(url)

    public fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        ActionGlobalAccessLogBottomSheet(visitId, name)

    public fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        ActionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
