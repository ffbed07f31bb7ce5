package com.cydavia.syger_mobile.repository.MyPaymentsRepository

import com.cydavia.syger_mobile.api.network_responses.PagosResponse
import com.cydavia.syger_mobile.ui.main.fragments.my_payments.state.MyPaymentsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.ApiResult
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent
import timber.log.Timber

class ListPaymentsDataResponseHandler(
    result: ApiResult<PagosResponse?>,
    private val stateEvent: StateEvent
) : ApiResponseHandler<MyPaymentsViewState, PagosResponse>(result, stateEvent) {

    /**
     * Unlike ListYearsResponseHandler, resultObj.response is never checked, so a body carrying
     * "401" still becomes data.
     */
    override suspend fun handleSuccess(resultObj: PagosResponse): DataState<MyPaymentsViewState> {
        Timber.d("MyPaymentsRepository, getPaymentData, Payment: $resultObj")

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
