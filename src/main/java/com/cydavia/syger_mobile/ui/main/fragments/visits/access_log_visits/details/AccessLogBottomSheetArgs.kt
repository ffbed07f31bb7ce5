/*
 * Moves the two navigation arguments, the visit id and the visitor name, between a typed object
 * and either a Bundle or a SavedStateHandle. The write functions store them under the keys
 * "visitId" and "name". The read functions look up those same keys and throw
 * IllegalArgumentException when a key is absent or holds null. Because of that, both keys must be
 * present on every path that opens the sheet.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.access_log_visits.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccessLogBottomSheetArgs(
  val visitId: Int,
  val name: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("visitId", this.visitId)
    result.putString("name", this.name)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("visitId", this.visitId)
    result.set("name", this.name)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccessLogBottomSheetArgs {
      // Sets this class's loader on the bundle before any values are read from it.
      bundle.setClassLoader(AccessLogBottomSheetArgs::class.java.classLoader)
      val __visitId : Int
      if (bundle.containsKey("visitId")) {
        // getInt cannot return null, so checking that the key is present is enough here.
        __visitId = bundle.getInt("visitId")
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      // By this point __name has been checked for null, so it passes as a non-null String.
      return AccessLogBottomSheetArgs(__visitId, __name)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccessLogBottomSheetArgs {
      val __visitId : Int?
      if (savedStateHandle.contains("visitId")) {
        // A SavedStateHandle can store null under an Int key, which the Bundle path cannot, so
        // null gets an extra check here.
        __visitId = savedStateHandle.get<Int?>("visitId")
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (savedStateHandle.contains("name")) {
        __name = savedStateHandle.get<String?>("name")
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      return AccessLogBottomSheetArgs(__visitId, __name)
    }
  }
}
