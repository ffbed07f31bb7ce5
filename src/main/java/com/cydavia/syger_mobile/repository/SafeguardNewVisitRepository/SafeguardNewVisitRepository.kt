/*
 * Declares the contract for the safeguard new-visit repository, where every operation returns a
 * flow of DataState carrying SafeguardNewVisitViewState.
 */
package com.cydavia.syger_mobile.repository.SafeguardNewVisitRepository

import com.cydavia.syger_mobile.models.LogHelper
import com.cydavia.syger_mobile.models.Residente
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.state.SafeguardNewVisitViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

interface SafeguardNewVisitRepository {
    fun getDomicilioResidentes(stateEvent: StateEvent): Flow<DataState<SafeguardNewVisitViewState>>

    /**
     * Only stateEvent, residente, visitante and the two image parts lack defaults; pedestrian
     * defaults to 0 and every other optional field to null, so callers pass just what the visit
     * has.
     */
    fun generateNewVisit(
        stateEvent: StateEvent,
        residente: Residente,
        visitante: String,
        marbete: String? = null,
        placas: String? = null,
        color: String? = null,
        model: String? = null,
        passengers: Int? = null,
        provider: String? = null,
        identification: MultipartBody.Part?,
        placasImg: MultipartBody.Part?,
        pedestrian: Int = 0,
        accion: String? = null
    ): Flow<DataState<SafeguardNewVisitViewState>>

    fun addLog(log: LogHelper): Flow<DataState<SafeguardNewVisitViewState>>
}
