/*
 * Signs a user in and requests password resets against the remote service, turning each outcome
 * into a DataState emitted once from a cold Flow. attemptLogin first validates the typed
 * credentials locally, and only when they pass calls the service through safeApiCall on the IO
 * dispatcher. An anonymous ApiResponseHandler then maps the reply to an error, an update or admin
 * notice, or a successful login. On success the account details and auth token go to the two DAOs
 * before the credentials are handed to the auth data store in a separate coroutine.
 */
package com.cydavia.syger_mobile.repository.login_repository

import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.ForgotPasswordResponse
import com.cydavia.syger_mobile.api.network_responses.LoginResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.models.AccountProperties
import com.cydavia.syger_mobile.models.AuthToken
import com.cydavia.syger_mobile.persistence.AccountPropertiesDao
import com.cydavia.syger_mobile.persistence.AuthTokenDao
import com.cydavia.syger_mobile.repository.buildError
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.login.state.LoginFields
import com.cydavia.syger_mobile.ui.main.fragments.login.state.LoginViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import timber.log.Timber

class LoginRepositoryImpl
@Inject
constructor(
    val authTokenDao: AuthTokenDao,
    val accountPropertiesDao: AccountPropertiesDao,
    private val service: SygerMainService,
    val authDataStore: AuthDataStoreImpl
): LoginRepository{

    // The Flow does nothing until it is collected, and each collection runs the whole
    // check-and-call sequence again. userToken goes to the service unchanged and may be null.
    override fun attemptLogin(
        stateEvent: StateEvent,
        user: String,
        password: String,
        userToken: String?
    ): Flow<DataState<LoginViewState?>?> = flow {
        // Local validation runs before any network work, so credentials that fail isValidForLogin
        // never reach the service.
        val loginErrors = LoginFields(user, password).isValidForLogin()

        // Any value other than LoginError.none() is passed to buildError and shown in a dialog,
        // and no request is made.
        if(loginErrors != LoginFields.LoginError.none()){
            Timber.d("LoginRepository, emitting error: $loginErrors")
            buildError<LoginViewState>(loginErrors, UIComponentType.Dialog(), stateEvent).apply { emit(this) }
        }
        else{
            // safeApiCall runs the request on the IO dispatcher under the label "attemptLogin",
            // and its result, whatever the outcome, goes to the handler below.
            val apiResult = safeApiCall("attemptLogin", IO) {
                service.login(user, password, userToken)
            }
            Timber.d("LoginRepository, ApiResult: $apiResult")
            // getResult on this handler yields the DataState that is emitted. handleSuccess is the
            // part this object supplies, deciding what a successful reply means.
            val response = object : ApiResponseHandler<LoginViewState, LoginResponse>(
                response = apiResult,
                stateEvent = stateEvent
            ) {

                // Checks run in a fixed order: token fallback, the two error response codes, the
                // version check, the admin check, and only then the cache writes. Moving the
                // writes earlier would store data for users who are then refused.
                override suspend fun handleSuccess(resultObj: LoginResponse): DataState<LoginViewState>{
                    Timber.d("LoginRepository, handleSuccess")
                    // A missing token is replaced with the user name and id joined by " - ". For
                    // example, usuario "ana" and idUsuario 7 give "ana - 7", so the AuthToken
                    // built later never receives a null token.
                    if(resultObj.token == null){
                        resultObj.token = "${resultObj.usuario} - ${resultObj.idUsuario}"
                    }
                    // response is compared as a string here, and "401" maps to a fixed
                    // wrong-credentials message, ignoring any text the server sent.
                    if(resultObj.response == "401"){
                        return DataState.error(
                            response = Response(
                                message = "El usuario y/o contrase\u00f1a son incorrectos.",
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Error()
                            ),
                            stateEvent = stateEvent
                        )
                    }
                    // "99" shows the server's own mensaje, falling back to an empty string when it
                    // is null.
                    if(resultObj.response == "99"){
                        return DataState.error(
                            response = Response(
                                message = resultObj.mensaje ?: "",
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Error()
                            ),
                            stateEvent = stateEvent
                        )
                    }
                    // The build number 253 appears in this log, in the comparison below and in
                    // UPDATE_APPLICATION, so all three must change together.
                    Timber.d("APP VERSION: 253")
                    when{
                        // The server requires a newer build than this one
                        resultObj.appVersion > 253 -> {
                            return DataState.data(
                                response = Response(
                                    message = UPDATE_APPLICATION,
                                    uiComponentType = UIComponentType.UpdateDialog,
                                    messageType = MessageType.ForceUpdate()
                                ),
                                stateEvent = stateEvent
                            )
                        }
                        // This case is reached only when appVersion is 253 or lower. esAdmin is
                        // compared to the string "1", while esGuardia is compared to the integer 1
                        // when saving prefs. The update and admin cases return data rather than
                        // error, carrying only a Response.
                        resultObj.esAdmin == "1" -> {
                            return DataState.data(
                                response = Response(
                                    message = USER_ADMIN_APP_NOT_AVAILABLE,
                                    uiComponentType = UIComponentType.Dialog(),
                                    messageType = MessageType.Info()
                                ),
                                stateEvent = stateEvent
                            )
                        }
                        else -> {
                            //Save user's local data to the cache db
                            accountPropertiesDao.insertOrIgnore(
                                AccountProperties(
                                    resultObj.idUsuario,
                                    resultObj.usuario,
                                    resultObj.idEmpresa,
                                    resultObj.empresa,
                                    resultObj.color,
                                    resultObj.logo,
                                    resultObj.direccion,
                                    resultObj.direccionResidente,
                                    resultObj.ciudad,
                                    resultObj.estado,
                                    resultObj.esGuardia,
                                    resultObj.appVersion
                                )
                            )

                            // a negative row id means the insert failed
                            val result = authTokenDao.insert(
                                AuthToken(resultObj.idUsuario, resultObj.token, user, password)
                            )

                            // Returning here leaves the account properties row already written and
                            // skips the prefs save.
                            if(result < 0){
                                return DataState.error(
                                    response = Response(
                                        message = "Error saving authentication token.\nTry restarting the app.",
                                        uiComponentType = UIComponentType.Dialog(),
                                        messageType = MessageType.Error()
                                    ),
                                    stateEvent = stateEvent
                                )
                            }
                            //Save authenticated user to prefs
                            saveAuthenticatedUserToPrefs(resultObj, user, password)

                            // The prefs save was only launched, not awaited, so this state is
                            // emitted while the data store write may still be running. The token
                            // is rebuilt from the same values given to the DAO.
                            return DataState.data(
                                response = null,
                                data = LoginViewState(
                                    authToken = AuthToken(resultObj.idUsuario, resultObj.token, user, password)
                                ),
                                stateEvent = stateEvent
                            )
                        }
                    }
                }
            }.getResult()
            emit(response)
        }
    }


    // Unlike attemptLogin, this makes no local check on user and writes nothing to the DAOs or the
    // data store.
    override fun forgotPassword(
        stateEvent: StateEvent,
        user: String
    ): Flow<DataState<LoginViewState>?> = flow {
        val apiResult = safeApiCall("forgotPassword", IO){ service.forgotPassword(user)}

        val response = object : ApiResponseHandler<LoginViewState, ForgotPasswordResponse>(
            response = apiResult,
            stateEvent = stateEvent
        ){
            override suspend fun handleSuccess(resultObj: ForgotPasswordResponse): DataState<LoginViewState> {
                // response is numeric here. 200 shows the server message as success, 300 shows it
                // as information, and any other code yields a fixed error text. Both 200 and 300
                // return data with a null payload.
                return when(resultObj.response){
                    200 -> {
                        DataState.data(
                            response = Response(
                                message = resultObj.message,
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Success()
                            ),
                            data = null,
                            stateEvent = stateEvent
                        )
                    }
                    300 -> {
                        DataState.data(
                            response = Response(
                                message = resultObj.message,
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Info()
                            ),
                            data = null,
                            stateEvent = stateEvent
                        )
                    }
                    else -> {
                        DataState.error(
                            response = Response(
                            message = "Error enviando solicitud de cambio de contrase\u00f1a",
                            uiComponentType = UIComponentType.Dialog(),
                            messageType = MessageType.Error()
                        ),
                        stateEvent = stateEvent)
                    }
                }
            }
        }.getResult()

        emit(response)
    }

    // The typed username and password are stored next to the server's usuario and ids, and
    // esGuardia becomes a Boolean that is true only for 1.
    override fun saveAuthenticatedUserToPrefs(
        user: LoginResponse,
        username: String,
        password: String
    ) {
        // The save is launched in a new scope not tied to any caller, so this returns at once and
        // a failure inside saveUser does not reach attemptLogin.
        CoroutineScope(IO).launch {
            authDataStore.saveUser(
                user.idUsuario,
                user.usuario,
                username,
                password,
                user.idEmpresa,
                user.direccionResidente,
                user.logo,
                user.esGuardia == 1
            )
        }

    }

    // The update and admin texts are kept as constants so they can be referenced from outside the
    // class. The UI shows them as the Response message in its dialogs.
    companion object{
        const val UPDATE_APPLICATION = "Porfavor de actualizar la aplicaci\u00f3n en la Play Store para poder continuar.\nNueva versi\u00f3n: 253"
        const val USER_ADMIN_APP_NOT_AVAILABLE = "Cuenta administrador no disponible para dispositivos m\u00f3vil"
    }
}
