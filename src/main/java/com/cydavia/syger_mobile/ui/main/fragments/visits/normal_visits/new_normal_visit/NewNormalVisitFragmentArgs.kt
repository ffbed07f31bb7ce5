/*
 * Carries the single required visitType argument of the new normal visit screen and converts it to
 * and from a Bundle or SavedStateHandle under the key "visitType". Each direction checks
 * VisitType's class at runtime to choose parcelable or serializable storage, and throws
 * UnsupportedOperationException if it is neither. The readers reject a missing key or a null value
 * with IllegalArgumentException, so a built instance always holds a non-null visitType.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cydavia.syger_mobile.models.VisitType

data class NewNormalVisitFragmentArgs(
  val visitType: VisitType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends only on VisitType's class, not on the value. Parcelable is tried first,
    // so a type implementing both is stored as a parcelable, while an enum, being Serializable,
    // falls to putSerializable.
    if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
      result.putParcelable("visitType", this.visitType as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
      result.putSerializable("visitType", this.visitType as java.io.Serializable)
    } else {
      throw UnsupportedOperationException(VisitType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same branch order as toBundle, so both containers hold the value in the same form.
    if (Parcelable::class.java.isAssignableFrom(VisitType::class.java)) {
      result.set("visitType", this.visitType as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
      result.set("visitType", this.visitType as java.io.Serializable)
    } else {
      throw UnsupportedOperationException(VisitType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewNormalVisitFragmentArgs {
      // Setting the class loader before reading lets a parcelable VisitType be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(NewNormalVisitFragmentArgs::class.java.classLoader)
      val __visitType : VisitType?
      if (bundle.containsKey("visitType")) {
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
          // bundle.get returns the stored object whichever put method wrote it. The cast to a
          // nullable VisitType lets a stored null reach the explicit check below.
          __visitType = bundle.get("visitType") as VisitType?
        } else {
          throw UnsupportedOperationException(VisitType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is reported separately from a missing key, which is handled
        // in the else branch.
        if (__visitType == null) {
          throw IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue")
      }
      return NewNormalVisitFragmentArgs(__visitType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NewNormalVisitFragmentArgs {
      val __visitType : VisitType?
      if (savedStateHandle.contains("visitType")) {
        if (Parcelable::class.java.isAssignableFrom(VisitType::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(VisitType::class.java)) {
          // The indexed read takes its type from __visitType, so no cast is written here.
          __visitType = savedStateHandle["visitType"]
        } else {
          throw UnsupportedOperationException(VisitType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__visitType == null) {
          throw IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue")
      }
      return NewNormalVisitFragmentArgs(__visitType)
    }
  }
}
