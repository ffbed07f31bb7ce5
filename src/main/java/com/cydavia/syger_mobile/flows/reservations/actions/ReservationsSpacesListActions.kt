package com.cydavia.syger_mobile.flows.reservations.actions

import com.cydavia.syger_mobile.flows.reservations.data.Espacios

/**
 * Define actions that can be invoked in the Spaces list
 */
sealed class ReservationsSpacesListActions {

    /** Load spaces list view */
    data class LoadSpacesList(val spaces: List<Espacios>?) : ReservationsSpacesListActions()

    /** Finish current flow due error */
    data class FinishFlowWithError(val error: String)  : ReservationsSpacesListActions()
}
