/*
 * Converts the single required visitId string between a typed argument object, a Bundle and a
 * SavedStateHandle, always under the key "visitId". toBundle and toSavedStateHandle write the
 * value, while fromBundle and fromSavedStateHandle read it back. Both readers reject a missing key
 * or a null value with IllegalArgumentException, so an instance built by them holds a non-null
 * visitId.
 */
package com.cydavia.syger_mobile.ui.main.fragments.guest_access_details

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GuestAccessDetailsFragmentArgs(
  val visitId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("visitId", this.visitId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("visitId", this.visitId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GuestAccessDetailsFragmentArgs {
      // Sets the class loader before any read so the bundle's contents unparcel with this class's
      // loader.
      bundle.setClassLoader(GuestAccessDetailsFragmentArgs::class.java.classLoader)
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        // A key that is present but holds null is rejected the same way as a missing key.
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return GuestAccessDetailsFragmentArgs(__visitId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GuestAccessDetailsFragmentArgs {
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return GuestAccessDetailsFragmentArgs(__visitId)
    }
  }
}
