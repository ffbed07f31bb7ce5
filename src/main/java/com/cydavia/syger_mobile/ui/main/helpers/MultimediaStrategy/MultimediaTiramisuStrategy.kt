/*
 * Lets a fragment pick a photo, take one with the camera or pick a PDF on devices running Android
 * 13 (API 33, TIRAMISU) or later. Each public strategy method first asks the
 * UICommunicationListener whether the needed media permissions are granted. It does this from a
 * coroutine on the main dispatcher and passes along the container and the texts the listener may
 * show. Only when the listener answers true does a helper launch the matching system intent.
 * Results return to the fragment through startActivityForResult and are told apart by request
 * codes 200, 100 and 300.
 */
package com.cydavia.syger_mobile.ui.main.helpers.MultimediaStrategy

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cydavia.syger_mobile.ui.UICommunicationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds no state, because every call builds its own coroutine scope and intents, so one instance
 * can serve any number of requests.
 */
class MultimediaTiramisuStrategy : IMultimediaStrategy {
    override fun selectPhoto(
        fragment: Fragment,
        uiCommunicationListener: UICommunicationListener,
        container: ConstraintLayout
    ) {
        try {
            Timber.d("MultimediaTiramisuStrategy-selectPhoto Start")
            // Below API 33 nothing follows the start log: no permission request is made and no
            // picker opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Timber.d("MultimediaTiramisuStrategy-selectPhoto version MAYOR o IGUAL a Android 13 SDK:" +
                        "" + Build.VERSION.SDK_INT + " ")
                // The check runs in a new scope on the main dispatcher, so selectPhoto returns at
                // once and the gallery opens later, after the listener's answer comes back.
                CoroutineScope(Dispatchers.Main).launch {
                    // The listener receives the three READ_MEDIA permissions, the value 2000, the
                    // container and three message strings; what it does with the messages happens
                    // outside this class.
                    val openGallery =
                        uiCommunicationListener.isPermissionsGranted(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ),
                            2000,
                            container,
                            "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA ACCEDER A LA GALERÍA",
                            "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                            "Acceso al almacenamiento requerido"
                        )
                    // A false answer ends the coroutine without any further action or log.
                    if (openGallery) {
                        Timber.d("MultimediaTiramisuStrategy-selectPhoto-OpenGallery")
                        openGallery(fragment)
                    }
                }
            }

        }catch (e:Throwable){
            Timber.e(e,"MultimediaTiramisuStrategy-selectPhoto-OpenGallery")
        }
    }

    /**
     * Unlike selectPhoto and selectPDF, takePhoto has no SDK gate, so it requests CAMERA together
     * with the Android 13 media permissions on any version.
     */
    override fun takePhoto(
        fragment: Fragment,
        imagenUri: Uri?,
        uiCommunicationListener: UICommunicationListener,
        container: ConstraintLayout
    ) {
        Timber.d("MultimediaTiramisuStrategy-takePhoto version MENOR a Android 13 SDK:" + Build.VERSION.SDK_INT + " ")
        try {
            Timber.d("AddPaymentFragment-takePhoto version MAYOR o IGUAL a Android 13 SDK:" + Build.VERSION.SDK_INT + " ")
            CoroutineScope(Dispatchers.Main).launch {
                val openCamera =
                    uiCommunicationListener.isPermissionsGranted(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ),
                        1000,
                        container,
                        "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA CAPTURAR FOTOS POR MEDIO DE LA CÁMARA\"",
                        "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO Y CÁMARA DE FORMA MANUAL",
                        "Acceso a la cámara y al almacenamiento requerido"
                    )
                if (openCamera){
                    Timber.d("MultimediaTiramisuStrategy-takePhoto-openCamera")
                    // imagenUri is passed through unchanged, and a null value still reaches
                    // openCamera.
                    openCamera(fragment, imagenUri)
                }
            }
        }catch (e:Throwable){
            Timber.e(e,"MultimediaTiramisuStrategy-takePhoto")
        }
    }

    override fun selectPDF(
        fragment: Fragment,
        uiCommunicationListener: UICommunicationListener,
        container: ConstraintLayout
    ) {
        try {
            Timber.d("MultimediaTiramisuStrategy-selectPDF Start")
            // This is the same API 33 gate as selectPhoto, so on older devices the PDF picker
            // never opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Timber.d("MultimediaTiramisuStrategy-selectPDF version MAYOR o IGUAL a Android 13 SDK:" +
                        "" + Build.VERSION.SDK_INT + " ")
                CoroutineScope(Dispatchers.Main).launch {
                    val openGallery =
                        uiCommunicationListener.isPermissionsGranted(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO
                            ),
                            2000,
                            container,
                            "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA ACCEDER A LA GALERÍA",
                            "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
                            "Acceso al almacenamiento requerido"
                        )
                    if (openGallery) {
                        Timber.d("MultimediaTiramisuStrategy-selectPDF-OpenGallery")
                        // It uses the same gallery permission request as selectPhoto but opens the
                        // PDF picker instead of the image picker.
                        selectPdf(fragment)
                    }
                }
            }

        }catch (e:Throwable){
            Timber.e(e,"MultimediaTiramisuStrategy-selectPhoto-OpenGallery")
        }
    }

    /**
     * Opens an image picker whose result returns to the fragment under request code 200. Because
     * it is public, it can also be called without the permission step.
     */
    fun openGallery(fragment: Fragment){
        Timber.d("MultimediaTiramisuStrategy-openGallery-Start")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // ACTION_PICK_IMAGES is the system photo picker that exists only from API 33,
                // which is why this branch sits behind the version check.
                val intent = Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                    type = "image/*"
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                fragment.startActivityForResult(Intent.createChooser(intent, "Seleccionar foto"), 200)

            } else {//Versiones anteriores a Android 13: selector de contenido genérico
                // Older versions fall back to ACTION_GET_CONTENT filtered to image MIME types. It
                // uses the same chooser title and the same code 200, so the fragment's result
                // handling sees both paths alike.
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                fragment.startActivityForResult(Intent.createChooser(
                    intent,
                    "Seleccionar foto"
                ), 200)

            }

        } catch (e:Throwable){
            Timber.e(e,"MultimediaTiramisuStrategy-openGallery")
        }

    }

    fun openCamera(fragment: Fragment,imageUri: Uri?){
        Timber.d("MultimediaTiramisuStrategy-openCamera-Start")
        try{
            // With EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE asks the camera app to write the image to
            // imageUri, and the result arrives under request code 100.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            fragment.startActivityForResult(intent, 100)

        } catch (e:Throwable){
            Timber.e(e,"MultimediaTiramisuStrategy-openCamera")
        }
    }


    /**
     * Builds a GET_CONTENT request limited to application/pdf and to content already on the device
     * (EXTRA_LOCAL_ONLY), then shows it in a chooser under request code 300.
     */
    fun selectPdf(fragment: Fragment){
        val intent = Intent()
        intent.type = "application/pdf"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)

        // Only the launch is guarded: any exception it throws is logged and the method returns
        // without telling the caller.
        try {
            fragment.startActivityForResult(Intent.createChooser(
                intent,
                "Seleccionar PDF:"), 300)
        } catch (e:Throwable){
            Timber.e(e,"MultimediaTiramisuStrategy-selectPdf")
        }
    }

}
