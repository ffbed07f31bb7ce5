/*
 * Holds the details screen's single required argument, "announcment", and converts it to and from
 * a Bundle or a SavedStateHandle. Every conversion checks Aviso's class at runtime. It tries
 * Parcelable first, then Serializable, and throws UnsupportedOperationException if the class is
 * neither. The from factories reject a missing key or a null value with IllegalArgumentException,
 * so any instance they build holds a non-null announcement. Writers and readers must use the same
 * key string.
 */
package com.cydavia.syger_mobile.ui.main.fragments.announcement.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.cydavia.syger_mobile.models.Aviso

import java.io.Serializable

data class AnnouncementDetailsFragmentArgs(
  val announcment: Aviso
) : NavArgs {
  /**
   * Because Parcelable is tested first, a type that implements both interfaces is stored as
   * Parcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Aviso::class.java)) {
      result.putParcelable("announcment", this.announcment as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Aviso::class.java)) {
      result.putSerializable("announcment", this.announcment as Serializable)
    } else {
      throw UnsupportedOperationException(Aviso::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Aviso::class.java)) {
      result.set("announcment", this.announcment as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Aviso::class.java)) {
      result.set("announcment", this.announcment as Serializable)
    } else {
      throw UnsupportedOperationException(Aviso::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AnnouncementDetailsFragmentArgs {
      // Sets the class loader so Aviso can be resolved when the bundle unparcels its contents.
      bundle.setClassLoader(AnnouncementDetailsFragmentArgs::class.java.classLoader)
      val __announcment : Aviso?
      if (bundle.containsKey("announcment")) {
        if (Parcelable::class.java.isAssignableFrom(Aviso::class.java) ||
            Serializable::class.java.isAssignableFrom(Aviso::class.java)) {
          // The untyped get returns the stored value whether it was stored as Parcelable or
          // Serializable; it is then cast back to Aviso?.
          __announcment = bundle.get("announcment") as Aviso?
        } else {
          throw UnsupportedOperationException(Aviso::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A bundle that maps the key to null passes the containsKey check but is rejected here.
        if (__announcment == null) {
          throw IllegalArgumentException("Argument \"announcment\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing key always fails rather than producing an empty
        // announcement.
        throw IllegalArgumentException("Required argument \"announcment\" is missing and does not have an android:defaultValue")
      }
      return AnnouncementDetailsFragmentArgs(__announcment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AnnouncementDetailsFragmentArgs {
      val __announcment : Aviso?
      if (savedStateHandle.contains("announcment")) {
        if (Parcelable::class.java.isAssignableFrom(Aviso::class.java) ||
            Serializable::class.java.isAssignableFrom(Aviso::class.java)) {
          // Unlike fromBundle, no class loader is set; the handle returns the value that was
          // stored in it.
          __announcment = savedStateHandle.get<Aviso?>("announcment")
        } else {
          throw UnsupportedOperationException(Aviso::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__announcment == null) {
          throw IllegalArgumentException("Argument \"announcment\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"announcment\" is missing and does not have an android:defaultValue")
      }
      return AnnouncementDetailsFragmentArgs(__announcment)
    }
  }
}
