/*
 * Captures the vehicle plates photo after the same permission check as the identification capture.
 * It suspends on uiCommunicationListener until the permissions are granted or refused. When they
 * are granted, it launches the camera-only ImagePicker, and the fragment receives the result under
 * request code 103, separate from 102 used for identification.
 */
package com.cydavia.syger_mobile.ui.main.fragments.guest_access_details

import android.Manifest
import android.os.Build
import android.os.Environment.DIRECTORY_PICTURES

import com.github.dhaval2404.imagepicker.ImagePicker

import java.io.File

import timber.log.Timber

suspend fun GuestAccessDetailsFragment.requestPlatesImage(){
    val isCameraOk: Boolean
    // The permission set depends on the SDK level: devices before TIRAMISU need camera plus
    // external storage read and write, and newer ones need camera plus the READ_MEDIA image, audio
    // and video permissions.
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

    // Only a granted result opens the camera, and a refusal ends here without capturing.
    if(isCameraOk){
        Timber.d("GuestAccessDetailsFragment-binding ivPlatesAccessDetails setOnClickListener-ImagePicker-Identificacion")
        ImagePicker.with(this)
            .cameraOnly()
            .saveDir(requireContext().getExternalFilesDir(DIRECTORY_PICTURES)
                ?: File(requireContext().filesDir, "Syger"))
            .start(103)
    }
}
