/*
 * Reads the PDF viewer's navigation arguments from a Bundle and requires "url" to be present and
 * not null.
 */
package com.cydavia.syger_mobile.ui.main.fragments.pdf_viewer

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The required argument "url" of PDFViewer: the address of the PDF to download and show.
 */
data class PDFViewerArgs(
  val url: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PDFViewerArgs {
      // Set before any value is read, so the bundle uses this class's loader.
      bundle.setClassLoader(PDFViewerArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        // A key that is present but holds null fails the same way as a missing key, with
        // IllegalArgumentException.
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return PDFViewerArgs(__url)
    }
  }
}
