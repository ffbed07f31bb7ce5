/*
 * Builds the navigation requests available from the second payment screen. One local action goes
 * to the third screen and carries two payment arguments; the main graph's global actions are
 * forwarded unchanged to MainNavGraphDirections. The local action is a private class, so callers
 * reach it only through the companion factory. Its argument Bundle is rebuilt each time arguments
 * is read.
 */
package com.cydavia.syger_mobile.ui.main.fragments.add_payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.ListaPagos
import com.cydavia.syger_mobile.models.PagoArgs2
import java.io.Serializable

class AddPaymentFragmentTwoDirections private constructor() {
  /**
   * As a data class, two actions holding equal PagoArgs2 and ListaPagos values compare equal.
   */
  private data class ActionAddPaymentFragmentTwoToAddPaymentFragmentThree(
    val keyPagoArgs2: PagoArgs2,
    val keyPagoArgs2Items: ListaPagos,
  ) : NavDirections {
    /**
     * The resource id the navigation graph uses for the transition from the second to the third
     * payment screen.
     */
    override val actionId: Int = R.id.action_addPaymentFragmentTwo_to_addPaymentFragmentThree

    /**
     * Each value is written under its own key, with Parcelable checked before Serializable. The
     * receiving screen must read "key_pago_args2" and "key_pago_args2_items".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PagoArgs2::class.java)) {
          result.putParcelable("key_pago_args2", this.keyPagoArgs2 as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PagoArgs2::class.java)) {
          result.putSerializable("key_pago_args2", this.keyPagoArgs2 as Serializable)
        } else {
          throw UnsupportedOperationException(PagoArgs2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This check runs independently of the PagoArgs2 one. If ListaPagos implements neither
        // interface, the getter throws after the first value was already put into a Bundle that is
        // then discarded.
        if (Parcelable::class.java.isAssignableFrom(ListaPagos::class.java)) {
          result.putParcelable("key_pago_args2_items", this.keyPagoArgs2Items as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListaPagos::class.java)) {
          result.putSerializable("key_pago_args2_items", this.keyPagoArgs2Items as Serializable)
        } else {
          throw UnsupportedOperationException(ListaPagos::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the private action typed as NavDirections, so callers see only its action id and
     * arguments.
     */
    fun actionAddPaymentFragmentTwoToAddPaymentFragmentThree(keyPagoArgs2: PagoArgs2,
        keyPagoArgs2Items: ListaPagos): NavDirections =
        ActionAddPaymentFragmentTwoToAddPaymentFragmentThree(keyPagoArgs2, keyPagoArgs2Items)

    fun actionGlobalFullScreenImage(
      keyPaymentPhoto: String? = null,
      urlAnnouncmentPhoto: String? = null,
      keyIdentificationPhoto: String? = null,
      urlSuggestionPhoto: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalFullScreenImage(keyPaymentPhoto,
        urlAnnouncmentPhoto, keyIdentificationPhoto, urlSuggestionPhoto)

    fun actionGlobalNavHomeFragment(): NavDirections = MainNavGraphDirections.actionGlobalNavHomeFragment()

    fun actionGlobalLoginFragment(): NavDirections = MainNavGraphDirections.actionGlobalLoginFragment()

    fun actionGlobalPDFViewer(url: String): NavDirections = MainNavGraphDirections.actionGlobalPDFViewer(url)

    fun actionGlobalAccessLogBottomSheet(visitId: Int, name: String): NavDirections =
        MainNavGraphDirections.actionGlobalAccessLogBottomSheet(visitId, name)

    fun actionGlobalNavPanicButtonFragment(isSafeGuard: Boolean): NavDirections =
        MainNavGraphDirections.actionGlobalNavPanicButtonFragment(isSafeGuard)
  }
}
