/*
 * Holds the two required arguments of the third add-payment screen, a PagoArgs2 and a ListaPagos,
 * and converts them to and from a Bundle or a SavedStateHandle. Writers store each value under its
 * fixed key, as Parcelable when the class implements it and otherwise as Serializable. Readers
 * look up the same keys and reject a missing key or a null value with IllegalArgumentException. A
 * round trip through either container therefore needs both keys present, and the two key strings
 * must stay identical across all four methods.
 */
package com.cydavia.syger_mobile.ui.main.fragments.add_payment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cydavia.syger_mobile.models.ListaPagos
import com.cydavia.syger_mobile.models.PagoArgs2
import java.io.Serializable

public data class AddPaymentFragmentThreeArgs(
  public val keyPagoArgs2: PagoArgs2,
  public val keyPagoArgs2Items: ListaPagos
) : NavArgs {
  /**
   * Writes PagoArgs2 before ListaPagos; if the first type cannot be stored, the method throws
   * before the second is checked, so no partial Bundle is returned.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PagoArgs2::class.java)) {
      result.putParcelable("key_pago_args2", this.keyPagoArgs2 as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PagoArgs2::class.java)) {
      result.putSerializable("key_pago_args2", this.keyPagoArgs2 as Serializable)
    } else {
      throw UnsupportedOperationException(PagoArgs2::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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

  /**
   * Mirrors toBundle key for key and check for check, but stores into a fresh SavedStateHandle; a
   * value written here is read back by fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PagoArgs2::class.java)) {
      result.set("key_pago_args2", this.keyPagoArgs2 as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PagoArgs2::class.java)) {
      result.set("key_pago_args2", this.keyPagoArgs2 as Serializable)
    } else {
      throw UnsupportedOperationException(PagoArgs2::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ListaPagos::class.java)) {
      result.set("key_pago_args2_items", this.keyPagoArgs2Items as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListaPagos::class.java)) {
      result.set("key_pago_args2_items", this.keyPagoArgs2Items as Serializable)
    } else {
      throw UnsupportedOperationException(ListaPagos::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddPaymentFragmentThreeArgs {
      // Set before any lookup so the Bundle can unparcel PagoArgs2 and ListaPagos with this app's
      // class loader; without it, reading these custom classes may fail to find them.
      bundle.classLoader = AddPaymentFragmentThreeArgs::class.java.classLoader
      val __keyPagoArgs2 : PagoArgs2?
      if (bundle.containsKey("key_pago_args2")) {
        // Accepts either storage form because Bundle.get returns whatever was put, and the cast to
        // PagoArgs2? works for both; a value of the wrong type under this key would throw
        // ClassCastException here rather than IllegalArgumentException.
        if (Parcelable::class.java.isAssignableFrom(PagoArgs2::class.java) ||
            Serializable::class.java.isAssignableFrom(PagoArgs2::class.java)) {
          __keyPagoArgs2 = bundle.get("key_pago_args2") as PagoArgs2?
        } else {
          throw UnsupportedOperationException(PagoArgs2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, with a different
        // message so the two cases can be told apart.
        if (__keyPagoArgs2 == null) {
          throw IllegalArgumentException("Argument \"key_pago_args2\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_pago_args2\" is missing and does not have an android:defaultValue")
      }
      val __keyPagoArgs2Items : ListaPagos?
      if (bundle.containsKey("key_pago_args2_items")) {
        if (Parcelable::class.java.isAssignableFrom(ListaPagos::class.java) ||
            Serializable::class.java.isAssignableFrom(ListaPagos::class.java)) {
          __keyPagoArgs2Items = bundle.get("key_pago_args2_items") as ListaPagos?
        } else {
          throw UnsupportedOperationException(ListaPagos::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__keyPagoArgs2Items == null) {
          throw IllegalArgumentException("Argument \"key_pago_args2_items\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_pago_args2_items\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values were found and non-null, so the constructor's non-null
      // parameters are satisfied.
      return AddPaymentFragmentThreeArgs(__keyPagoArgs2, __keyPagoArgs2Items)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddPaymentFragmentThreeArgs {
      val __keyPagoArgs2 : PagoArgs2?
      if (savedStateHandle.contains("key_pago_args2")) {
        if (Parcelable::class.java.isAssignableFrom(PagoArgs2::class.java) ||
            Serializable::class.java.isAssignableFrom(PagoArgs2::class.java)) {
          // Unlike fromBundle, no class loader is set first; the value is fetched with a typed get
          // and then null-checked below.
          __keyPagoArgs2 = savedStateHandle.get<PagoArgs2?>("key_pago_args2")
        } else {
          throw UnsupportedOperationException(PagoArgs2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__keyPagoArgs2 == null) {
          throw IllegalArgumentException("Argument \"key_pago_args2\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_pago_args2\" is missing and does not have an android:defaultValue")
      }
      val __keyPagoArgs2Items : ListaPagos?
      if (savedStateHandle.contains("key_pago_args2_items")) {
        if (Parcelable::class.java.isAssignableFrom(ListaPagos::class.java) ||
            Serializable::class.java.isAssignableFrom(ListaPagos::class.java)) {
          __keyPagoArgs2Items = savedStateHandle.get<ListaPagos?>("key_pago_args2_items")
        } else {
          throw UnsupportedOperationException(ListaPagos::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__keyPagoArgs2Items == null) {
          throw IllegalArgumentException("Argument \"key_pago_args2_items\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_pago_args2_items\" is missing and does not have an android:defaultValue")
      }
      // Gives the same result as fromBundle for equivalent contents, so either reader can be used
      // on a container filled by the matching writer.
      return AddPaymentFragmentThreeArgs(__keyPagoArgs2, __keyPagoArgs2Items)
    }
  }
}
