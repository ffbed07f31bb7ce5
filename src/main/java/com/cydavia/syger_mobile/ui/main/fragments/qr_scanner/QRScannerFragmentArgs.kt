/*
 * Carries the array of VisitaTotalGuardia passed to the QR scanner screen, converting it to and
 * from a Bundle or a SavedStateHandle under the single key "listaVisitas". Both readers throw
 * IllegalArgumentException on a missing key or a null value, so an instance built from either
 * always holds an array.
 */
package com.cydavia.syger_mobile.ui.main.fragments.qr_scanner

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cydavia.syger_mobile.models.VisitaTotalGuardia

data class QRScannerFragmentArgs(
  val listaVisitas: Array<VisitaTotalGuardia>
) : NavArgs {
  /**
   * Stores the array with putParcelableArray, which only accepts Parcelable elements.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("listaVisitas", this.listaVisitas)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("listaVisitas", this.listaVisitas)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QRScannerFragmentArgs {
      // The class loader is set before reading so the parcelled VisitaTotalGuardia elements can be
      // unparcelled.
      bundle.setClassLoader(QRScannerFragmentArgs::class.java.classLoader)
      val __listaVisitas : Array<VisitaTotalGuardia>?
      if (bundle.containsKey("listaVisitas")) {
        val __array = bundle.getParcelableArray("listaVisitas")
        __listaVisitas = if (__array != null) {
          // getParcelableArray returns Array<Parcelable>, so each element is cast into a new typed
          // array of the same size, and any foreign element throws ClassCastException.
          Array(__array.size) {
            __array[it] as VisitaTotalGuardia
          }
        } else {
          throw IllegalArgumentException("Argument \"listaVisitas\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listaVisitas\" is missing and does not have an android:defaultValue")
      }
      return QRScannerFragmentArgs(__listaVisitas)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QRScannerFragmentArgs {
      val __listaVisitas : Array<VisitaTotalGuardia>?
      if (savedStateHandle.contains("listaVisitas")) {
        // Reads the value as Array<Parcelable> and re-casts each element in the same way as
        // fromBundle.
        val __array = savedStateHandle.get<Array<Parcelable>>("listaVisitas")
        __listaVisitas = if (__array != null) {
          Array(__array.size) {
            __array[it] as VisitaTotalGuardia
          }
        } else {
          throw IllegalArgumentException("Argument \"listaVisitas\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listaVisitas\" is missing and does not have an android:defaultValue")
      }
      return QRScannerFragmentArgs(__listaVisitas)
    }
  }
}
