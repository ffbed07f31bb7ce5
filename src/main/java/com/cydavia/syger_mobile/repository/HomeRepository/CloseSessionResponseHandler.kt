/*
 * Turns the raw string returned by closeSession into a DataState by parsing it with Gson as a
 * GenericResponse JSON body. A response status of 200 yields a data state with a success message
 * and no view state. Any other status, including a body that fails to parse, yields an error
 * dialog carrying the response's message.
 */
package com.cydavia.syger_mobile.repository.HomeRepository

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.ApiResult
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import timber.log.Timber

class CloseSessionResponseHandler
    (
        result: ApiResult<String?>,
        private val stateEvent: StateEvent
    ): ApiResponseHandler<HomeViewState, String>(
    result,
    stateEvent)
{
    override suspend fun handleSuccess(resultObj: String): DataState<HomeViewState> {

        Timber.d("HomeRepository, closeSession: $resultObj")

        // The default holds status 400, so if parsing throws, the check below sees a non-200
        // status and reports an error instead of the exception escaping.
        var genericResponse = GenericResponse(400, message = "No Json a mappear")

        try {
            genericResponse = Gson().fromJson(resultObj, GenericResponse::class.java)
        }
        catch (e: Throwable){
            Timber.e(e, "HomeRepository closeSession")
        }

        if(genericResponse.response != 200)
        {
            return DataState.error(
                response = Response(
                    message = genericResponse.message,
                    uiComponentType = UIComponentType.Dialog(),
                    messageType = MessageType.Error()
                ), stateEvent
            )
        }

        // data is null here, so a successful close is signalled only through the Response and its
        // message.
        return DataState.data(
            response = Response(
                1,
                message = genericResponse.message,
                uiComponentType = UIComponentType.None,
                messageType = MessageType.Success()
            ),
            data = null,
            stateEvent = stateEvent
        )
    }
}
