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

class ListPaymentsDataResponseHandler(
    result: ApiResult<PagosResponse?>,
    private val stateEvent: StateEvent
) : ApiResponseHandler<MyPaymentsViewState, PagosResponse>(result, stateEvent) {

    /**
     * As in ListYearsResponseHandler, a body whose response field is "401" (the session has ended)
     * becomes an error with code 401 instead of data.
     */
    override suspend fun handleSuccess(resultObj: PagosResponse): DataState<MyPaymentsViewState> {
        Timber.d("MyPaymentsRepository, getPaymentData, Payment: $resultObj")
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

        // Payments and payment methods come from the same response; years keeps its
        // constructor default.
        return DataState.data(
            data = MyPaymentsViewState(
                listaPagos = resultObj.listaPagos,
                paymentMethodList = resultObj.formas_pago
            ),
            stateEvent = stateEvent,
            response = null
        )
    }
}
