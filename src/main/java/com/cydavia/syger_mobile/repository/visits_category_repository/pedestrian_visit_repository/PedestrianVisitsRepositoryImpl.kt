/*
 * Manages pedestrian visits. Each operation returns a cold Flow: it reads the stored username and
 * password from the auth data store, calls the remote service through safeApiCall on the IO
 * dispatcher, and converts the result to a DataState with an anonymous ApiResponseHandler whose
 * handleSuccess maps the server body. Listing and lookup collect the auth preferences flow, so
 * every new preferences value triggers a new request and a new emission. Creation and deletion
 * take only the first value and emit once. Success is judged by a numeric response field in the
 * body, where 200 is success and other values become an error dialog with the server message.
 */
package com.cydavia.syger_mobile.repository.visits_category_repository.pedestrian_visit_repository

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.FrequentVisitsResponse
import com.cydavia.syger_mobile.api.network_responses.ListNormalVisitResponse
import com.cydavia.syger_mobile.api.network_responses.RegistroVisitaResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.buildError
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.details.state.PedestrianVisitsDetailedViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.list.state.PedestrianVisitListViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.pedestrian_visits.new_visit.state.NewPedestrianVisitViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.ToSimpleString
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.printLogD
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Receives the service and auth store through constructor injection. It keeps no state between
 * calls, so every returned Flow does its work again each time it is collected.
 */
class PedestrianVisitsRepositoryImpl
@Inject
constructor(
    val sygerMainService: SygerMainService,
    private val authDataStore: AuthDataStoreImpl
):PedestrianVisitsRepository {

    companion object {
        /**
         * Success text for deleteVisitById. It is sent with UIComponentType.None, so it reaches
         * the state without a dialog.
         */
        const val SUCCESSFULLY_VISIT_DELETED = "Visita eliminada satisfactoriamente"
    }

    /**
     * Obtiene la informaci√≥n de las visitas pedestres realizadas por la persona autenticada
     * */
    override fun getNormalVisitsList
        (stateEvent: StateEvent, action : String)
            : Flow<DataState<PedestrianVisitListViewState>> = flow {
        // This uses collect rather than first. The flow stays active for as long as the
        // preferences flow does, and each stored-credential change sends another request and emits
        // another DataState.
        authDataStore.authPreferencesFlow.collect { authPreferences ->
            val username = authPreferences.username
            val password = authPreferences.password

            // The label and dispatcher go to safeApiCall. Its wrapped result is then given to
            // ApiResponseHandler, whose getResult decides when the handleSuccess override below is
            // used.
            val apiResult = safeApiCall(
                "getNormalVisitsList",
                Dispatchers.IO
            ) {

                sygerMainService.getNormalVisitsList(username,password, action)
            }


            val response = object : ApiResponseHandler<PedestrianVisitListViewState, ListNormalVisitResponse>(
                response = apiResult,
                stateEvent = stateEvent
            ) {
                override suspend fun handleSuccess(resultObj: ListNormalVisitResponse): DataState<PedestrianVisitListViewState> {
                    // The status checked here is the response field inside the body, not the
                    // transport status. A body with response 200 and visitHasDebt 1 gives
                    // residentHasDebt true, and any other visitHasDebt value gives false.
                    return if (resultObj.response == 200) {
                        val visitList = resultObj.visitList

                        DataState.data(
                            response = null,
                            data = PedestrianVisitListViewState(
                                pedestrianVisitListFields = PedestrianVisitListViewState.PedestrianVisitListFields(
                                    visitList = visitList,
                                    residentHasDebt = resultObj.visitHasDebt == 1,
                                    visitMessage = resultObj.message
                                )
                            ),
                            stateEvent = stateEvent
                        )
                    } else {
                        // If the body status is not 200, no list data is produced. The server's
                        // message is shown in an error dialog instead.
                        DataState.error(
                            response = Response(
                                message = resultObj.message,
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Error()
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }
            }.getResult()




            // Emitting inside the collect lambda is allowed because the collection runs in the
            // same coroutine as the flow builder.
            emit(response)
        }

    }

    override fun createPedestrianVisit(
        stateEvent: StateEvent,
        visitName: String,
        visitDate: Date,
        visitDuration: Int?,
        action: String
    ): Flow<DataState<NewPedestrianVisitViewState>> = flow {
        // Unlike the list call, this reads the auth preferences once and runs validation, request
        // and emission a single time.
        authDataStore.authPreferencesFlow.first().let { authPreferences ->
            val username = authPreferences.username
            val password = authPreferences.password

            // Validation uses only the name and date. The duration, which may be null, is passed
            // to the service unchecked.
            val newVisitFields = NewPedestrianVisitViewState.NewPedestrianVisitFields(
                visitName,
                visitDate
            )

            // The check returns an error value instead of a boolean. Anything other than
            // NewVisitError.none() is used directly as the toast message, and no request is sent.
            val isValidForGenerateNewVisit = newVisitFields.isValidForGenerateNewVisit()
            if (isValidForGenerateNewVisit != NewPedestrianVisitViewState.NewPedestrianVisitFields.NewVisitError.none()){
                /**
                 * Checks if the new visit fields are valid
                 */
                emit(
                    buildError(
                        message =  isValidForGenerateNewVisit, // Error message for a invalid state
                        uiComponentType = UIComponentType.Toast,
                        stateEvent = stateEvent
                    )
                )
            }
            else{


                // The pattern has a fixed locale, so the date string sent to the server is always
                // four-digit year, two-digit month and two-digit day with dashes, whatever the
                // device locale.
                val format = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.forLanguageTag("es-ES")
                )


                val formattedDate: String = ToSimpleString.convertFromDateToString(
                    date = visitDate,
                    formatter = format
                )

                // This point is reached only after validation passes. An invalid form never
                // touches the network.
                val apiResult = safeApiCall(
                    "createPedestrianVisit",
                    Dispatchers.IO
                ) {

                    sygerMainService.createPedestrianVisit(
                        username = username,
                        password = password,
                        name = visitName, // visitName
                        date = formattedDate, // FechaVisita formateado int yyyy-MM-dd
                        duration = visitDuration,
                        action = action,
                    )
                }


                val response = object : ApiResponseHandler<NewPedestrianVisitViewState, FrequentVisitsResponse>(
                    response = apiResult,
                    stateEvent = stateEvent
                ) {
                    override suspend fun handleSuccess(resultObj: FrequentVisitsResponse): DataState<NewPedestrianVisitViewState> {
                        // This logs the whole response object, including the QR image field, at
                        // debug level.
                        printLogD("PedestrianVisitsRepository", "createPedestrianVisit, Visit: $resultObj")
                        // On body status 200, the new view state contains only the QR code image
                        // returned by the server.
                        return if (resultObj.response == 200) {
                            DataState.data(
                                response = null,
                                data = NewPedestrianVisitViewState(
                                    qrCodeImage = resultObj.qrCodeImage,
                                ),
                                stateEvent = stateEvent
                            )
                        }
                        else{
                            // On any other status, the server message is shown in a dialog and no
                            // view state data is produced.
                            DataState.error(
                                response = Response(
                                    message = resultObj.message,
                                    uiComponentType = UIComponentType.Dialog(),
                                    messageType = MessageType.Error()
                                ),
                                stateEvent = stateEvent
                            )
                        }
                    }
                }.getResult()
                emit(response)
            }
        }
    }

    // Looks up a single visit by its id. Like the list call, it collects the credentials flow, so
    // a credentials change re-fetches the visit.
    override fun searchVisitById(
        visitId: String,
        stateEvent: StateEvent,
    ): Flow<DataState<PedestrianVisitsDetailedViewState>> = flow {

        authDataStore.authPreferencesFlow.collect { authPreferences ->
            val username = authPreferences.username
            val password = authPreferences.password

            val apiResult = safeApiCall(
                "searchVisitById",
                Dispatchers.IO
            ) {
                sygerMainService.getVisitById(
                    username = username,
                    password = password,
                    visitaId = visitId
                )
            }


            val response = object: ApiResponseHandler<PedestrianVisitsDetailedViewState, RegistroVisitaResponse>(
                response = apiResult,
                stateEvent = stateEvent
            ){
                // Unlike the other handlers, this one does not check a status field. Every body
                // that reaches handleSuccess becomes data wrapping resultObj.visit.
                override suspend fun handleSuccess(resultObj: RegistroVisitaResponse): DataState<PedestrianVisitsDetailedViewState> {
                    return DataState.data(
                        response = null,
                        data = PedestrianVisitsDetailedViewState(
                            pedestrianVisitDetailedFields = PedestrianVisitsDetailedViewState.PedestrianVisitDetailedFields(
                                visit = resultObj.visit
                            )
                        ),
                        stateEvent = stateEvent
                    )
                }
            }.getResult()





            emit(response)
        }
    }

    override fun deleteVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<PedestrianVisitsDetailedViewState>> = flow{
        // Credentials are read once, so the delete request is sent a single time for each
        // collection of the returned flow.
        authDataStore.authPreferencesFlow.first().let { authPreferences ->
            val username = authPreferences.username
            val password = authPreferences.password

            val apiResult = safeApiCall(
                "deleteVisitById",
                Dispatchers.IO
            ) {
                // Deletion goes through deleteFrequentVisits with the fixed action "borraVisita".
                // The service's body is handled as a raw String.
                sygerMainService.deleteFrequentVisits(
                    username = username,
                    password = password,
                    action = "borraVisita",
                    visitId = visitId
                )
            }

            // The handler is typed on String because the body is parsed by hand with Gson below,
            // not by the service layer.
            val response = object: ApiResponseHandler<PedestrianVisitsDetailedViewState, String>(
                response = apiResult,
                stateEvent = stateEvent
            ){
                override suspend fun handleSuccess(resultObj: String): DataState<PedestrianVisitsDetailedViewState> {

                    Timber.d("pedestrianVisitsRespositoryImpl ,deleteVisitById handleSuccess  ${resultObj}" )

                    // The default value has status 400, so if parsing fails the code falls through
                    // to the error branch and shows this placeholder message.
                    var jsonResponse: GenericResponse = GenericResponse(
                        response = 400,
                        message = "No Json a mappear"
                    )

                    // Gson throws on malformed JSON. Catching Throwable here only logs the problem
                    // and leaves the 400 default in place.
                    try {
                        jsonResponse = Gson().fromJson(
                            resultObj,
                            GenericResponse::class.java)

                    } catch (e: Throwable) {
                        Timber.e(e, "pedestrianVisitsRespositoryImpl deleteVisitById")
                    }

                    // A successful delete returns no view-state data, only a success Response that
                    // carries SUCCESSFULLY_VISIT_DELETED.
                    return if (jsonResponse.response == 200){
                        DataState.data(
                            response = Response(
                                message = SUCCESSFULLY_VISIT_DELETED,
                                uiComponentType = UIComponentType.None,
                                messageType = MessageType.Success()
                            ),
                            data = null,
                            stateEvent = stateEvent
                        )
                    } else {
                        // Any status other than 200, including the 400 parse-failure default,
                        // becomes an error dialog with that status's message.
                        DataState.error(
                            response = Response(
                                message = jsonResponse.message,
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Error()
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }

            }.getResult()


            // Exactly one DataState is emitted, and then the flow completes.
            emit(response)



        }


    }


}
