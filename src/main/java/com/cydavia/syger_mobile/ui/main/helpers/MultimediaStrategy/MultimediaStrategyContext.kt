/*
 * Picks a multimedia strategy by Android version and forwards each request to it. Every public
 * method replaces the held strategy before delegating: MultimediaTiramisuStrategy on Android 13
 * (TIRAMISU) and above, MultimediaDefaultStrategy below. The choice is made again on every call
 * and never depends on earlier calls.
 */
package com.cydavia.syger_mobile.ui.main.helpers.MultimediaStrategy

import android.net.Uri
import android.os.Build

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cydavia.syger_mobile.ui.UICommunicationListener

class MultimediaStrategyContext {

    /**
     * The constructor sets this, so it is initialized before any call; each public method then
     * overwrites it.
     */
    private lateinit var multimedia: IMultimediaStrategy

    constructor(){
        multimedia = MultimediaDefaultStrategy()
    }


    fun selectPhoto(
                        fragment: Fragment,
                        uiCommunicationListener: UICommunicationListener,
                        container: ConstraintLayout
    ){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // For example, a device on SDK 33 gets the Tiramisu strategy and a device on SDK 32
            // gets the default one.
            multimedia = MultimediaTiramisuStrategy()
        }
        else{

            multimedia = MultimediaDefaultStrategy()
        }

        multimedia.selectPhoto(fragment,uiCommunicationListener,container)

    }

    fun takePhoto(
        fragment: Fragment,
        imgUri: Uri?,
        uiCommunicationListener: UICommunicationListener,
        container: ConstraintLayout
    ){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            multimedia = MultimediaTiramisuStrategy()
        }
        else{
            multimedia = MultimediaDefaultStrategy()
        }

        multimedia.takePhoto( fragment, imgUri, uiCommunicationListener, container)


    }



    fun selectPDF(
                        fragment: Fragment,
                        uiCommunicationListener: UICommunicationListener,
                        container: ConstraintLayout
    ){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            multimedia = MultimediaTiramisuStrategy()
        }
        else{
            multimedia = MultimediaDefaultStrategy()
        }
        multimedia.selectPDF( fragment, uiCommunicationListener, container)

    }
}
