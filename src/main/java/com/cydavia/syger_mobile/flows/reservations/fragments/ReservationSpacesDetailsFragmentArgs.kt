/*
 * Reads the arguments of the reservation space details screen, a non-null name and an int id, out
 * of a navigation Bundle. fromBundle throws IllegalArgumentException when either key is missing or
 * name is null, rather than using a default.
 */
package com.cydavia.syger_mobile.flows.reservations.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReservationSpacesDetailsFragmentArgs(
  val name: String,
  val id: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReservationSpacesDetailsFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel its contents with the
      // app's own classes.
      bundle.setClassLoader(ReservationSpacesDetailsFragmentArgs::class.java.classLoader)
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
        if (__name == null) {
          throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __id : Int
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return ReservationSpacesDetailsFragmentArgs(__name, __id)
    }
  }
}
