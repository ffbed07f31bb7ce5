package com.cydavia.syger_mobile.util

/**
 * What a repository job emits: new view-state data, a message for the UI, or both, tagged with the
 * event that produced it.
 */
data class DataState<out T>(
    val stateMessage: StateMessage? = null,
    val data: T? = null,
    val stateEvent: StateEvent? = null
) {
    companion object {

        fun <T> data(
            response: Response? = null,
            data: T? = null,
            stateEvent: StateEvent?
        ): DataState<T> {
            return DataState(
                stateMessage = response?.let { StateMessage(it) },
                data = data,
                stateEvent = stateEvent
            )
        }

        fun <T> error(
            response: Response,
            stateEvent: StateEvent?
        ): DataState<T> {
            return DataState(
                stateMessage = StateMessage(response),
                data = null,
                stateEvent = stateEvent
            )
        }
    }
}
