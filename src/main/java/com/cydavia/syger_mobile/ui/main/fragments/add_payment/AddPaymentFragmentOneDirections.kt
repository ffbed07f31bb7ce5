/*
 * Builds the NavDirections objects that carry navigation away from the first add-payment screen.
 * The one screen-specific action wraps a PagoArgs1 and writes it into a Bundle under
 * "key_pago_args_1" only when its arguments are read. Every other factory in the companion passes
 * its parameters unchanged to MainNavGraphDirections, so global actions are reachable from here
 * with the same signatures.
 */
package com.cydavia.syger_mobile.ui.main.fragments.add_payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.PagoArgs1
import java.io.Serializable

class AddPaymentFragmentOneDirections private constructor() {
  /**
   * Data class, so two instances holding equal PagoArgs1 values compare equal; the action id is
   * fixed and only the payload varies.
   */
  private data class ActionAddPaymentFragmentOneToAddPaymentFragmentTwo(
    val keyPagoArgs1: PagoArgs1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_addPaymentFragmentOne_to_addPaymentFragmentTwo

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the Bundle write by checking PagoArgs1's class at run time, Parcelable first; if
        // the type is neither, the exception surfaces each time arguments is read, not when the
        // action is created.
        if (Parcelable::class.java.isAssignableFrom(PagoArgs1::class.java)) {
          result.putParcelable("key_pago_args_1", this.keyPagoArgs1 as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PagoArgs1::class.java)) {
          result.putSerializable("key_pago_args_1", this.keyPagoArgs1 as Serializable)
        } else {
          throw UnsupportedOperationException(PagoArgs1::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionAddPaymentFragmentOneToAddPaymentFragmentTwo(keyPagoArgs1: PagoArgs1):
        NavDirections = ActionAddPaymentFragmentOneToAddPaymentFragmentTwo(keyPagoArgs1)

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
