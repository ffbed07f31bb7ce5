/*
 * Asks for camera and storage or media permissions through uiCommunicationListener and suspends
 * until the result is known. On success it opens ImagePicker in camera-only mode to capture the
 * identification photo. The result comes back to the fragment under request code 102, which tells
 * it apart from the plates capture that uses 103.
 */
package com.cydavia.syger_mobile.ui.main.fragments.guest_access_details

import android.Manifest
import android.os.Build
import android.os.Environment.DIRECTORY_PICTURES

import com.github.dhaval2404.imagepicker.ImagePicker

import java.io.File

import timber.log.Timber

suspend fun GuestAccessDetailsFragment.requestIdentificationImage(){
    val isCameraOk: Boolean
    // Below Android 13 (TIRAMISU) the legacy external storage permissions are requested, and from
    // 13 on the granular READ_MEDIA permissions replace them.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        isCameraOk = uiCommunicationListener.isPermissionsGranted(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            2000,
            binding.containerGuestAccessDetails,
            "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA ACCEDER A CAMARA Y A LA GALER\u00cdA",
            "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
            "Acceso al almacenamiento requerido"
        )
    } else {
        isCameraOk = uiCommunicationListener.isPermissionsGranted(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO
            ),
            2000,
            binding.containerGuestAccessDetails,
            "ES NECESARIO ACEPTAR LOS PERMISOS SOLICITADOS PREVIAMENTE PARA ACCEDER A CAMARA Y A LA GALER\u00cdA",
            "DIRIJASE A AJUSTES PARA ACEPTAR LOS PERMISOS DE ALMACENAMIENTO DE FORMA MANUAL",
            "Acceso al almacenamiento requerido"
        )
    }

    if(isCameraOk){
        Timber.d("GuestAccessDetailsFragment-binding ivIdentificacionAccessDetails setOnClickListener-ImagePicker-Identificacion")
        // Nothing is launched when permission is refused, so the user stays on the screen with no
        // capture started.
        ImagePicker.with(this)
            .cameraOnly()
            .saveDir(requireContext().getExternalFilesDir(DIRECTORY_PICTURES)
                ?: File(requireContext().filesDir, "Syger"))
            .start(102)
    }
}
