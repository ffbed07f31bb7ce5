/*
 * Turns the main service's visit endpoints into flows of DataState for the visit list, the
 * new-visit form and the visit detail sheet. Each method collects the stored auth preferences to
 * get the username and password, then runs the request through safeApiCall on the IO dispatcher.
 * It hands the result to an anonymous ApiResponseHandler, whose handleSuccess maps the body either
 * to view state or to an error. getNormalVisitsList and searchVisitById collect the preferences
 * flow with no limit, while createNormalVisit and deleteVisitById take only its first value.
 */
package com.cydavia.syger_mobile.repository.visits_category_repository.normal_visits_repository

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.FrequentVisitsResponse
import com.cydavia.syger_mobile.api.network_responses.ListNormalVisitResponse
import com.cydavia.syger_mobile.api.network_responses.RegistroVisitaResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.buildError
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.details.state.VisitsBottomSheetViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.list.state.VisitsViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.normal_visits.new_normal_visit.state.NewNormalVisitViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.ToSimpleString
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.printLogD
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import timber.log.Timber

/**
 * Implementación del contrato del repositorio de visitas normales
 */
class NormalVisitsRepositoryImpl @Inject constructor(
    val sygerMainService: SygerMainService,
    private val authDataStore: AuthDataStoreImpl
) : NormalVisitsRepository {

    /**
     * getNormalVisitsList
     *
     * Función para cargar las visitas normales creadas por el usuario logueado
     *
     * @param stateEvent Referencia al MVI
     *
     * @return [Flow] Objeto [DataState] de tipo [VisitsViewState]
     */
    override fun getNormalVisitsList(
        stateEvent: StateEvent,
        action: String
    ): Flow<DataState<VisitsViewState>> = flow {

        // Collecting without take(1) means every value the preferences flow emits sends another
        // request and emits another DataState. The returned flow completes only when the
        // preferences flow does.
        authDataStore.authPreferencesFlow.collect { authPrefs ->

            val result = safeApiCall(
                source = "getNormalVisitsList",
                dispatcher = Dispatchers.IO
            ) {
                // The request goes through a helper that receives this repository, the credentials
                // from the current preferences value and the caller's action string.
                getNormalVisitsListApiResult(
                    repository = this@NormalVisitsRepositoryImpl,
                    prefs = authPrefs,
                    action = action
                )
            }

            // The handler is built anew for each result, and getResult produces the single
            // DataState emitted for this preferences value.
            emit(
                object : ApiResponseHandler<VisitsViewState, ListNormalVisitResponse>(
                    response = result,
                    stateEvent = stateEvent
                ) {
                    // The body's own response code decides the outcome, not only the HTTP call.
                    // For example, a body with response 200 and visitHasDebt 1 yields the list
                    // with residentHasDebt true, and visitHasDebt 0 or any other value yields
                    // false.
                    override suspend fun handleSuccess(resultObj: ListNormalVisitResponse): DataState<VisitsViewState> {
                        // Any code other than 200, such as 404, becomes an error shown in a dialog
                        // with the server's message, and the visit list is dropped.
                        if (resultObj.response != 200) {
                            return DataState.error(
                                response = Response(
                                    message = resultObj.message,
                                    uiComponentType = UIComponentType.Dialog(),
                                    messageType = MessageType.Error()
                                ),
                                stateEvent = stateEvent
                            )
                        }

                        // The server message fills visitMessage on success and is the error
                        // text on failure.
                        return DataState.data(
                            response = null,
                            data = VisitsViewState(
                                normalVisitFields = VisitsViewState.NormalVisitFields(
                                    visitList = resultObj.visitList,
                                    residentHasDebt = resultObj.visitHasDebt == 1,
                                    visitMessage = resultObj.message
                                )
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }.getResult()
            )
        }
    }

    /**
     * createNormalVisit
     *
     * Función para crear una visita normal al invitado
     *
     * @param stateEvent Referencia al MVI
     * @param visitName Nombre del invitado de la nueva visita
     *
     * @return [Flow] Objeto [DataState] de tipo [NewNormalVisitViewState]
     */
    override fun createNormalVisit(
        stateEvent: StateEvent,
        visitName: String,
        visitMat: String,
        visitProvider: String,
        visitColor: String,
        visitModel: String,
        visitDate: Date,
        visitDuration: Int?,
        action: String
    ): Flow<DataState<NewNormalVisitViewState>> = flow {

        // take(1) limits this call to one credentials value, so at most one visit is created per
        // collection of the returned flow, even if the preferences change later.
        authDataStore.authPreferencesFlow.take(1).collect { authPrefs ->

            /** Validamos los campos necesarios para el alta de la visita */
            val validField = NewNormalVisitViewState.NewNormalVisitFields(
                name = visitName,
                date = visitDate
            ).isValidForGenerateNewVisit()

            // Only the exact none() value counts as valid. Any other value from
            // isValidForGenerateNewVisit is used as the toast text, so the check here and the
            // user-facing message come from the same value.
            if (validField != NewNormalVisitViewState.NewNormalVisitFields.NewVisitError.none()) {
                emit(
                    buildError(
                        message = validField,
                        uiComponentType = UIComponentType.Toast,
                        stateEvent = stateEvent
                    )
                )
                // This leaves the single preferences emission that is taken, so no request is
                // sent for this call.
                return@collect
            }


            // Only the name and the date are checked above. Plate, provider, colour and model are
            // sent exactly as the caller passed them.
            val result = safeApiCall(
                source = "createNormalVisit",
                dispatcher = Dispatchers.IO
            ) {
                // Formateamos la fecha de visita al formato yyyy-MM-dd
                val dateFormat = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.forLanguageTag("es-ES")
                )
                // The date is written as a four-digit year, two-digit month and two-digit day
                // joined by dashes with a Spanish locale. Because this runs inside the safeApiCall
                // block, it runs in the same block as the request.
                val formattedDate: String = ToSimpleString.convertFromDateToString(visitDate, dateFormat)

                // The duration is nullable and passed through unchanged. The action string comes
                // from the caller, so the same method serves whatever create action the caller
                // names.
                sygerMainService.createNewServiceVisit(
                    username = authPrefs.username,
                    password = authPrefs.password,
                    name = visitName,
                    mat = visitMat,
                    provider = visitProvider,
                    color = visitColor,
                    model = visitModel,
                    date = formattedDate,
                    duration = visitDuration,
                    action = action
                )
            }

            emit(
                object : ApiResponseHandler<NewNormalVisitViewState, FrequentVisitsResponse>(
                    response = result,
                    stateEvent = stateEvent
                ) {
                    // The result is logged before the code check, so failed bodies are logged as
                    // well.
                    override suspend fun handleSuccess(resultObj: FrequentVisitsResponse): DataState<NewNormalVisitViewState> {
                        printLogD(
                            "ResidentNewVisitRepository",
                            "generateNewServiceVisit, Visit: $resultObj"
                        )

                        // The same rule as the list applies here: the body's response field must
                        // be exactly 200, otherwise its message is shown in an error dialog.
                        if (resultObj.response != 200) {
                            return DataState.error(
                                response = Response(
                                    message = resultObj.message,
                                    uiComponentType = UIComponentType.Dialog(),
                                    messageType = MessageType.Error()
                                ),
                                stateEvent = stateEvent
                            )
                        }

                        // From a successful body, only the QR code image is carried into the new
                        // view state.
                        return DataState.data(
                            response = null,
                            data = NewNormalVisitViewState(
                                qrCodeImage = resultObj.qrCodeImage
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }.getResult()
            )
        }
    }

    /**
     * searchVisitById
     *
     * Función para poder conseguir todos los datos de la visita concreta
     *
     * @param visitId Parámetro para realizar la consulta para una visita concreta
     * @param stateEvent Referencia al MVI
     *
     * @return [Flow] Objeto [DataState] de tipo [VisitsBottomSheetViewState]
     */
    override fun searchVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<VisitsBottomSheetViewState>> = flow {

        // As in getNormalVisitsList, there is no take(1), so each value the preferences flow emits
        // looks the visit up again and emits a fresh detail state.
        authDataStore.authPreferencesFlow.collect { authPrefs ->

            val result = safeApiCall(
                source = "searchVisitById",
                dispatcher = Dispatchers.IO
            ) {
                // The lookup is delegated to a helper that receives this repository, the visit id
                // and the current credentials.
                searchVisitByIdApiResult(
                    repository = this@NormalVisitsRepositoryImpl,
                    visitId = visitId,
                    prefs = authPrefs
                )
            }

            emit(
                object : ApiResponseHandler<VisitsBottomSheetViewState, RegistroVisitaResponse>(
                    response = result,
                    stateEvent = stateEvent
                ) {
                    // Unlike the list and create paths, the body's response code is not checked
                    // here. Whatever visit the body holds is placed into the detail fields.
                    override suspend fun handleSuccess(resultObj: RegistroVisitaResponse): DataState<VisitsBottomSheetViewState> {
                        return DataState.data(
                            response = null,
                            data = VisitsBottomSheetViewState(
                                normalVisitDetailsFields = VisitsBottomSheetViewState.NormalVisitDetailsFields(
                                    visit = resultObj.visit
                                )
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }.getResult()
            )
        }
    }

    /**
     * deleteVisitById
     *
     * Función para borrar una visita elegida por el usuario
     *
     * @param stateEvent Referencia al MVI
     * @param visitId Parámetro para identificar la visita a borrar
     *
     * @return [Flow] Objeto [DataState] del tipo [VisitsBottomSheetViewState]
     */
    override fun deleteVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<VisitsBottomSheetViewState>> = flow {
        // One credentials value is taken, so at most one delete request is sent per collection.
        authDataStore.authPreferencesFlow.take(1).collect { authPrefs ->

            val result = safeApiCall(
                source = "deleteVisitById",
                dispatcher = Dispatchers.IO
            ) {
                // The action is fixed to borraVisita rather than taken from the caller, and the
                // service returns the raw body as a String that is parsed below.
                sygerMainService.deleteFrequentVisits(
                    username = authPrefs.username,
                    password = authPrefs.password,
                    action = "borraVisita",
                    visitId = visitId
                )
            }

            emit(
                object : ApiResponseHandler<VisitsBottomSheetViewState, String>(
                    response = result,
                    stateEvent = stateEvent
                ) {
                    // The String body is logged in full before parsing.
                    override suspend fun handleSuccess(resultObj: String): DataState<VisitsBottomSheetViewState> {
                        Timber.d("NormalVisitsRespositoryImpl ,deleteVisitById handleSuccess  $resultObj")
                            // This default stands when parsing throws, so a body that is not JSON
                            // ends in the error branch with code 400 and this default message.
                            var genericResponse = GenericResponse(400, "No Json a mappear")
                        try {
                            genericResponse =
                                Gson().fromJson(resultObj, GenericResponse::class.java)
                        } catch (e: Throwable) {
                            // The exception is only logged and not rethrown, which leaves the
                            // default response in place.
                            Timber.e(e, "NormalVisitsRespositoryImpl deleteVisitById")
                        }

                        // For example, a body whose response field is 200 gives a success; a body
                        // with response 500 gives an error dialog carrying that body's message.
                        return if (genericResponse.response == 200) {
                            // A success carries no data, only the constant message with
                            // UIComponentType.None and a success type, so the screen gets no new
                            // view state from a delete.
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

                            // The dialog shows the parsed message, or the default text when
                            // parsing failed.
                            DataState.error(
                                response = Response(
                                    message = genericResponse.message,
                                    uiComponentType = UIComponentType.Dialog(),
                                    messageType = MessageType.Error()
                                ),
                                stateEvent = stateEvent
                            )
                        }
                    }
                }.getResult()
            )
        }
    }

    companion object {
        /**
         * This message is used only for the successful delete result above.
         */
        const val SUCCESSFULLY_VISIT_DELETED = "Visita eliminada satisfactoriamente"
    }

}
