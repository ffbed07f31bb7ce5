/*
 * Maps a successful user-data LoginResponse to a DataState for the home screen. A response field
 * equal to the string "401" becomes an info-level error carrying the server's errorMessage. Any
 * other response fills an AccountProperties from the response fields, in constructor order, inside
 * a new HomeViewState.
 */
package com.cydavia.syger_mobile.repository.HomeRepository

import com.cydavia.syger_mobile.api.network_responses.LoginResponse
import com.cydavia.syger_mobile.models.AccountProperties
import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.ApiResult
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType

class UserDataResponseHandler
    (
        result: ApiResult<LoginResponse?>,
        val stateEvent: StateEvent
    ): ApiResponseHandler<HomeViewState, LoginResponse>(
    result,
    stateEvent)
{
    override suspend fun handleSuccess(resultObj: LoginResponse): DataState<HomeViewState> {

        // The comparison is on a string, so only the exact text "401" matches, and a null or
        // differently formatted value goes to the success branch.
        if(resultObj.response == "401")
        {
            return DataState.error(
                Response(
                    401,
                    message = resultObj.errorMessage,
                    uiComponentType = UIComponentType.None,
                    messageType = MessageType.Info()
                ), stateEvent)
        }
        // No message is attached, so success shows only through the filled accountProperties.
        return DataState.data(
            response = null,
            data = HomeViewState(
                accountProperties = AccountProperties(resultObj.idUsuario, resultObj.usuario, resultObj.idEmpresa, resultObj.empresa, resultObj.color, resultObj.logo, resultObj.direccion, resultObj.direccionResidente, resultObj.ciudad, resultObj.estado, resultObj.esGuardia, resultObj.appVersion)
            ),
            stateEvent = stateEvent
        )
    }
}
