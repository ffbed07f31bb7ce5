package com.cydavia.syger_mobile.ui

import android.content.Context
import android.content.pm.PackageManager
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val PERMISSIONS_PREFERENCES = "permissions_requested"

/**
 * Sets isPermissionsGranted to true when every permission is already granted. Otherwise it leaves
 * it false and, on the main thread: asks for the permissions the first time; explains with
 * rationalMessage (Snackbar with an ACEPTAR action that asks again) when the user denied them
 * before; and when they can no longer be asked for (denied for good), shows
 * permissionDeniedMessage and the dialog that leads to the app's settings.
 */
suspend fun isPermissionsGrantedCheck(
    context: BaseActivity,
    requestId: Int,
    permissions: Array<String>,
    isPermissionsGranted: Ref.BooleanRef,
    container: View,
    rationalMessage: String,
    permissionDeniedMessage: String?,
    manualPermissions: String
) {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        isPermissionsGranted.element = true
        return
    }

    val asked = context.getSharedPreferences(PERMISSIONS_PREFERENCES, Context.MODE_PRIVATE)
    withContext(Dispatchers.Main) {
        val request = {
            asked.edit().apply { missing.forEach { putBoolean(it, true) } }.apply()
            ActivityCompat.requestPermissions(context, permissions, requestId)
        }
        when {
            missing.any { ActivityCompat.shouldShowRequestPermissionRationale(context, it) } -> {
                container.showSnackbar(rationalMessage, Snackbar.LENGTH_LONG, "ACEPTAR") { request() }
            }
            missing.any { !asked.getBoolean(it, false) } -> {
                request()
            }
            else -> {
                permissionDeniedMessage?.let { container.showSnackbar(it, Snackbar.LENGTH_LONG) }
                context.mostrarDialogoConfiguracionManualPermisos(manualPermissions)
            }
        }
    }
}
