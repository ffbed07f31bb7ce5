/*
 * Extension helpers that show feedback, navigate and share from any Context, Activity, Fragment or
 * View. Toasts, snackbars and dialogs are built and shown right away. The dialog helpers stay open
 * until their single button is pressed, and most of them then move the navigation graph hosted in
 * main_fragment_container. The bitmap helpers turn a captured image upright using its EXIF
 * orientation, and the share helpers save a QR bitmap to the media store before offering it to
 * other apps.
 */
package com.cydavia.syger_mobile.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.shashank.sony.fancytoastlib.FancyToast
import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.util.StateMessageCallback

import java.io.InputStream

import timber.log.Timber

fun Context.displayToast(message: String, style: String) {
  // The style match is case-sensitive, so "success" or any unknown value falls through to the
  // DEFAULT style.
  when (style) {
    "Default" -> {
      FancyToast.makeText(this, message, FancyToast.LENGTH_LONG, FancyToast.DEFAULT, false).show()
    }
    "Success" -> {
      FancyToast.makeText(this, message, FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show()
    }
    "Error" -> {
      FancyToast.makeText(this, message, FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show()
    }
    "Info" -> {
      FancyToast.makeText(this, message, FancyToast.LENGTH_LONG, FancyToast.INFO, false).show()
    }
    "Warning" -> {
      FancyToast.makeText(this, message, FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show()
    }
    else -> FancyToast.makeText(this, message, FancyToast.LENGTH_LONG, FancyToast.DEFAULT, false).show()
  }
}

fun Context.displayErrorDialog(message: String, activity: Activity) {
  // noAutoDismiss means the click handler must call dismiss itself, and cancelable(false) blocks
  // back-press and outside taps, so the button is the only way out.
  MaterialDialog(this)
      .noAutoDismiss()
      .cancelable(false)
      .icon(R.drawable.ic_close)
      .title(text = "Error")
      .message(text = message)
      .positiveButton(
          text = "ACEPTAR",
          click = {
            it.dismiss()
            try {
              // Uses the activity's NavController rather than the Context receiver.
              // findNavController throws IllegalStateException when that view has no
              // NavController, which is only logged here.
              Navigation.findNavController(activity, R.id.main_fragment_container).popBackStack()
            } catch (e: IllegalStateException) {
              Timber.e("Error trying to navigate")
            }
          }
      )
      .show()
}

/**
 * Because activity comes after a defaulted parameter, callers that omit popBackStack must pass
 * activity by name.
 */
fun Context.displayWarningDialog(
  message: String,
  popBackStack: Boolean = false,
  activity: Activity
) {
  MaterialDialog(this)
      .noAutoDismiss()
      .cancelable(false)
      .icon(R.drawable.ic_warning)
      .title(text = "Atención")
      .message(text = message)
      .positiveButton(
          text = "ACEPTAR",
          click = {
            it.dismiss()
            if (popBackStack) {
              // With popBackStack false, the button only closes the dialog and navigation is left
              // unchanged.
              try {
                Navigation.findNavController(activity, R.id.main_fragment_container).popBackStack()
              } catch (e: IllegalStateException) {
                Timber.e("Error trying to navigate")
              }
            }
          }
      )
      .show()
}

fun Context.displaySuccessDialog(
  message: String,
  activity: Activity
) {
  MaterialDialog(this)
      .noAutoDismiss()
      .cancelable(false)
      .icon(R.drawable.ic_check)
      .title(R.string.text_success)
      .message(text = message)
      .positiveButton(
          text = "ACEPTAR",
          click = {
            it.dismiss()
            try {
              Navigation.findNavController(activity, R.id.main_fragment_container).popBackStack()
            } catch (e: IllegalStateException) {
              Timber.e("Error trying to navigate")
            }
          }
      )
      .show()
}

/**
 * A null message falls back to a fixed text, so the dialog never shows an empty body.
 */
fun Activity.displayCloseSessionDialog(message: String?){
  MaterialDialog(this)
      .noAutoDismiss()
      .cancelable(false)
      .icon(R.drawable.ic_close)
      .title(R.string.text_error)
      .message(text = message ?: "Credenciales Incorrectas")
      .positiveButton(
          text = "ACEPTAR",
          click = {
            it.dismiss()
            try {
              val action =
                  MainNavGraphDirections.actionGlobalLoginFragment()
              // Pops everything up to and including nav_homeFragment before opening login.
              // Single-top stops a second login entry when one is already on top.
              val navOptions = NavOptions.Builder()
                  .setPopUpTo(R.id.nav_homeFragment, true)
                  .setLaunchSingleTop(true)
                  .build()
              Navigation.findNavController(this, R.id.main_fragment_container)
                  .navigate(action, navOptions)
            } catch (e: IllegalStateException) {
              Timber.e("Error trying to navigate")
            }
          }
      )
      .show()
}

fun Fragment.navigateHomeFragment(popUpToDestination: Int){
  val action =
      MainNavGraphDirections.actionGlobalNavHomeFragment()
  // Removes popUpToDestination itself from the back stack, not just the entries above it, so back
  // from home does not return there.
  val navOptions = NavOptions.Builder()
      .setPopUpTo(popUpToDestination, true)
      .setLaunchSingleTop(true)
      .build()
  findNavController().navigate(action, navOptions)
}

fun View.showSnackbar(
  msgId: Int,
  length: Int
) {
  // Resolves the resource in the view's context and delegates to the String overload.
  val msg = context.getString(msgId)
  showSnackbar(msg, length)
}

fun View.showSnackbar(
  msg: String,
  length: Int
){
  // A null action text makes the final overload skip setAction, so the empty lambda is never
  // called.
  showSnackbar(msg, length, null, {})
}

fun View.showSnackbar(
  msgId: Int,
  length: Int,
  actionMessageId: Int,
  action: (v: View) -> Unit
) {
  // Both ids are resolved before delegating, and an invalid id throws here before any snackbar is
  // made.
  val msg = context.getString(msgId)
  val actionMessage = context.getString(actionMessageId)
  showSnackbar(msg, length, actionMessage, action)
}

fun View.showSnackbar(
  msg: String,
  length: Int,
  actionMessage: CharSequence?,
  action: (View) -> Unit
){
  val snackbar = Snackbar.make(this, msg, length)
  actionMessage?.let {
    // The action receives this anchor view, not the view Snackbar passes to its click listener.
    snackbar.setAction(it){
      action(this)
    }
  }
  snackbar.show()
}

fun Activity.displayToast(
  message: Int,
  stateMessageCallback: StateMessageCallback
) {
  Toast.makeText(this, message, Toast.LENGTH_LONG).show()
  // Runs right after show() is called, so the message is removed from the stack whether or not the
  // toast is actually seen.
  stateMessageCallback.removeMessageFromStack()
}


fun Activity.displayToast(
  message: String,
  stateMessageCallback: StateMessageCallback
) {
  Toast.makeText(this, message, Toast.LENGTH_LONG).show()
  stateMessageCallback.removeMessageFromStack()
}

fun Activity.displaySimpleToast(
  message: String
) {
  Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

// Returns null for an upright image and the bitmap itself when the orientation is unknown.
fun Bitmap.rotateImageCaptured(imageStream: InputStream?): Bitmap?{
  // With a null stream there is no EXIF data and orientation stays null, so no branch matches and
  // the original bitmap is returned.
  var ei = if (imageStream != null) ExifInterface(imageStream) else null
  val orientation = ei?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
  var rotatedBitmap: Bitmap? = this
  when (orientation) {
    // Each rotation makes a new bitmap. The receiver is left unchanged and stays owned by the
    // caller.
    ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateImage(this, 90f)
    ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateImage(this, 180f)
    ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateImage(this, 270f)
    ExifInterface.ORIENTATION_NORMAL -> rotatedBitmap = null
  }
  return rotatedBitmap
}

/**
 * postRotate turns about the origin, and createBitmap sizes the output to the rotated bounds. For
 * example, a 90° turn of a 400×300 source gives a 300×400 bitmap, and filter=true smooths the
 * resampling.
 */
private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
  val matrix = Matrix()
  matrix.postRotate(angle)
  return Bitmap.createBitmap(
      source, 0, 0, source.width, source.height,
      matrix, true
  )
}

inline fun <reified T : Fragment> T.shareQR(
  qrBitmap: Bitmap,
  init: Intent.() -> Unit = {}
) {
  // insertImage stores the bitmap in the shared image collection and returns its content URI as a
  // string. The millisecond timestamp gives each saved copy a distinct title.
  val path = MediaStore.Images.Media.insertImage(requireContext().contentResolver,
      qrBitmap, "QR_CODE_${System.currentTimeMillis()}", null)
  val imageUri = Uri.parse(path)
  val intent = Intent().apply {
    action = Intent.ACTION_SEND
    type = "message/rfc822"
    putExtra(Intent.EXTRA_TEXT, "Código Acceso Residencial.")
    putExtra(Intent.EXTRA_SUBJECT, "Visita generada SYGER de acceso residencial")
    putExtra(Intent.EXTRA_STREAM, imageUri)
    // Assigning flags replaces any earlier flags, so the read grant is the only flag unless init
    // adds more.
    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    // init runs last, so a caller can override the action, type, extras or flags set above.
    init()
  }
  // The chooser makes the user pick a target app instead of opening a default one.
  startActivity(Intent.createChooser(intent, "Compartir por:"))
}

inline fun <reified T : Fragment> T.shareQRLink(
  qrBitmap: Bitmap,
  init: Intent.() -> Unit = {}
)  {
  // Same intent-building steps as shareQR, except that the whole sequence runs inside a try block.
  try {
    val path = MediaStore.Images.Media.insertImage(requireContext().contentResolver,
        qrBitmap, "QR_CODE_${System.currentTimeMillis()}", null)
    val imageUri = Uri.parse(path)

    val intent = Intent().apply {
      action = Intent.ACTION_SEND
      type = "message/rfc822"
      putExtra(Intent.EXTRA_TEXT, "Código Acceso Residencial.")
      putExtra(Intent.EXTRA_SUBJECT, "Visita generada SYGER de acceso residencial")
      putExtra(Intent.EXTRA_STREAM, imageUri)
      flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
      init()
    }
    startActivity(Intent.createChooser(intent, "Compartir por:"))
  } catch (e: PackageManager.NameNotFoundException){
    // Uses a short toast, unlike the long toasts used elsewhere in this file.
    Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
  }

}
