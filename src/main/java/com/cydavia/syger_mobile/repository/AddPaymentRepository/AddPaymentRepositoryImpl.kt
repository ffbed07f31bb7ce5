/*
 * Turns the add-payment screen's requests into flows of DataState<AddPaymentViewState>. Three
 * methods send a request through safeApiCall on Dispatchers.IO and turn its result into a
 * DataState with an ApiResponseHandler. The two step checks validate form fields locally and make
 * no network call. getPaymentsData is driven by the stored auth preferences, so it sends a request
 * each time that flow delivers a value. A passed step check is reported as a fixed message string
 * with null data, and a failed one as a Toast error carrying the validation text.
 */
package com.cydavia.syger_mobile.repository.AddPaymentRepository

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.PagosResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.models.AgregarPago
import com.cydavia.syger_mobile.models.ConceptoPagos
import com.cydavia.syger_mobile.repository.buildError
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.add_payment.state.AddPaymentViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.printLogD

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.ResponseBody

import timber.log.Timber

/**
 * Receives the network service and the auth data store through constructor injection. Apart from
 * these two references it holds no state, so each call works only from its arguments and, for
 * payments data, from the stored auth values.
 */
class AddPaymentRepositoryImpl
@Inject
constructor(
       val sygerMainService: SygerMainService,
       val authDataStore: AuthDataStoreImpl
): AddPaymentRepository {

    // stateEvent is never read here; it is copied into every DataState this flow emits.
    override fun getPaymentsData(
        stateEvent: StateEvent
    ): Flow<DataState<AddPaymentViewState>> = flow {
           // collect suspends inside this flow. For every auth value emitted, the payments request
           // is sent again and one more DataState is emitted, so the returned flow ends only when
           // the auth preferences flow ends.
           authDataStore.authPreferencesFlow.collect { authData ->
               val apiResults = safeApiCall(
                   "getPaymentsData",
                   Dispatchers.IO,
                   { paymentsApiResult(authData) }
               )

               // getResult hands the result of safeApiCall to this handler, and handleSuccess
               // below decides the DataState when the call produced a PagosResponse.
               emit(object : ApiResponseHandler<AddPaymentViewState, PagosResponse>(
                   response = apiResults,
                   stateEvent = stateEvent
               ){
                   override suspend fun handleSuccess(resultObj: PagosResponse): DataState<AddPaymentViewState> {
                       Timber.d("AddPaymentRepository, getPaymentData, Payment: $resultObj")
                       // The session check compares the response field as text. Only the exact
                       // value "401" becomes an error, with responseType 401 and that same text as
                       // its message. It uses UIComponentType.None, so nothing is shown to the
                       // user directly.
                       if(resultObj.response == "401") {
                           return DataState.error(
                               response = Response(
                                   responseType = 401,
                                   message = resultObj.response,
                                   uiComponentType = UIComponentType.None,
                                   messageType = MessageType.Info()
                               ),
                               stateEvent = stateEvent
                           )
                       } else {
                           // Any other response value is passed on whole as pago.
                           return DataState.data(
                               response = null,
                               data = AddPaymentViewState(
                                   pago = resultObj
                               ),
                               stateEvent = stateEvent
                           )
                       }

                   }
               }.getResult())
           }
    }

    override fun attemptPassToFragmentTwo(
        stateEvent: StateEvent,
        fecha: Long,
        folio: String,
        monto: String,
        monedero: String
    ): Flow<DataState<AddPaymentViewState?>> = flow {
        // The four inputs are wrapped so that the rules for step one live in FragmentOneFields.
        // monto and monedero arrive as raw strings, not as numbers.
        val fragmentOneFields = AddPaymentViewState.FragmentOneFields(
            fecha = fecha,
            folio = folio,
            monto = monto,
            monedero = monedero
        )

        // isValidForNextPage returns an error text. Equality with FillFieldsError.none() is the
        // only test for success, so every other string it returns is shown to the user as a Toast
        // through buildError.
        val fieldError = fragmentOneFields.isValidForNextPage()
            if(fieldError != AddPaymentViewState.FragmentOneFields.FillFieldsError.none()){
                Timber.d("emitting error: $fieldError")
                emit(
                    buildError(
                        stateEvent = stateEvent,
                        message = fieldError,
                        uiComponentType = UIComponentType.Toast
                    )
                )
            }else{
                // The step passed, so no data is emitted. The VALID_NAVIGATE_FRAGMENT_TWO message
                // string is the only signal to move on.
                emit(
                    DataState.data<AddPaymentViewState>(
                        response = Response(
                            message = VALID_NAVIGATE_FRAGMENT_TWO,
                            uiComponentType = UIComponentType.None,
                            messageType = MessageType.Success()
                        ),
                        data = null,
                        stateEvent = stateEvent
                    )
                )
            }
    }

    override fun attemptPassToFragmentThree(
        stateEvent: StateEvent,
        saldoRestant: Float,
        listaConceptoPagos: ArrayList<ConceptoPagos>
    ): Flow<DataState<AddPaymentViewState?>> = flow {
        // The remaining balance and the chosen payment concepts are checked together by
        // FragmentTwoFields.
        val fragmentTwoFields = AddPaymentViewState.FragmentTwoFields(
            saldoRestant = saldoRestant,
            listaConceptoPagos = listaConceptoPagos
        )

        val fieldError = fragmentTwoFields.isValidForNextPage()
        // Here the success case is tested first, the reverse of attemptPassToFragmentTwo. Any text
        // other than SelectConceptError.none() goes to the error branch.
        if(fieldError == AddPaymentViewState.FragmentTwoFields.SelectConceptError.none()){
            // As with fragment two, the payload is null and VALID_NAVIGATE_FRAGMENT_THREE in
            // message carries the result.
            emit(
                DataState.data<AddPaymentViewState>(
                    response = Response(
                        message = VALID_NAVIGATE_FRAGMENT_THREE,
                        uiComponentType = UIComponentType.None,
                        messageType = MessageType.Success()
                    ),
                    data = null,
                    stateEvent = stateEvent
                )
            )
        }else{
            Timber.d("emitting error: $fieldError")
            emit(
                buildError(
                    stateEvent = stateEvent,
                    message = fieldError,
                    uiComponentType = UIComponentType.Toast
                )
            )
        }
    }

    override fun savePayment(
        stateEvent: StateEvent,
        agregarPago: AgregarPago
    ): Flow<DataState<AddPaymentViewState>> = flow {
        // The flow suspends until safeApiCall returns with the outcome of sending agregarPago on
        // Dispatchers.IO.
        val apiResults = safeApiCall(
            "savePayment",
            Dispatchers.IO,
            { savePaymentApiResult(agregarPago) }
        )

        // The request body is logged as Gson JSON after the call, not before it, so this line is
        // written only once safeApiCall has returned.
        printLogD("AddPaymentRepository", "JSON = ${Gson().toJson(agregarPago)}")

        emit(object: ApiResponseHandler<AddPaymentViewState, ResponseBody>(
            response = apiResults,
            stateEvent = stateEvent
        ) {
            // The ResponseBody is handed on unread as respuestaPago. Whatever consumes it
            // reads the body.
            override suspend fun handleSuccess(resultObj: ResponseBody): DataState<AddPaymentViewState> {

                return DataState.data(
                    response = null,
                    data =  AddPaymentViewState(
                        respuestaPago = resultObj
                    ),
                    stateEvent = stateEvent
                )
            }
        }.getResult())
    }

    override fun savePaymentImage(
        stateEvent: StateEvent,
        imagenComprobante: String
    ): Flow<DataState<AddPaymentViewState>> = flow {

        // imagenComprobante goes to the request exactly as given; its length and content are not
        // checked here.
        val apiResults = safeApiCall(
            "savePaymentImage",
            Dispatchers.IO,
            { savePaymentImageApiResult(imagenComprobante) }
        )

        emit(object: ApiResponseHandler<AddPaymentViewState, String>(
            response = apiResults,
            stateEvent = stateEvent
        ) {
            // The server's string reply is passed through unchanged as respuestaComprobantePago.
            override suspend fun handleSuccess(resultObj: String): DataState<AddPaymentViewState> {

                return DataState.data(
                    response = null,
                    data =  AddPaymentViewState(
                        respuestaComprobantePago = resultObj
                    ),
                    stateEvent = stateEvent
                )
            }
        }.getResult())
    }

    // These texts travel as Response.message and are never shown to the user. They must stay
    // distinct from each other and from any error message.
    companion object {
        const val VALID_NAVIGATE_FRAGMENT_THREE = "Can navigate to fragment three"
        const val VALID_NAVIGATE_FRAGMENT_TWO = "Can navigate to fragment two"
    }
}
