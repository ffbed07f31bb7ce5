/*
 * Maps a successful version-check LoginResponse to a DataState for the home screen. handleSuccess
 * tests the cases in order: first an inactive-user message, then the server's appVersion against
 * the literal 253, and otherwise it returns an up-to-date notice.
 */
package com.cydavia.syger_mobile.repository.HomeRepository

import com.cydavia.syger_mobile.api.network_responses.LoginResponse
import com.cydavia.syger_mobile.ui.main.fragments.home.state.HomeViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.ApiResult
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.printLogD
import timber.log.Timber

class AppVersionResponseHandler(
    result: ApiResult<LoginResponse?>,
    private val stateEvent: StateEvent
): ApiResponseHandler<HomeViewState, LoginResponse>(
    result,
    stateEvent)
{
    override suspend fun handleSuccess(resultObj: LoginResponse): DataState<HomeViewState> {

        printLogD("MainRepositoryImpl", "ResultObj: $resultObj")

        // The inactive check runs first, so an inactive user gets the error dialog even when a
        // newer version is also reported.
        if(resultObj.errorMessage == HomeRepositoryImpl.INACTIVE_USER_RESPONSE) {

            return DataState.error(
                Response(
                    message = "Usuario inactivo",
                    uiComponentType = UIComponentType.Dialog(),
                    messageType = MessageType.Error()
                ), stateEvent)
        }
    
        Timber.d("APP VERSION: 253")
        // Only a strictly greater version forces the update dialog: appVersion 254 gives
        // ForceUpdate, while 253 or lower falls through to the next return.
        if(resultObj.appVersion > 253 ){

            return DataState.data(
                response =
                Response(
                    message = HomeRepositoryImpl.UPDATE_APPLICATION,
                    uiComponentType = UIComponentType.UpdateDialog,
                    messageType = MessageType.ForceUpdate()
                ),
                stateEvent = stateEvent
            )
        }
        // The up-to-date case is returned through DataState.error with UIComponentType.None and
        // MessageType.Info, so no dialog is requested for it.
        return DataState.error(
            response =
            Response(
                message = HomeRepositoryImpl.APP_UP_TO_DATE,
                uiComponentType = UIComponentType.None,
                messageType = MessageType.Info()
            ),
            stateEvent = stateEvent
        )
    }
}
