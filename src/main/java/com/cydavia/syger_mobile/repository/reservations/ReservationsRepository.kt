/*
 * Contract for loading reservations, emitting DataState of ReservationsViewState.
 */
package com.cydavia.syger_mobile.repository.reservations

import com.cydavia.syger_mobile.ui.main.fragments.reservations.state.ReservationsViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import kotlinx.coroutines.flow.Flow

interface ReservationsRepository {
    fun getReservations(stateEvent: StateEvent): Flow<DataState<ReservationsViewState>>
}
