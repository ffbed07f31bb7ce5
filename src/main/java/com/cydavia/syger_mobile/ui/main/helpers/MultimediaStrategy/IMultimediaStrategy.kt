/*
 * Defines the contract for the multimedia actions. Each action takes the fragment that receives
 * the result, a UICommunicationListener used for permission handling, and a ConstraintLayout
 * container.
 */
package com.cydavia.syger_mobile.ui.main.helpers.MultimediaStrategy

import android.net.Uri

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cydavia.syger_mobile.ui.UICommunicationListener

interface  IMultimediaStrategy{

    fun selectPhoto(
                                fragment: Fragment,
                                uiCommunicationListener: UICommunicationListener,
                                container: ConstraintLayout
    )

    /**
     * imgUri is where the captured photo is written, and it may be null.
     */
    fun takePhoto(
        fragment: Fragment,
        imgUri: Uri?,
        uiCommunicationListener: UICommunicationListener,
        container: ConstraintLayout
    )



    fun selectPDF(
                            fragment: Fragment,
                            uiCommunicationListener: UICommunicationListener,
                            container: ConstraintLayout
    )
}
