package com.cydavia.syger_mobile.util

import com.cydavia.syger_mobile.repository.buildError

/**
 * Turns the ApiResult of a call into the DataState a ViewModel consumes. A successful call with a
 * value goes to handleSuccess; an error, a lost connection or a missing value becomes an error
 * dialog headed by the event's errorInfo().
 */
abstract class ApiResponseHandler<ViewState, Data>(
    private val response: ApiResult<Data?>,
    private val stateEvent: StateEvent?
) {

    suspend fun getResult(): DataState<ViewState> {
        return when (response) {
            is ApiResult.GenericError -> {
                errorDataState(response.errorMessage ?: UNKNOWN_ERROR)
            }
            is ApiResult.NetworkError -> {
                errorDataState(NETWORK_ERROR)
            }
            is ApiResult.Success -> {
                val value = response.value
                if (value == null) {
                    errorDataState(NULL_DATA)
                } else {
                    handleSuccess(resultObj = value)
                }
            }
        }
    }

    private fun errorDataState(reason: String): DataState<ViewState> {
        return buildError("${stateEvent?.errorInfo()}\n\nMotivo: $reason", UIComponentType.Dialog(), stateEvent)
    }

    abstract suspend fun handleSuccess(resultObj: Data): DataState<ViewState>

    companion object {
        const val NETWORK_ERROR = "Sin conexión a internet."
        const val NULL_DATA = "No se recibió información del servidor."
        const val UNKNOWN_ERROR = "Error desconocido. Intentelo más tarde."
    }
}
