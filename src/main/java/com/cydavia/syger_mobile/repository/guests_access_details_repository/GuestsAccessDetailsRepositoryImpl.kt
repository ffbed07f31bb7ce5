/*
 * Fetches a visit and submits entry or exit updates for it through SygerMainService, turning each
 * result into a DataState for the guest access details screen. Both public methods read
 * credentials from authDataStore's preferences flow, run the service call inside safeApiCall on
 * Dispatchers.IO, and pass the result to an anonymous ApiResponseHandler whose handleSuccess
 * chooses data or error from the response code in the body. Before it calls the service,
 * modifyRegisters rebuilds the visit's encoded info with generateInput or generateOutput. Each of
 * these decodes infoVisit, adds or closes a Registro, uppercases marbete and placas, and
 * re-encodes the visit as Base64 JSON. searchVisitById keeps collecting credentials, so each new
 * emission of the preferences flow sends another request, while modifyRegisters takes only the
 * first emission.
 */
package com.cydavia.syger_mobile.repository.guests_access_details_repository

import android.util.Base64
import com.google.gson.Gson
import com.cydavia.syger_mobile.api.GenericResponse
import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.RegistroVisitaResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.models.ConsultaVisita
import com.cydavia.syger_mobile.models.Registro
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.guest_access_details.state.GuestAccessDetailsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.InfoVisitDecode
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import okhttp3.MultipartBody
import timber.log.Timber

class GuestsAccessDetailsRepositoryImpl
@Inject
constructor(
    private val sygerMainService: SygerMainService,
    private val authDataStore: AuthDataStoreImpl,
) : GuestsAccessDetailsRepository {
    override fun searchVisitById(visitId: String, stateEvent: StateEvent): Flow<DataState<GuestAccessDetailsViewState>> =
        flow {
            authDataStore.authPreferencesFlow.collect { authDataStoreInfo ->
                val responseFromApi = safeApiCall("searchVisitById", Dispatchers.IO) {
                    sygerMainService.getVisitById(
                        authDataStoreInfo.username,
                        authDataStoreInfo.password,
                        visitId
                    )
                }
                // handleSuccess covers only the success branch; how a failed or empty call from
                // safeApiCall becomes a DataState is left to ApiResponseHandler.getResult.
                val response = object : ApiResponseHandler<GuestAccessDetailsViewState, RegistroVisitaResponse>(
                    response = responseFromApi,
                    stateEvent = stateEvent
                ) {
                    override suspend fun handleSuccess(resultObj: RegistroVisitaResponse): DataState<GuestAccessDetailsViewState> {
                        // The switch is on the response field inside the body, not on the HTTP
                        // status. A 401 gives an error with no UI component and an info message
                        // type, a 200 gives data holding the visit, and any other code gives an
                        // error dialog.
                        when (resultObj.response) {
                            401 -> {
                                return DataState.error(
                                    response = Response(
                                        responseType = 401,
                                        message = resultObj.message,
                                        uiComponentType = UIComponentType.None,
                                        messageType = MessageType.Info(),
                                    ),
                                    stateEvent = stateEvent,
                                )
                            }

                            200 -> {
                                // response is null here, so a successful lookup carries no
                                // message, only the visit for the view state.
                                return DataState.data(
                                    response = null,
                                    data = GuestAccessDetailsViewState(
                                        GuestAccessDetailsViewState.GuestAccessDetailsFields(
                                            visit = resultObj.visit,
                                        ),
                                    ),
                                    stateEvent = stateEvent,
                                )
                            }

                            else -> {
                                return DataState.error(
                                    response = Response(
                                        responseType = null,
                                        message = resultObj.message,
                                        uiComponentType = UIComponentType.Dialog(),
                                        messageType = MessageType.Error(),
                                    ),
                                    stateEvent = stateEvent,
                                )
                            }
                        }
                    }
                }.getResult()

                emit(response)
            }
        }

    override fun modifyRegisters(
        stateEvent: StateEvent,
        visita: ConsultaVisita,
        marbete: String?,
        placas: String?,
        color: String?,
        model: String?,
        passengers: Int?,
        provider: String?,
        identification: MultipartBody.Part?,
        placasImg: MultipartBody.Part?,
        modificacion: String,
        pedestrian: Int
    ): Flow<DataState<GuestAccessDetailsViewState>> =
        flow {
            // take(1) uses one credential snapshot and lets the outer flow complete after a single
            // emission.
            authDataStore.authPreferencesFlow.take(1).collect { authDataStoreInfo ->
                // Encoded visit info with the entry or exit record applied
                val dataReturn = CoroutineScope(Job()).async {
                    // Only the exact string "entrada" selects generateInput; any other value goes
                    // to generateOutput. Times are epoch seconds, so 1_700_000_000_123 ms becomes
                    // 1_700_000_000.
                    if (modificacion == "entrada") {
                        generateInput(visita, System.currentTimeMillis() / 1000, marbete, placas)
                    } else {
                        generateOutput(visita, System.currentTimeMillis() / 1000, marbete, placas)
                    }
                }.await()
                // Null optional fields are sent as an empty string or 0, and a null visitId is
                // sent as an empty string. checkIn is 1 only when modificacion is "entrada",
                // matching the branch chosen above.
                val responseFromApi = safeApiCall("modifyRegisters", Dispatchers.IO) {
                    sygerMainService.updateVisitRegisters(
                        username = authDataStoreInfo.username,
                        password = authDataStoreInfo.password,
                        visitID = visita.visitId.orEmpty(),
                        identificacion = identification,
                        placasImg = placasImg,
                        model = model ?: "",
                        color = color ?: "",
                        passengers = passengers ?: 0,
                        provider = provider ?: "",
                        data = dataReturn,
                        action = "actualizaRegistro",
                        checkIn = if(modificacion == "entrada") 1 else 0,
                        pedestrian = pedestrian
                    )
                }
                val response = object : ApiResponseHandler<GuestAccessDetailsViewState, String>(
                    response = responseFromApi,
                    stateEvent = stateEvent
                ) {
                    // The body arrives as a raw String and is parsed here by hand. If Gson throws,
                    // the default GenericResponse(400, "No Json a mappear") is kept and the error
                    // branch below shows its message.
                    override suspend fun handleSuccess(resultObj: String): DataState<GuestAccessDetailsViewState> {
                        var resultado = GenericResponse(400, "No Json a mappear")
                        try {
                            resultado = Gson().fromJson(resultObj, GenericResponse::class.java)
                        }catch (e: Throwable){
                            Timber.e(e, "")
                        }

                        when (resultado.response) {
                            200 -> {
                                // Success carries no data, only the UPDATE_REGISTERS_SUCCESS
                                // message, so the caller has to fetch the visit again to see the
                                // new record.
                                return DataState.data(
                                    response = Response(null, UPDATE_REGISTERS_SUCCESS, UIComponentType.None, MessageType.Success()),
                                    data = null,
                                    stateEvent = stateEvent,
                                )
                            }

                            else -> {
                                return DataState.error(
                                    response = Response(null, resultado.message, UIComponentType.Dialog(), MessageType.Error()),
                                    stateEvent = stateEvent,
                                )
                            }
                        }
                    }
                }.getResult()

                emit(response)
            }
        }

    // Decodes the stored visit, appends a new record opened at today (epoch seconds) and
    // returns the whole visit as JSON in Base64. The !! throws if infoVisit cannot be decoded.
    private fun generateInput(visita: ConsultaVisita, today: Long, marbete: String?, placas: String?): String {
        // The !! throws if InfoVisitDecode.decode returns null, and that failure escapes through
        // the async call into the flow.
        var visita = InfoVisitDecode.decode(visita.infoVisit)!!

        var registros = visita.visita.visitantes.registros
        var nuevoRegistro = Registro()
        nuevoRegistro.fechaEntrada = today

        // marbete goes both onto the visitor and onto the new record, while placas only goes onto
        // the record.
        if (marbete != null) {
            visita.visita.visitantes.marbete = marbete.uppercase(Locale.forLanguageTag("es-ES"))
            nuevoRegistro.marbete = marbete.uppercase(Locale.forLanguageTag("es-ES"))
        }

        if (placas != null) {
            nuevoRegistro.placas = placas.uppercase(Locale.forLanguageTag("es-ES"))
        }

        // With two existing records the result has three, and the new one is last. A null array
        // becomes a one-element array.
        registros = if (registros != null) {
            var nuevo = registros.toMutableList()
            nuevo.add(nuevoRegistro)
            nuevo.toTypedArray()
        } else {
            arrayOf(nuevoRegistro)
        }
        visita.visita.visitantes.registros = registros
        val jsonString = Gson().toJson(visita)
        val bytes = jsonString.toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the Base64 on a single line with no line breaks, which matters when it is
        // sent as a form field.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)

    }

    // Records an exit on the decoded visit and returns it as Base64 JSON. With no records it
    // creates one whose entry and exit are both today. If the last record is closed, it appends a
    // new record with entry and exit both today. Otherwise it stamps the exit on the last record.
    private fun generateOutput(visita: ConsultaVisita, today: Long, marbete: String?, placas: String?): String {
        var visita = InfoVisitDecode.decode(visita.infoVisit)!!
        var registros = visita.visita.visitantes.registros
        var ultimoRegistro = Registro()

        if (marbete != null) {
            visita.visita.visitantes.marbete = marbete.uppercase(Locale.forLanguageTag("es-ES"))
            ultimoRegistro.marbete = marbete.uppercase(Locale.forLanguageTag("es-ES"))
        }

        if (registros.isNullOrEmpty()) {
            ultimoRegistro.fechaEntrada = today
            ultimoRegistro.fechaSalida = today
            registros = arrayOf(ultimoRegistro)
        } else {
            // ultimoRegistro is replaced here, so the marbete set on the fresh Registro above is
            // lost and has to be set again after this block.
            ultimoRegistro = registros[registros.lastIndex]
            // A closed last record gets a new one appended; an open one gets its exit time set
            if (ultimoRegistro.fechaEntrada != null && ultimoRegistro.fechaSalida != null) {
                ultimoRegistro = Registro().apply {
                    fechaEntrada = today
                    fechaSalida = today
                }
                registros = registros.toMutableList().let { nuevo ->
                    nuevo.add(ultimoRegistro)
                    nuevo.toTypedArray()
                }
            } else {
                ultimoRegistro.fechaSalida = today
                registros[registros.lastIndex] = ultimoRegistro
            }
        }

        // Applies marbete and placas to whichever record ended up last, whether it was reused or
        // newly created.
        if (marbete != null)
            ultimoRegistro.marbete = marbete.uppercase(Locale.forLanguageTag("es-ES"))
        if (placas != null) {
            ultimoRegistro.placas = placas.uppercase(Locale.forLanguageTag("es-ES"))
        }
        // Reassignment is needed because the appended and new-array branches create a new array
        // that the visit does not hold yet.
        visita.visita.visitantes.registros = registros
        val jsonString = Gson().toJson(visita)
        val bytes = jsonString.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)

    }

    companion object {
        /**
         * Success text returned in the Response when the server reports 200 for a register update.
         */
        const val UPDATE_REGISTERS_SUCCESS = "La visita se guardo correctamente"
    }
}
