/*
 * Turns network and cache calls into result objects instead of thrown exceptions, and builds error
 * view states. safeApiCall and safeCacheCall each switch to the given dispatcher, run the lambda
 * under a timeout, and map any throwable to an ApiResult or CacheResult error. convertErrorBody
 * supplies the HTTP error text for safeApiCall. LogAddAzure builds its own client on each call,
 * and buildError wraps a message as an error DataState.
 */
package com.cydavia.syger_mobile.repository

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cydavia.syger_mobile.api.LogJsonInterceptor
import com.cydavia.syger_mobile.api.UserAgentInterceptor
import com.cydavia.syger_mobile.di.NetworkModule
import com.cydavia.syger_mobile.di.ProductionModule
import com.cydavia.syger_mobile.models.LogHelper
import com.cydavia.syger_mobile.util.ApiResult
import com.cydavia.syger_mobile.util.CacheResult
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.crashlyticsLog
import com.cydavia.syger_mobile.util.printLogD

import java.io.EOFException
import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import retrofit2.HttpException

import timber.log.Timber

/**
 * Sends a log entry to the Azure log service; errors are ignored.
 */
suspend fun LogAddAzure(deviceId:String?,title:String?,message:String?){
    try {
        // A new Retrofit builder and log service are created on every call, with an empty user
        // agent string.
        val provideRetrofitBuilderAzure = ProductionModule.provideRetrofitBuilderAzure(Gson(), UserAgentInterceptor(""), LogJsonInterceptor())
        val service = NetworkModule.providesSygerLogService(provideRetrofitBuilderAzure)
        val data = LogHelper(0,deviceId,title,message)
        service.AddLog(data)
    }
    catch (e:Exception){
        e.message
    }
}
suspend fun <T> safeApiCall(
    source: String? = null,
    dispatcher: CoroutineDispatcher,
    apiCall: suspend () -> T?
): ApiResult<T?> {
    return withContext(dispatcher) {
        try {
            // The limit is 120000 ms, so 120 s. When it expires, withTimeout throws
            // TimeoutCancellationException, which the catch below maps. A null result from apiCall
            // is still wrapped as Success.
            withTimeout(120000) {
                Timber.i("RepositoryExtensions-safeApiCall-Source:$source ")
                ApiResult.Success(apiCall.invoke())
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable,"RepositoryExtensions-Source:$source ")
            throwable.printStackTrace()
            // Branches are checked top to bottom, so order matters. EOFException is an IOException
            // and must come first, or it would become NetworkError. TimeoutCancellationException
            // is a CancellationException, which on the JVM extends IllegalStateException, so the
            // timeout branch must come before the IllegalStateException branch.
            when (throwable) {
                is TimeoutCancellationException -> {
                    var code = 408 // timeout error code
                    // A timeout keeps 408 unless source matches one of these names. For example,
                    // "attemptLogin" yields GenericError(456, ...), while a null or unknown source
                    // yields 408.
                    when (source) {
                        "savePaymentImage" -> {
                            printLogD("ErrorCode","Entro 1")
                            code = 123
                        }
                        "attemptLogin" -> {
                            code = 456
                        }
                        "uploadIdentification" -> {
                            code = 789
                        }
                    }
                    ApiResult.GenericError(code, "Tiempo de espera finalizado. Verifique su conexión a internet.")
                }
                is EOFException -> {
                    ApiResult.GenericError(null, "Hubo un error al traer la información")
                }
                is IOException -> {
                    ApiResult.NetworkError
                }
                is HttpException -> {
                    // The HTTP status, such as 500, becomes the error code, and the server's error
                    // body text becomes the message.
                    val code = throwable.code()
                    val errorResponse = convertErrorBody(throwable)
                    ApiResult.GenericError(code, errorResponse)
                }
                is JsonSyntaxException -> {
                    Timber.e(throwable,"JSON_SYNTAX_EXCEPTION")
                    ApiResult.GenericError(20,"Something went wrong with Json Syntax.")
                }
                is java.lang.IllegalStateException->{
                    ApiResult.GenericError(null, "Para ayudar a mejorar la aplicación porfavor reporte este error." )
                }
                else -> {
                    ApiResult.GenericError(null, "Error desconocido. Intentelo más tarde.")
                }
            }
        }
    }
}

suspend fun <T> safeCacheCall(
    dispatcher: CoroutineDispatcher,
    cacheCall: suspend () -> T?
): CacheResult<T?> {
    return withContext(dispatcher) {
        try {
            // Cache reads get only 2000 ms (2 s), much less than the network limit.
            withTimeout(2000) {
                CacheResult.Success(cacheCall.invoke())
            }
        } catch (throwable: Throwable) {
            // Only the message is logged, and it may be null. The throwable's type then picks the
            // error text.
            crashlyticsLog(throwable.message)
            when (throwable) {
                is TimeoutCancellationException -> {
                    CacheResult.GenericError(message = "Cache timeout")
                }
                else -> {
                    CacheResult.GenericError(message = "Error desconocido. Intentelo más tarde.")
                }
            }
        }
    }
}

fun <ViewState> buildError(
    message: String,
    uiComponentType: UIComponentType,
    stateEvent: StateEvent?
): DataState<ViewState> {
    // Every error built here uses MessageType.Error, and only the text and UI component vary.
    return DataState.error(
        response = Response(
            message = message,
            uiComponentType = uiComponentType,
            messageType = MessageType.Error()
        ),
        stateEvent = stateEvent
    )
}

private fun convertErrorBody(throwable: HttpException): String? {
    // The default text survives only if reading the body throws. If the response or error body is
    // null, the safe calls make errorResponse null instead.
    var errorResponse: String? = "Error desconocido. Intentelo más tarde."
    try {
        errorResponse = throwable.response()?.errorBody()?.string()
    } catch (exception: Exception) {
    }
    return errorResponse
}
