/*
 * Builds the requests a guard uses to look up residences and register a new visit, and turns each
 * server reply into a `DataState` of `SafeguardNewVisitViewState` emitted from a cold `Flow`.
 * Every request reads its credentials from `authDataStore.authPreferencesFlow` and sends them with
 * the call, through `safeApiCall` on `Dispatchers.IO`. For a new visit, `codeData` and
 * `generateVisitaDCObje` first build a `VisitaDC`, serialize it to JSON and Base64-encode it into
 * the QR payload passed to `registerNewVisit`. Replies are mapped by anonymous
 * `ApiResponseHandler` subclasses that override only the success path.
 */
package com.cydavia.syger_mobile.repository.SafeguardNewVisitRepository

import android.util.Base64
import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.api.SygerLogService
import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.models.CatalogoDomicilios
import com.cydavia.syger_mobile.models.LogHelper
import com.cydavia.syger_mobile.models.Registro
import com.cydavia.syger_mobile.models.Residente
import com.cydavia.syger_mobile.models.VigenciaQR
import com.cydavia.syger_mobile.models.Visita
import com.cydavia.syger_mobile.models.VisitaDC
import com.cydavia.syger_mobile.models.Visitantes
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.safeguard_new_visit.state.SafeguardNewVisitViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import java.util.Calendar
import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import okhttp3.MultipartBody
import timber.log.Timber

/**
 * Repository behind `SafeguardNewVisitRepository`, with both services and the auth store supplied
 * by injection.
 */
class SafeguardNewVisitRepositoryImpl
@Inject
constructor(
    val sygerMainService: SygerMainService,
    val sygerLogService: SygerLogService,
    private val authDataStore: AuthDataStoreImpl,
):SafeguardNewVisitRepository
{
    // Collects the whole credentials flow without `take(1)`, so each credentials emission triggers
    // another catalog request and another emitted state, and the returned flow stays open as long
    // as the credentials flow does.
    override fun getDomicilioResidentes(
        stateEvent: StateEvent
    ): Flow<DataState<SafeguardNewVisitViewState>> = flow{
        authDataStore.authPreferencesFlow.collect { authPreferences ->
            val apiResult = safeApiCall("getDomicilioResidentes", Dispatchers.IO) {
                sygerMainService.getCatalogoDomicilios(
                    authPreferences.username,
                    authPreferences.password
                )
            }
            // Only the success case is overridden here, and other outcomes of `apiResult` are left
            // to the base `ApiResponseHandler`.
            val residentesRespuesta =
                object: ApiResponseHandler<SafeguardNewVisitViewState, ArrayList<CatalogoDomicilios>>(
                    response= apiResult,
                    stateEvent= stateEvent,
                ){
                    override suspend fun handleSuccess(resultObj: ArrayList<CatalogoDomicilios>): DataState<SafeguardNewVisitViewState> {
                        Timber.d("SafeguardNewVisitRepository, getCatalogoDomocilios: $resultObj")
                        // No message response is attached, so the collector receives only the
                        // residence list in `domicilios`.
                        return DataState.data(
                            response = null,
                            data = SafeguardNewVisitViewState(
                                domicilios = resultObj
                            ),
                            stateEvent = stateEvent,
                        )
                    }

                }.getResult()
            emit(residentesRespuesta)
        }
    }

    // The nullable vehicle and provider fields are optional, but `accion` must be non-null: the
    // `!!` below throws `NullPointerException` inside the API call block otherwise.
    override fun generateNewVisit(
        stateEvent: StateEvent,
        residente: Residente,
        visitante: String,
        marbete: String?,
        placas: String?,
        color: String?,
        model: String?,
        passengers: Int?,
        provider: String?,
        identification: MultipartBody.Part?,
        placasImg: MultipartBody.Part?,
        pedestrian: Int,
        accion: String?
    ): Flow<DataState<SafeguardNewVisitViewState>> = flow {
        // `take(1)` uses only the current credentials, so exactly one registration request is made
        // and the flow completes after it.
        authDataStore.authPreferencesFlow.take(1).collect{
                authPreferences ->
            val apiResult= safeApiCall("generateNewVisit", Dispatchers.IO) {
                // The QR payload is built before the request, with the timestamp in whole seconds;
                // for example 5_250 ms becomes 5 because the integer division truncates.
                val qrData = CoroutineScope(Job()).async {
                    codeData(
                        residente,
                        visitante,
                        Calendar.getInstance().timeInMillis / 1000,
                        marbete,
                        placas
                    )
                }.await()
                // Missing text fields are sent as empty strings and missing passengers as 0; the
                // image parts go through as given, null included.
                sygerMainService.registerNewVisit(
                    authPreferences.username,
                    authPreferences.password,
                    identification,
                    placasImg,
                    model?:"",
                    color?:"",
                    passengers?:0,
                    provider?:"",
                    qrData,
                    accion!!,
                    pedestrian
                )
            }
            // The success body is a raw `String`, so the status and message are read by parsing it
            // as `GenericResponse` below.
            val respuestaVisitas =
                object: ApiResponseHandler<SafeguardNewVisitViewState, String>(
                    response= apiResult,
                    stateEvent= stateEvent,
                ){
                    override suspend fun handleSuccess(resultObj: String): DataState<SafeguardNewVisitViewState> {
                        Timber.d("SafeguardNewVisitRepository, attemptGenerateNewVisit, Visita: $resultObj")

                        var mRespuesta: GenericResponse
                        // A body that is not valid JSON is mapped to code 400, which sends it down
                        // the error-dialog branch instead of letting the exception escape.
                        try {
                            mRespuesta = Gson().fromJson(resultObj,GenericResponse::class.java)
                        }catch (e: Throwable){
                            Timber.e(e, "SafeGuardNewVisitRepository generateNewVisit")
                            mRespuesta = GenericResponse(400,"No Json a mappear")
                        }
                        // A 401 is checked first and reported as an error with
                        // `UIComponentType.None` and `MessageType.Info`, so no dialog is requested
                        // for it.
                        if(mRespuesta.response == 401){
                            return DataState.error(
                                response= Response(
                                    401,
                                    mRespuesta.message,
                                    UIComponentType.None,
                                    MessageType.Info()
                                ),
                                stateEvent= stateEvent
                            )
                        }

                        // Only code 200 counts as success; the server message is replaced by the
                        // fixed `REGISTER_NEW_VISIT_SUCCESS` text and no view data is set.
                        if(mRespuesta.response == 200){
                            return DataState.data(
                                response= Response(
                                    null,
                                    REGISTER_NEW_VISIT_SUCCESS,
                                    UIComponentType.None,
                                    MessageType.Success()
                                ),
                                data=null,
                                stateEvent=stateEvent
                            )
                        } else {
                            // Every other code, including the 400 fallback for an unparsable body,
                            // becomes an error shown as a dialog with the server's message.
                            return DataState.error(
                                response= Response(
                                    null,
                                    mRespuesta.message,
                                    UIComponentType.Dialog(),
                                    MessageType.Error()
                                ),
                                stateEvent = stateEvent
                            )
                        }
                    }

                }.getResult()
            emit(respuestaVisitas)
        }
    }


    // The result of `safeApiCall` is discarded and nothing is emitted, so collectors see only
    // completion; `take(1)` limits it to one upload per collection.
    override fun addLog(log: LogHelper): Flow<DataState<SafeguardNewVisitViewState>> = flow {
        authDataStore.authPreferencesFlow.take(1).collect{
                authPreferences ->
            safeApiCall("addLog", Dispatchers.IO) {
                sygerLogService.AddLog(log)
            }
        }
    }


    companion object{
        const val REGISTER_NEW_VISIT_SUCCESS = "La visita se creó correctamente"
    }

    // Produces the QR string by building the visit object, serializing it with Gson and
    // Base64-encoding the UTF-8 bytes without line breaks.
    private suspend fun codeData(residente: Residente,
                                 visitante: String?,
                                 fecha: Long,
                                 marbete: String? = "",
                                 placas: String?
    ): String{
        val asyncJson = CoroutineScope(Job()).async {
            val dataVisita = async {
                generateVisitaDCObje(
                    residente,
                    visitante,
                    fecha,
                    marbete,
                    placas
                )
            }.await()
            Timber.d("SAFEGUARDNEWVISIT, data: $dataVisita")
            // The JSON shape follows the field names of `VisitaDC` and its nested objects as Gson
            // serializes them.
            val json = Gson().toJson(dataVisita)
            json
        }
        return Base64.encodeToString(asyncJson.await().toByteArray(Charsets.UTF_8), Base64.NO_WRAP) // Base64-encode the visit JSON for the QR
    }

    // Packs one visit into a `VisitaDC`: a single `Registro` carrying the timestamp, plates and
    // tag, a `Visita` dated with the same timestamp, the resident and a validity record; a null
    // `visitante` becomes an empty name.
    private fun generateVisitaDCObje(
        residente: Residente,
        visitante: String?,
        fecha: Long,
        marbete: String? = "",
        placas: String?
    ): VisitaDC{
        val reg = arrayOf(Registro(
            null,
            fecha,
            placas,
            marbete
        ))
        val visita = Visita(fecha,
            Visitantes(
                visitante.orEmpty(),
                null,
                marbete,
                reg)
        )
        // Only `id`, `nombre` and `direccion` are copied from the caller's resident into the
        // payload.
        val residente1 = Residente(residente.id,
            residente.nombre,
            residente.direccion
        )
        // Both the creation and expiry fields of `VigenciaQR` receive the same `fecha` value, as
        // the log line below shows.
        val vigenciaQR = VigenciaQR(fecha,fecha)
        Timber.d("FechaVisita: ${visita.fechaVisita}\nFechaCreacion: ${vigenciaQR.fechaCreacion}\nFechaVencimiento: ${vigenciaQR.fechaVencimiento}")
        return VisitaDC(visita,residente1,vigenciaQR)

    }
}
