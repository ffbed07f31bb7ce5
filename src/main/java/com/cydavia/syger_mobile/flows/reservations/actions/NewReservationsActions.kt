package com.cydavia.syger_mobile.flows.reservations.actions

import com.cydavia.syger_mobile.flows.reservations.data.models.HorariosEspacio
import com.cydavia.syger_mobile.flows.reservations.data.models.ReservacionesEspacio

/**
 * Actions that can be invoked in the reservation detail (New Reservation) page
 */
sealed class NewReservationsActions {

    /** Go to show hours available */
    data class ShowAvailableHours(val hours: List<HorariosEspacio>?, val cost: Double?, val reservations: List<ReservacionesEspacio>?) : NewReservationsActions()

    /** Finish flow with success */
    object FinishWithSuccess : NewReservationsActions()

    /** Go to the reservation payment screen */
    object GoToReservationPayment : NewReservationsActions()

    /** Go to the reservation confirmation screen */
    object GoToConfirmReservation : NewReservationsActions()

    /** Go to the reservation checkout screen */
    object GoToReservationCheckout : NewReservationsActions()
}
