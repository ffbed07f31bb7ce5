/*
 * Sealed set of events that the guest access details screen sends as StateEvent. Each event
 * supplies a Spanish error message, its own name, and a flag asking for the progress bar, which
 * both events set to true.
 */
package com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.state

import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.util.StateEvent

import okhttp3.MultipartBody

sealed class GuestAccessDetailsStateEvent : StateEvent {

    /**
     * Looks up a single visit, identified by its id as a String.
     */
    data class SearchVisitById(
        val visitId: String
    ) : GuestAccessDetailsStateEvent() {
        override fun errorInfo(): String {
            return "Error obteniendo información de visita"
        }

        override fun eventName(): String {
            return "SearchVisitById"
        }

        override fun shouldDisplayProgressBar(): Boolean {
            return true
        }
    }

    /**
     * Carries the visit together with optional vehicle and identification fields, two of them as
     * okhttp multipart file parts. Callers may leave these out because they default to null, but
     * modificacion and pedestrian must always be given.
     */
    data class ModifyRegisters(
        val visita: ConsultaVisita,
        val marbete: String? = null,
        val placas: String? = null,
        val identificacion: MultipartBody.Part? = null,
        val plates: MultipartBody.Part? = null,
        val color: String? = null,
        val model: String? = null,
        val passengers: Int? = null,
        val provider: String? = null,
        val modificacion: String,
        val pedestrian: Int,
    ) : GuestAccessDetailsStateEvent() {
        override fun errorInfo(): String {
            return "Error al modificar registros"
        }

        override fun eventName(): String {
            return "ModifyRegisters"
        }

        override fun shouldDisplayProgressBar(): Boolean {
            return true
        }
    }
}
