/*
 * Builds a cold flow that sends one password-change request through the repository on the IO
 * dispatcher when collected and emits a single DataState. A successful string reply is checked
 * against three fixed codes, each mapped to an error dialog. Any other string becomes a
 * CambioContrasenaViewState holding the reply, the confirmation password and the caller's userId.
 */
package com.cydavia.syger_mobile.repository.CambioContrasenaRepository

import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_visits_details_photo.state.CambioContrasenaViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.printLogD
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import timber.log.Timber

fun attemptChangePasswordFlow(
    repository: CambioContrasenaRepositoryImpl,
    username: String,
    password: String,
    confirmPass:String,
    stateEvent: StateEvent,
    userId: Int,
    userToken: String
) = flow {

    // Only whether the token is non-empty is logged, not the token value itself.
    Timber.d("CambioContrasenaRepository, userToken present: " + userToken.isNotEmpty())

     // userId is not sent with the request; it is only copied into the resulting view state.
     val apiResult = safeApiCall("attemptChangePassword", Dispatchers.IO){
           repository.attemptChangePassword(
               password = password ,
               username=username ,
               confirmPassword = confirmPass,
               userToken = userToken,
           )
    }
    printLogD("CambioContrasenaRepository","ApiResult: "+ apiResult)

    val response = object : ApiResponseHandler<CambioContrasenaViewState, String>(
        response = apiResult,
        stateEvent = stateEvent
    ) {
        override suspend fun handleSuccess(resultObj: String): DataState<CambioContrasenaViewState> {
            Timber.d("CambioContrasenaRepository, handleApiSuccessResponse: " + resultObj)
            // The codes are compared as exact strings, so "20", "40" and "500" each return an
            // error DataState with a dialog. A reply such as " 20" or an integer-like "020" falls
            // through to the data branch.
            if (resultObj == "20"){
                return DataState.error(
                    response = Response(
                        message = "Usuario y/o contraseña invalido",
                        uiComponentType = UIComponentType.Dialog(),
                        messageType = MessageType.Error()
                    ),
                    stateEvent = stateEvent
                )
            }

            if (resultObj == "40"){
                return DataState.error(
                    response = Response(
                        message = "Usuario inactivo",
                        uiComponentType = UIComponentType.Dialog(),
                        messageType = MessageType.Error()
                    ),
                    stateEvent = stateEvent
                )
            }

            if (resultObj == "500") {
                return DataState.error(
                    response = Response(
                        message = "Cambio no exitoso, volver a intentar",
                        uiComponentType = UIComponentType.Dialog(),
                        messageType = MessageType.Error()
                    ),
                    stateEvent = stateEvent
                )
            }

            // Any reply not matched above is treated as success. Because passwords is a set, a
            // reply equal to confirmPass leaves one element: reply "abc" with confirmPass "abc"
            // gives {"abc"}, while reply "ok" with confirmPass "abc" gives two entries.
            return DataState.data(
                response = null,
                data = CambioContrasenaViewState(
                    passwords = setOf(resultObj,confirmPass),
                    userId=userId
                ),
                stateEvent = stateEvent
            )
        }
        }.getResult()

        // Exactly one DataState is emitted per collection, after which the flow completes.
        emit (response)

}
