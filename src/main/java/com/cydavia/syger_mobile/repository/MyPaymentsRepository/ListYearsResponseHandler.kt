/*
 * Maps a successful years response into view state, but treats a response field of "401" as an
 * error instead of data.
 */
package com.cydavia.syger_mobile.repository.MyPaymentsRepository

import com.cydavia.syger_mobile.api.network_responses.PagosResponse
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.state.MyPaymentsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.ApiResult
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import timber.log.Timber

class ListYearsResponseHandler(
    result: ApiResult<PagosResponse?>,
    private val stateEvent: StateEvent
) : ApiResponseHandler<MyPaymentsViewState, PagosResponse>(result, stateEvent) {

    /**
     * Reached through the ApiResponseHandler base when the collector calls getResult(); the body
     * is logged before any check.
     */
    override suspend fun handleSuccess(resultObj: PagosResponse): DataState<MyPaymentsViewState> {
        Timber.d("MyPaymentsRepository, getPaymentData, Payment: $resultObj")
        // This is an exact string match. "401" yields DataState.error with responseType 401,
        // message "401", no UI component and an Info message. Any other value, including null or
        // "200", falls through to data.
        if (resultObj.response == "401") {
            return DataState.error(
                response = Response(
                    responseType = 401,
                    uiComponentType = UIComponentType.None,
                    messageType = MessageType.Info(),
                    message = resultObj.response
                ), stateEvent
            )
        }

        // Only years is set; the other view state fields keep their constructor defaults.
        return DataState.data(
            data = MyPaymentsViewState(
                years = resultObj.years
            ),
            stateEvent = stateEvent,
            response = null
        )
    }
}
