/*
 * Wraps the service calls for frequent visits (listing, creating, looking up, deleting and
 * editing) as flows of DataState for the UI layer. Each method reads the stored username and
 * password from the auth data store and makes one service call through safeApiCall on the IO
 * dispatcher. It hands the result to an anonymous ApiResponseHandler, whose handleSuccess turns
 * the response body into a view state or an error dialog. The value produced by getResult is then
 * emitted from the flow. Nothing runs until a caller collects the returned flow, and no state is
 * kept between calls besides the injected service and data store.
 */
package com.cydavia.syger_mobile.repository.visits_category_repository.frequent_visits_repository

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.FrequentVisitsResponse
import com.cydavia.syger_mobile.api.network_responses.ListFrequentVisitsResponse
import com.cydavia.syger_mobile.api.network_responses.RegistroVisitaResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.detail.state.FrequentVisitDetailsViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.list.state.FrequentVisitsViewState
import com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.state.NewFrequentVisitViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import okhttp3.MultipartBody
import timber.log.Timber

/**
 * Built by injection; the service performs the requests and the auth data store supplies the
 * credentials passed with each of them.
 */
class FrequentVisitsRepositoryImpl
@Inject
constructor(
     val sygerMainService: SygerMainService,
    private val authDataStore: AuthDataStoreImpl,
) : FrequentVisitsRepository {

    // Emits one DataState holding the visit list and debt flag, or an error dialog when the body
    // reports a status other than 200. The action string is forwarded unchanged to the service.
    override fun getFrequentVisitsList(
        stateEvent: StateEvent,
        action: String
    ): Flow<DataState<FrequentVisitsViewState>> = flow {

        // Only the current stored credentials are read, so one request is made and the returned
        // flow completes after its single emission.
        authDataStore.authPreferencesFlow.first().let { authInfo ->

            val apiResult = safeApiCall(
                "getFrequentVisitsList",
                IO,
            ) { sygerMainService.getFrequentVisitsList(authInfo.username, authInfo.password, action) }
            val getFrequentVisitsResponseHandler =
                object : ApiResponseHandler<FrequentVisitsViewState, ListFrequentVisitsResponse>(
                    response = apiResult,
                    stateEvent = stateEvent
                ) {
                    // Success is decided by the status field inside the body; any other value
                    // becomes an error dialog carrying the server's message.
                    override suspend fun handleSuccess(resultObj: ListFrequentVisitsResponse): DataState<FrequentVisitsViewState> {

                        return if (resultObj.response == 200) {
                            // visitHasDebt arrives as an integer, and only the value 1 becomes
                            // true, so 0, 2 or any other number reads as no debt. The server
                            // message is kept in the fields even on success.
                            DataState.data(
                                response = null,
                                data = FrequentVisitsViewState(
                                    frequentVisitFields = FrequentVisitsViewState.FrequentVisitFields(
                                        visitList = resultObj.visitList,
                                        visitHasDebt = resultObj.visitHasDebt == 1,
                                        resultObj.message
                                    )
                                ),
                                stateEvent = stateEvent
                            )
                        } else DataState.error(
                            response = Response(
                                message = resultObj.message,
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Error()
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }.getResult()
            emit(getFrequentVisitsResponseHandler)
        }
    }

    // Sends a new frequent visit with an optional photo part and an optional list of days. Emits a
    // DataState carrying the QR code image returned for it, or an error dialog.
    override fun createNewFrequentVisit(
        stateEvent: StateEvent,
        visitName: String,
        visitMat: String,
        visitProvider: String,
        visitColor: String,
        visitModel: String,
        visitPhoto: MultipartBody.Part?,
        selectedDays: List<Int>?,
        action: String
    ): Flow<DataState<NewFrequentVisitViewState>> = flow {


        // selectedDays is sent as a comma-separated string: [1, 3, 5] becomes "1, 3, 5" once
        // toString's brackets are removed, an empty list becomes an empty string, and a null list
        // is passed as null.
        authDataStore.authPreferencesFlow.first().let { authInfo ->

            val apiResult = safeApiCall(
                "createNewFrequentVisit",
                IO,
            ) {
                // After the named imgVisita argument, the remaining arguments are positional. They
                // must stay in the service's parameter order. The photo sits third here, but
                // editNewFrequentVisits takes it after the model.
                sygerMainService.createNewFrequentVisits(
                    authInfo.username,
                    authInfo.password,
                    imgVisita = visitPhoto,
                    visitName,
                    visitMat,
                    visitProvider,
                    visitColor,
                    visitModel,
                    selectedDays?.toString()?.removeSurrounding(prefix = "[", suffix = "]"),
                    action
                )
            }
            Timber.d("API RESULT: $apiResult")
            val createNewFrequentVisitResponseHandler =
                object : ApiResponseHandler<NewFrequentVisitViewState, FrequentVisitsResponse>(
                    response = apiResult,
                    stateEvent = stateEvent
                ) {
                    // On a body status of 200 only the QR code image goes into the view state;
                    // every other status shows the server message in a dialog.
                    override suspend fun handleSuccess(resultObj: FrequentVisitsResponse): DataState<NewFrequentVisitViewState> {

                        return if (resultObj.response == 200) {

                            DataState.data(
                                response = null,
                                data = NewFrequentVisitViewState(
                                    qrCodeImage = resultObj.qrCodeImage,
                                ),
                                stateEvent = stateEvent
                            )
                        } else DataState.error(
                            response = Response(
                                message = resultObj.message,
                                uiComponentType = UIComponentType.Dialog(),
                                messageType = MessageType.Error()
                            ), stateEvent = stateEvent
                        )
                    }
                }.getResult()
            emit(createNewFrequentVisitResponseHandler)
        }
    }

    // This method collects the credentials flow without limiting it, unlike the others. Each value
    // the data store emits triggers another lookup and another emission, and the returned flow
    // ends only when the credentials flow ends.
    override fun searchVisitById(
        visitId: String,
        stateEvent: StateEvent,
    ): Flow<DataState<FrequentVisitDetailsViewState>> = flow {

        authDataStore.authPreferencesFlow.collect { authInfo ->

            val apiResult = safeApiCall(
                "searchVisitById",
                IO,
            ) { sygerMainService.getVisitById(authInfo.username, authInfo.password, visitId) }
            val createSearchVisitByIdResponseHandler =
                object : ApiResponseHandler<FrequentVisitDetailsViewState, RegistroVisitaResponse>(
                    response = apiResult,
                    stateEvent = stateEvent
                ) {
                    // No status field is inspected here: whatever body reaches handleSuccess is
                    // wrapped as data holding its visit.
                    override suspend fun handleSuccess(resultObj: RegistroVisitaResponse): DataState<FrequentVisitDetailsViewState> {

                        return DataState.data(
                            response = null,
                            data = FrequentVisitDetailsViewState(
                                frequentVisitDetailsFields = FrequentVisitDetailsViewState.FrequentVisitDetailsFields(
                                    visit = resultObj.visit
                                )
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }.getResult()
            emit(createSearchVisitByIdResponseHandler)
        }
    }

    // Deletes one visit and emits a success message without data, or an error dialog.
    // take(1).collect reads the credentials once, the same as first() in the list and create
    // methods.
    override fun deleteVisitById(
        visitId: String,
        stateEvent: StateEvent
    ): Flow<DataState<FrequentVisitDetailsViewState>> = flow {

        authDataStore.authPreferencesFlow.take(1).collect { authInfo ->

            val apiResult = safeApiCall(
                "deleteVisitById",
                IO,
            ) {
                // The action value is fixed here instead of coming from the caller, and visitId is
                // passed by name.
                sygerMainService.deleteFrequentVisits(
                    authInfo.username,
                    authInfo.password,
                    action = "borraVisita",
                    visitId = visitId
                )

            }
            val deleteVisitByIdResponseHandler =
                object : ApiResponseHandler<FrequentVisitDetailsViewState, String>(
                    response = apiResult,
                    stateEvent = stateEvent
                ) {
                    // The service answers with raw text, so it is decoded here with Gson into
                    // GenericResponse.
                    override suspend fun handleSuccess(resultObj: String): DataState<FrequentVisitDetailsViewState> {
                        Timber.d("FrequentVisitsRepositoryRespositoryImpl ,deleteVisitById handleSuccess  $resultObj")
                        // Starts from a failure value with status 400 and a placeholder message,
                        // so if decoding throws, the error branch below shows that placeholder in
                        // a dialog.
                        var responseJson = GenericResponse(
                            response = 400,
                            message = "No Json a mappear",
                        )

                        try {
                            responseJson = Gson().fromJson(
                                resultObj,
                                GenericResponse::class.java,
                            )

                        } catch (e: Throwable) {
                            Timber.e(e, "FrequentVisitsRepositoryRespositoryImpl deleteVisitById")
                        }

                        // Success delivers no new view state, only the fixed success text with
                        // UIComponentType.None rather than a dialog.
                        return if (responseJson.response == 200) {
                            DataState.data(
                                data = null,
                                response = Response(
                                    message = SUCCESSFULLY_VISIT_DELETED,
                                    uiComponentType = UIComponentType.None,
                                    messageType = MessageType.Success()
                                ), stateEvent = stateEvent
                            )

                        } else {
                            DataState.error(
                                response = Response(
                                    message = responseJson.message,
                                    uiComponentType = UIComponentType.Dialog(),
                                    messageType = MessageType.Error()
                                ),
                                stateEvent = stateEvent,
                            )
                        }
                    }
                }.getResult()
            emit(deleteVisitByIdResponseHandler)
        }
    }

    // Updates the existing visit identified by visitId. It emits the same kind of
    // success-or-dialog result as deleteVisitById, decoded the same way from a raw string body.
    override fun editVisit(
        stateEvent: StateEvent,
        visitId: String,
        visitName: String,
        visitMat: String,
        visitProvider: String,
        visitColor: String,
        visitModel: String,
        visitPhoto: MultipartBody.Part?,
        selectedDays: List<Int>?,
        action: String
    ): Flow<DataState<NewFrequentVisitViewState>> = flow {

        authDataStore.authPreferencesFlow.take(1).collect { authInfo ->

            val apiResult = safeApiCall(
                "editVisit",
                IO,
            ) {
                // Every argument here is positional, so their order must match
                // editNewFrequentVisits exactly; the photo comes after the model, unlike in
                // createNewFrequentVisit. Days are joined the same way, for example [2, 4] is sent
                // as "2, 4".
                sygerMainService.editNewFrequentVisits(
                    authInfo.username,
                    authInfo.password,
                    visitId,
                    visitName,
                    visitMat,
                    visitProvider,
                    visitColor,
                    visitModel,
                    visitPhoto,
                    selectedDays?.toString()?.removeSurrounding("[", "]"), action
                )

            }
            Timber.d("API RESULT: $apiResult")
            val editVisitResponseHandler =
                object : ApiResponseHandler<NewFrequentVisitViewState, String>(
                    response = apiResult,
                    stateEvent = stateEvent
                ) {
                    override suspend fun handleSuccess(resultObj: String): DataState<NewFrequentVisitViewState> {
                        Timber.d("FrecuentVisitsRespositoryImpl ,editVisit handleSuccess  $resultObj")
                        // Same fallback as in deleteVisitById: the 400 status with a placeholder
                        // message stays in place when Gson throws, producing an error dialog.
                        var responseJson = GenericResponse(
                            response = 400,
                            message = "No Json a mappear",
                        )

                        try {
                            responseJson = Gson().fromJson(
                                resultObj,
                                GenericResponse::class.java,
                            )

                        } catch (e: Throwable) {
                            Timber.e(e, "FrecuentVisitsRespositoryImpl editVisit")
                        }

                        // Only a decoded status of 200 counts as success, and the user then sees
                        // SUCCESSFULLY_VISIT_EDITED rather than the server's text.
                        return if (responseJson.response == 200) {
                            DataState.data(
                                data = null,
                                response = Response(
                                    message = SUCCESSFULLY_VISIT_EDITED,
                                    uiComponentType = UIComponentType.None,
                                    messageType = MessageType.Success()
                                ), stateEvent = stateEvent
                            )

                        } else {
                            DataState.error(
                                response = Response(
                                    message = responseJson.message,
                                    uiComponentType = UIComponentType.Dialog(),
                                    messageType = MessageType.Error()
                                ),
                                stateEvent = stateEvent,
                            )
                        }
                    }
                }.getResult()
            emit(editVisitResponseHandler)
        }
    }

    // Fixed success texts placed in the Response for delete and edit, since in those cases the
    // server's own message is not shown.
    companion object {
        const val SUCCESSFULLY_VISIT_DELETED = "Visita eliminada satisfactoriamente"
        const val SUCCESSFULLY_VISIT_EDITED = "Visita editada satisfactoriamente"
    }
}
