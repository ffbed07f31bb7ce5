/*
 * Carries the single required PagoArgs1 argument into the second payment screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "key_pago_args_1". The to-methods write
 * the value, choosing Parcelable or Serializable by a runtime check on PagoArgs1's class. The
 * from-methods read it back and throw IllegalArgumentException when the key is absent or holds
 * null, so every constructed instance holds a non-null value.
 */
package com.cydavia.syger_mobile.ui.main.fragments.add_payment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cydavia.syger_mobile.models.PagoArgs1
import java.io.Serializable

data class AddPaymentFragmentTwoArgs(
  val keyPagoArgs1: PagoArgs1,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check comes first, so a type implementing both interfaces is stored as
    // Parcelable. A type implementing neither makes the method throw instead of returning a
    // Bundle.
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

  /**
   * Uses the same key and type checks as toBundle, so fromSavedStateHandle can read back what this
   * writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PagoArgs1::class.java)) {
      result.set("key_pago_args_1", this.keyPagoArgs1 as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PagoArgs1::class.java)) {
      result.set("key_pago_args_1", this.keyPagoArgs1 as Serializable)
    } else {
      throw UnsupportedOperationException(PagoArgs1::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddPaymentFragmentTwoArgs {
      // The class loader is set before reading so the bundle can resolve PagoArgs1's class when it
      // unparcels the value.
      bundle.setClassLoader(AddPaymentFragmentTwoArgs::class.java.classLoader)
      val __keyPagoArgs1 : PagoArgs1?
      if (bundle.containsKey("key_pago_args_1")) {
        if (Parcelable::class.java.isAssignableFrom(PagoArgs1::class.java) ||
            Serializable::class.java.isAssignableFrom(PagoArgs1::class.java)) {
          // bundle.get returns an untyped object. The nullable cast lets a stored null through to
          // the check below, while a value of another type fails here with ClassCastException.
          __keyPagoArgs1 = bundle.get("key_pago_args_1") as PagoArgs1?
        } else {
          throw UnsupportedOperationException(PagoArgs1::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, and each
        // case gets its own message.
        if (__keyPagoArgs1 == null) {
          throw IllegalArgumentException("Argument \"key_pago_args_1\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key is an error because this argument has no fallback value.
        throw IllegalArgumentException("Required argument \"key_pago_args_1\" is missing and does not have an android:defaultValue")
      }
      return AddPaymentFragmentTwoArgs(__keyPagoArgs1)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddPaymentFragmentTwoArgs {
      val __keyPagoArgs1 : PagoArgs1?
      if (savedStateHandle.contains("key_pago_args_1")) {
        if (Parcelable::class.java.isAssignableFrom(PagoArgs1::class.java) ||
            Serializable::class.java.isAssignableFrom(PagoArgs1::class.java)) {
          __keyPagoArgs1 = savedStateHandle.get<PagoArgs1?>("key_pago_args_1")
        } else {
          throw UnsupportedOperationException(PagoArgs1::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__keyPagoArgs1 == null) {
          throw IllegalArgumentException("Argument \"key_pago_args_1\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_pago_args_1\" is missing and does not have an android:defaultValue")
      }
      return AddPaymentFragmentTwoArgs(__keyPagoArgs1)
    }
  }
}
