/*
 * Parcelable holder for the visit registration response. The visit is null until one is set.
 */
package com.cydavia.syger_mobile.ui.main.fragments.qr_scanner.state

import android.os.Parcelable
import com.cydavia.syger_mobile.api.network_responses.RegistroVisitaResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class QRViewState(var visit: RegistroVisitaResponse? = null) : Parcelable
