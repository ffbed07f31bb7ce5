/*
 * Carries the panic button screen's single required argument, the boolean isSafeGuard, to and from
 * a Bundle or a SavedStateHandle under the key "isSafeGuard". Both readers throw
 * IllegalArgumentException when the key is absent, since no default value exists.
 */
package com.cydavia.syger_mobile.ui.main.fragments.panic_button.button

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PanicButtonFragmentArgs(
  val isSafeGuard: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isSafeGuard", this.isSafeGuard)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isSafeGuard"] = this.isSafeGuard
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PanicButtonFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(PanicButtonFragmentArgs::class.java.classLoader)
      val __isSafeGuard : Boolean
      if (bundle.containsKey("isSafeGuard")) {
        // containsKey is checked first because getBoolean alone would return false for a missing
        // key.
        __isSafeGuard = bundle.getBoolean("isSafeGuard")
      } else {
        throw IllegalArgumentException("Required argument \"isSafeGuard\" is missing and does not have an android:defaultValue")
      }
      return PanicButtonFragmentArgs(__isSafeGuard)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PanicButtonFragmentArgs {
      val __isSafeGuard : Boolean?
      if (savedStateHandle.contains("isSafeGuard")) {
        __isSafeGuard = savedStateHandle["isSafeGuard"]
        // A present key holding null is also rejected, because the argument is a primitive
        // boolean.
        if (__isSafeGuard == null) {
          throw IllegalArgumentException("Argument \"isSafeGuard\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isSafeGuard\" is missing and does not have an android:defaultValue")
      }
      // After the null check the value is smart-cast to non-null Boolean.
      return PanicButtonFragmentArgs(__isSafeGuard)
    }
  }
}
