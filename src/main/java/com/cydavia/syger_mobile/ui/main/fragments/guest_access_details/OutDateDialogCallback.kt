/*
 * Handles dismissal of a state message on the guest access details screen. When popBack is true,
 * it reads the identification and plates image URIs from the view model's current view state and
 * deletes each local file. It then navigates home and removes nav_outdated_visits from the back
 * stack. In every case it stores dialogShowed in the view model when that value is non-null, and
 * it clears the state message last.
 */
package com.cydavia.syger_mobile.ui.main.fragments.guest_access_details

import android.net.Uri

import androidx.core.net.toFile
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.cydavia.syger_mobile.MainNavGraphDirections
import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.util.StateMessageCallback

import java.io.File

import timber.log.Timber

class OutDateDialogCallback(
    private val popBack: Boolean,
    private val owner: GuestAccessDetailsFragment,
    private val dialogShowed: Boolean?
): StateMessageCallback {
    override fun removeMessageFromStack() {
        /**
         * If popBack is set, the local identification and plates images
         * are deleted and the user is sent back to the home screen.
         */
        if (popBack) {
            val action = MainNavGraphDirections.actionGlobalNavHomeFragment()
            // Popping up to nav_outdated_visits inclusively, together with single-top launch,
            // removes the outdated visits screen, so Back from home does not return to it.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.nav_outdated_visits, true)
                .setLaunchSingleTop(true)
                .build()
            val identificacion = owner.viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.identification
            if(identificacion != null){
                Timber.d("IMAGE URI DELETE: $identificacion")
                // Uri.toFile accepts only file-scheme URIs, so any other scheme throws. The
                // exception is only logged, so that deletion is skipped and navigation still
                // happens.
                try {
                    val identificacionPictureFile: File =
                        Uri.parse(identificacion).toFile()
                    identificacionPictureFile.delete() //Borra la imagen local de identificacion
                }catch (ex: Exception){
                    Timber.d("IMAGE URI EXCEPTION: ${ex.localizedMessage}")
                    ex.printStackTrace()
                }
            }

            val plates = owner.viewModel.getCurrentViewStateOrNew().guestAccessDetailsFields.plates
            if(plates != null){
                Timber.d("IMAGE URI DELETE: $plates")
                try {
                    val platesPictureFile: File =
                        Uri.parse(plates).toFile()
                    platesPictureFile.delete() //Borra la imagen local de placas
                }catch (ex: Exception){
                    Timber.d("IMAGE URI EXCEPTION: ${ex.localizedMessage}")
                    ex.printStackTrace()
                }
            }
            owner.findNavController().navigate(action, navOptions) // Navigate to HOMEFRAGMENT
        }
        // A null dialogShowed leaves the view model's flag as it was.
        dialogShowed?.let { owner.viewModel.outDateDialogWasShowed = it }
        owner.viewModel.clearStateMessage()
    }
}
