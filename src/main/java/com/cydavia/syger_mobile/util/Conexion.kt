/*
 * Checks network connectivity through the system ConnectivityManager.
 */
package com.cydavia.syger_mobile.util

import android.content.Context
import android.net.ConnectivityManager

class Conexion {

    /**
     * True when the device has a connected network.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // With no active network the info is null, so the result is false. This query needs the
        // ACCESS_NETWORK_STATE permission.
        return networkInfo != null && networkInfo.isConnected
    }
}
