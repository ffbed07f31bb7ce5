/*
 * Defines the two requests the new-visit screen can send to its ViewModel: loading the address
 * catalogue and creating a visit. Each event supplies an error text, a name and a progress-bar
 * flag through the StateEvent methods, and the ViewModel's setStateEvent chooses a repository call
 * by matching on these types.
 */
package com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.state

import com.cydavia.syger_mobile.models.Residente
import com.cydavia.syger_mobile.util.StateEvent
import okhttp3.MultipartBody

sealed class SafeguardNewVisitStateEvent: StateEvent {


    /**
     * An object, so every request for the catalogue is the same instance and carries no
     * parameters.
     */
    object GetCatalogoDomicilio: SafeguardNewVisitStateEvent(){
        override fun errorInfo(): String {
            return "Error al mostrar lista de domicilios"
        }

        override fun eventName(): String {
            return "GetCatalogoDomicilio"
        }

        override fun shouldDisplayProgressBar(): Boolean {
            return true
        }
    }

    /**
     * As a data class, two events with the same field values are equal. Only residente and
     * visitante are required, the vehicle and image fields default to null, and pedestrian
     * defaults to 0.
     */
    data class GenerateNewVisit(
        val residente: Residente,
        val visitante: String,
        val marbete: String? = null,
        val placas: String? = null,
        val color: String? = null,
        val model: String? = null,
        val passengers: Int? = null,
        val provider: String? = null,
        val identification: MultipartBody.Part? = null,
        val plates: MultipartBody.Part? = null,
        val pedestrian: Int = 0,
        val accion: String? = null,

        ): SafeguardNewVisitStateEvent(){
        override fun errorInfo(): String {
            return "Error intentando generar nueva visita"
        }

        override fun eventName(): String {
            return "GenerateNewVisit"
        }

        override fun shouldDisplayProgressBar(): Boolean {
            return true
        }
    }
}
