/*
 * Defines how panic alerts are sent. There are two separate send calls, and each takes only a
 * StateEvent and returns a flow of DataState carrying PanicButtonViewState.
 */
package com.cydavia.syger_mobile.repository.panic_button_repository

import com.cydavia.syger_mobile.ui.main.fragments.panic_button.button.state.PanicButtonViewState
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import kotlinx.coroutines.flow.Flow

interface PanicButtonRepository {
    fun sendAlert(
        stateEvent: StateEvent
    ):Flow<DataState<PanicButtonViewState>>

    fun sendAlertC4(
        stateEvent: StateEvent
    ):Flow<DataState<PanicButtonViewState>>
}
