/*
 * Asks for runtime permissions through UICommunicationListener and then starts a system activity
 * to pick an image, take a photo or pick a PDF. Each public method starts a main-thread coroutine
 * and asks the listener for the storage permissions, adding CAMERA for capture. Only after that
 * does it call a private helper that calls startActivityForResult on the given fragment. Results
 * come back to that fragment tagged with request code 200 for the gallery, 100 for the camera and
 * 300 for PDFs, so its result handling must match these numbers.
 */
package com.cydavia.syger_mobile.ui.main.helpers.MultimediaStrategy

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cydavia.syger_mobile.ui.UICommunicationListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * MultimediaStrategyContext picks this implementation when the device runs below Android 13.
 */
class MultimediaDefaultStrategy: IMultimediaStrategy {

    override fun selectPhoto(
                                fragment: Fragment,
                                uiCommunicationListener: UICommunicationListener,
                                container: ConstraintLayout
    ){

        // WRITE Y READ STORAGE
        Timber.d("MultimediaDefaultStategy-selectPhoto version MENOR a Android 13 SDK:${Build.VERSION.SDK_INT} ")
        // Each call creates a new scope on Dispatchers.Main, so the permission request and the
        // activity launch both run on the UI thread. The method returns before the user answers.
        CoroutineScope(Main).launch {
            // The listener gets the permissions, a numeric argument, the container and three
            // messages for the explanation and settings prompts. Only its Boolean result is used
            // here.
            val granted: Boolean = uiCommunicationListener.isPermissionsGranted(arrayOf(    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                                                                    android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                                                                                        ,2000
                                                                                                        ,container
                                                                                                        ,("ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA ACCEDER A LA GALERÍA")
                                                                                                        ,("DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL")
                                                                                                        ,("Acceso al almacenamiento requerido")
            )
            // When the permissions are refused, nothing more happens in this method and no
            // callback reports the refusal.
            if(granted){
                Timber.d("MultimediaDefaultStategy-selectPhoto-OpenGallery")
                openGallery(fragment)
            }
        }


    }

    override fun takePhoto(
        fragment: Fragment,
        imagenUri: Uri?,
        uiCommunicationListener: UICommunicationListener,
        container: ConstraintLayout
    ){

        // CAMERA, WRITE Y READ STORAGE
        try{
            Timber.d("MultimediaDefaultStategy-takePhoto version MENOR a Android 13 SDK:${Build.VERSION.SDK_INT} ")
            CoroutineScope(Main).launch {
                // This follows the same flow as selectPhoto, but adds CAMERA to the requested
                // permissions and passes a different numeric argument.
                val granted: Boolean = uiCommunicationListener.isPermissionsGranted(arrayOf(    android.Manifest.permission.CAMERA,
                                                                                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                                                                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                    ,1000                                                         ,container
                                                                                                    ,("ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA CAPTURAR FOTOS POR MEDIO DE LA CÁMARA\"")
                                                                                                    ,("DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO Y CÁMARA DE FORMA MANUAL")
                                                                                                    ,("Acceso a la cámara y al almacenamiento requerido")
                )
                if(granted){
                    Timber.d("MultimediaDefaultStategy-takePhoto-openCamera")
                    // imagenUri is passed on unchanged, even when it is null.
                    openCamera(fragment, imagenUri)
                }
            }
        }catch (ex: Throwable){
            // This handler covers creating and launching the coroutine. Errors inside openCamera
            // are caught and logged by openCamera itself.
            Timber.e(ex,"MultimediaDefaultStategy-takePhoto")
        }

    }

    override fun selectPDF(
                            fragment: Fragment,
                            uiCommunicationListener: UICommunicationListener,
                            container: ConstraintLayout
    ){
        // WRITE Y READ STORAGE
        Timber.d("MultimediaDefaultStategy-selectPDF version MENOR a Android 13 SDK:${Build.VERSION.SDK_INT} ")
        CoroutineScope(Main).launch {
            // These are the same storage permissions selectPhoto requests; only the messages
            // differ.
            val granted: Boolean = uiCommunicationListener.isPermissionsGranted(arrayOf(    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                                                                    android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                                                                                        ,2000
                                                                                                        ,container
                                                                                                        ,("ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA PODER CAPTURAR PDF")
                                                                                                        ,("DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL")
                                                                                                        ,("Acceso al almacenamiento requerido")
            )
            if(granted){
                Timber.d("MultimediaDefaultStategy-selectPDF-OpenGallery")
                // This calls the private selectPdf helper, not this override.
                selectPdf(fragment)
            }
        }
        

    }


    ////HELPERS

    private fun openGallery(fragment: Fragment) {
        Timber.d("MultimediaDefaultStategy-openGallery-Start")
        try {
            // Android 13 or later gets the system photo picker action; older versions fall back to
            // a generic ACTION_GET_CONTENT chooser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                var intent = Intent("android.provider.action.PICK_IMAGES") // Use Photo Picker API for Android 13+
                intent.type = "image/*"
                // Assigning flags replaces any existing ones, so read-URI permission is the only
                // flag left on the picker intent.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // Request code 200 tags the gallery result that comes back to the fragment.
                fragment.startActivityForResult(Intent.createChooser(intent, "Seleccionar foto"), 200)
            } else {
                var intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT

                // Both branches use the same chooser title and request code, so the result handler
                // cannot tell which branch ran.
                fragment.startActivityForResult(Intent.createChooser(intent, "Seleccionar foto"), 200)
            }
        } catch (ex: Throwable) {
            Timber.e(ex, "MultimediaDefaultStategy-openGallery")
        }
    }
    private fun openCamera(fragment: Fragment, imagenUri: Uri?) {
        Timber.d("MultimediaDefaultStategy-openCamera-Start")
        try {
            var intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With EXTRA_OUTPUT set, the camera app writes the full-size image to imagenUri, so
            // the caller must prepare that Uri before calling takePhoto.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imagenUri)
            // Request code 100 marks camera results. The intent is launched directly, without a
            // chooser.
            fragment.startActivityForResult(intent, 100)

        } catch (ex: Throwable) {
            Timber.e(ex, "MultimediaDefaultStategy-openCamera")
        }
    }

    private fun selectPdf(fragment: Fragment) {
        // The intent is built outside the try block, so only the launch itself is guarded.
        var intent = Intent()
        intent.type = "application/pdf"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true) // Limit to local storage
        try {
            // Request code 300 marks PDF results.
            fragment.startActivityForResult(Intent.createChooser(intent, "Seleccionar PDF:"), 300)
        } catch (ex: Throwable) {
            Timber.e(ex, "MultimediaDefaultStategy-selectPdf")
        }
    }
}
