/*
 * Maps a years-list response to a view-state DataState, extending ApiResponseHandler with the raw
 * ApiResult and state event; this subclass decides only the success case.
 */
package com.cydavia.syger_mobile.repository.MyAccountStateRepository

import com.cydavia.syger_mobile.api.network_responses.PagosResponse
import com.cydavia.syger_mobile.ui.main.fragments.my_account_state.state.MyAccountStateViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.ApiResult
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.printLogD

class ListYearsResultHandler(result: ApiResult<PagosResponse?>, private val stateEvent: StateEvent) : ApiResponseHandler<MyAccountStateViewState, PagosResponse>(result, stateEvent) {

    override suspend fun handleSuccess(resultObj: PagosResponse): DataState<MyAccountStateViewState> {

        printLogD("MyAccountStateRepository", "getListYears, Years: $resultObj")
        // A successful body can still signal an unauthorized state: when its response field equals
        // the string "401", the result becomes an error with code 401 and that same string as
        // message, shown with no UI component as an Info message.
        return if (resultObj.response == "401") {
            DataState.error(
                response = Response(
                    401,
                    resultObj.response,
                    UIComponentType.None,
                    MessageType.Info()
                ),
                stateEvent = stateEvent
            )
        } else {
            // Any other response value counts as data, and only listYears is filled from the
            // body's years.
            DataState.data(
                data = MyAccountStateViewState(
                    listYears = resultObj.years
                ),
                stateEvent = stateEvent
            )
        }
    }
}
