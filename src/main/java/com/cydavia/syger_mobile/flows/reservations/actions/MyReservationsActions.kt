package com.cydavia.syger_mobile.flows.reservations.actions

import com.cydavia.syger_mobile.flows.reservations.data.models.Reservaciones

/**
 * Define the actions that can be invoked on the user's reservations screen
 * */
sealed class MyReservationsActions {

    /** Load myReservations list view */
    data class LoadMyReservationsList(val reservations: List<Reservaciones>?) : MyReservationsActions()

    /** Finish by an empty or error screen */
    data class FinishByEmptyOrError(val message: String) : MyReservationsActions()
}
