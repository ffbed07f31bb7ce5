/*
 * Shows single-button AlertDialogs, each labelled "Aceptar", that differ only in icon and in what
 * pressing the button does. Each method builds a fresh dialog from the given context, sets title
 * and message and shows it at once. The class holds no state, so an instance can be created for
 * each use. Most buttons just close the dialog; one finishes the activity and one opens
 * MainActivity.
 */
package com.cydavia.syger_mobile.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.ui.main.MainActivity

class Mensajes() {

    /**
     * Uses the check icon; the empty listener means the button only closes the dialog.
     */
    fun mensajeAceptar(titulo: String, mensaje: String, activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setIcon(R.drawable.ic_check);
        builder.setTitle(titulo)
        builder.setMessage(mensaje)
                .setPositiveButton("Aceptar") { _, _ ->
                }
        builder.show()
    }

    /**
     * Same layout as mensajeAceptar but with the close icon.
     */
    fun mensajeErrorAceptar(titulo: String, mensaje: String, activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setIcon(R.drawable.ic_close)
        builder.setTitle(titulo)
        builder.setMessage(mensaje)
                .setPositiveButton("Aceptar") { _, _ ->
                }
        builder.show()
    }

    /**
     * The only variant with no icon, and it accepts any Context rather than an Activity.
     */
    fun mensajeAceptarExpandableList(titulo: String, mensaje: String, activity: Context) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(titulo)
        builder.setMessage(mensaje)
                .setPositiveButton("Aceptar") { _, _ ->
                }
        builder.show()
    }

    /**
     * The button finishes the passed activity, so the screen underneath closes once the user
     * confirms.
     */
    fun mensajeAceptarCerrar(titulo: String, mensaje: String, activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setIcon(R.drawable.ic_check);
        builder.setTitle(titulo)
        builder.setMessage(mensaje)
                .setPositiveButton("Aceptar") { _, _ ->
                    activity.finish()
                }
        builder.show()
    }

    /**
     * Matches mensajeAceptar in icon and behaviour, but accepts a Context instead of an Activity.
     */
    fun mensajeAceptar2(titulo: String, mensaje: String, activity: Context) {
        val builder = AlertDialog.Builder(activity)
        builder.setIcon(R.drawable.ic_check)
        builder.setTitle(titulo)
        builder.setMessage(mensaje)
                .setPositiveButton("Aceptar") { _, _ ->
                }
        builder.show()
    }

    /**
     * Uses the warning icon; the button only closes the dialog.
     */
    fun mensajeAceptar3(titulo: String, mensaje: String, activity: Context) {
        val builder = AlertDialog.Builder(activity)
        builder.setIcon(R.drawable.ic_warning);
        builder.setTitle(titulo)
        builder.setMessage(mensaje)
                .setPositiveButton("Aceptar") { _, _ ->
                }
        builder.show()
    }

    /**
     * Confirming starts MainActivity from the given context; nothing here finishes the caller, so
     * it stays on the back stack.
     */
    fun mensajePrincipal(titulo: String, mensaje: String, activity: Context) {
        val builder = AlertDialog.Builder(activity)
        builder.setIcon(R.drawable.ic_check);
        builder.setTitle(titulo)
        builder.setMessage(mensaje)
                .setPositiveButton("Aceptar") { _, _ ->
                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                }
        builder.show()
    }


}
