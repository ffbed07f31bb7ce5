/*
 * Defines how the guest visit details screen reads and edits a visit. It can update a visit's
 * vehicle and identity records, optionally with uploaded image parts, or fetch a visit by its id.
 * Both calls return a flow of DataState wrapping GuestAccessDetailsViewState, tagged with the
 * caller's StateEvent.
 */
package com.cydavia.syger_mobile.repository.guests_access_details_repository

import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.state.GuestAccessDetailsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

interface GuestsAccessDetailsRepository {
    /**
     * The text and count fields default to null, so callers can leave them out. The identification
     * and placasImg parts have no default, so they must be passed explicitly, even when null.
     */
    fun modifyRegisters(
        stateEvent: StateEvent,
        visita: ConsultaVisita,
        marbete: String? = null,
        placas: String? = null,
        color: String? = null,
        model: String? = null,
        passengers: Int? = null,
        provider: String? = null,
        identification: MultipartBody.Part?,
        placasImg: MultipartBody.Part?,
        modificacion: String,
        pedestrian: Int
    ): Flow<DataState<GuestAccessDetailsViewState>>

    fun searchVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<GuestAccessDetailsViewState>>
}
