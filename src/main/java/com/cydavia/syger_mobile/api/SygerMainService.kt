/*
 * Declares the Retrofit HTTP API the app uses to talk to its PHP backend, covering login, menu
 * permissions, reservations, visits, notifications, surveys, payments, messages and guard visit
 * lists. Retrofit generates the implementation, so every method here is only a request
 * description: annotations pick the script path, the body encoding and the field names. Most calls
 * resend the user and contras credentials in each request instead of relying on a session, and
 * several methods share one script, where the accion value picks the server operation. Methods are
 * either suspend functions for coroutines or return RxJava Single, so callers must match the style
 * of each method.
 */
package com.cydavia.syger_mobile.api

import com.cydavia.syger_mobile.api.network_responses.AccessLogVisitResponse
import com.cydavia.syger_mobile.api.network_responses.AnnouncementsResponse
import com.cydavia.syger_mobile.api.network_responses.EmergencyContactsResponse
import com.cydavia.syger_mobile.api.network_responses.ExpiredVisitResponse
import com.cydavia.syger_mobile.api.network_responses.ForgotPasswordResponse
import com.cydavia.syger_mobile.api.network_responses.FrequentVisitsResponse
import com.cydavia.syger_mobile.api.network_responses.ListFrequentVisitsResponse
import com.cydavia.syger_mobile.api.network_responses.ListNormalVisitResponse
import com.cydavia.syger_mobile.api.network_responses.LoginResponse
import com.cydavia.syger_mobile.api.network_responses.MessagesResponse
import com.cydavia.syger_mobile.api.network_responses.PagosResponse
import com.cydavia.syger_mobile.api.network_responses.RegistroVisitaResponse
import com.cydavia.syger_mobile.api.network_responses.SafeguardNotificationsResponse
import com.cydavia.syger_mobile.api.network_responses.SurveyDetailsResponse
import com.cydavia.syger_mobile.api.network_responses.SurveyResponse
import com.cydavia.syger_mobile.api.network_responses.VisitasTotalesGuardiaResponse
import com.cydavia.syger_mobile.api.network_responses.VisitsCategoryResponse
import com.cydavia.syger_mobile.flows.reservations.data.ReservationsSpacesResponse
import com.cydavia.syger_mobile.flows.reservations.data.models.ConfirmReservationResponse
import com.cydavia.syger_mobile.flows.reservations.data.models.DeleteReservationResponse
import com.cydavia.syger_mobile.flows.reservations.data.models.DetailSpaceResponse
import com.cydavia.syger_mobile.flows.reservations.data.models.MyReservationsResponse
import com.cydavia.syger_mobile.models.AgregarPago
import com.cydavia.syger_mobile.models.CatalogoDomicilios

import io.reactivex.rxjava3.core.Single

import java.io.File
import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * With a suspend method whose return type is not Response, Retrofit returns the converted body
 * directly and throws on a non-2xx status or a conversion failure. A Single reports the same
 * failures through its error signal instead. The server must therefore answer with a body that the
 * configured converter can turn into the declared type.
 */
interface SygerMainService {

    //datos login
    @FormUrlEncoded
    @POST("app/login.php")
    suspend fun login(@Field("user") username: String, @Field("contras") password: String, @Field("token") token: String? = null): LoginResponse //Funcion con corrutinas

    //obtener menu
    @FormUrlEncoded
    @POST("app/menu_permisos.php")
    suspend fun getMenu(@Field("user") username: String, @Field("contras") password: String): IntArray //Funcion con corrutinas

    //obtener menu
    @FormUrlEncoded
    @POST("app/menu_permisos.php")
    fun getMenuSingle(@Field("user") username: String, @Field("contras") password: String): Single<IntArray>

    /**
     * Every method from here down to confirmReservation posts to the same reservaciones.php
     * script. The caller's action string is the only thing that tells these operations apart when
     * the other fields match, so it has to be the value the server expects for each one.
     */
    @FormUrlEncoded
    @POST("app/reservaciones.php")
    fun getSpacesReservations(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String
    ): Single<ReservationsSpacesResponse>

    /**
     * Sends idComun as a form field, so the Int is written as its decimal text. fecha is passed
     * through as given, in whatever format the server parses.
     */
    @FormUrlEncoded
    @POST("app/reservaciones.php")
    fun getDetailSpaces(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("fecha") fecha: String,
        @Field("idComun") idComun: Int,
        @Field("accion") action: String
    ): Single<DetailSpaceResponse>


    /**
     * Has the same shape as getDetailSpaces except that the identifier travels as idEspacio, not
     * idComun. Swapping the two would send the value under a field name the server does not read
     * for this action.
     */
    @FormUrlEncoded
    @POST("app/reservaciones.php")
    fun deleteReservation(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("fecha") fecha: String,
        @Field("idEspacio") idEspacio: Int,
        @Field("accion") action: String
    ): Single<DeleteReservationResponse>


    /**
     * Sends only the credentials and action, so the server works out which reservations to return
     * from the user field alone.
     */
    @FormUrlEncoded
    @POST("app/reservaciones.php")
    fun getMyReservations(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String
    ): Single<MyReservationsResponse>

    /**
     * Multipart is used so that an optional receipt image can go with the text fields. imgRecibo
     * has no part name because a MultipartBody.Part carries its own name and headers. When it is
     * null, Retrofit leaves that part out and the rest of the request is sent unchanged. The
     * Accept header asks the server to answer in JSON.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("app/reservaciones.php")
    fun confirmReservation(
        @Part("user") username: String,
        @Part("contras") password: String,
        @Part("fecha") fecha: String,
        @Part("horario") horario: String,
        @Part("idComun") idComun: Int,
        @Part imgRecibo: MultipartBody.Part? = null,
        @Part("observaciones") observaciones: String,
        @Part("fechaPago") fechaPago: String,
        @Part("accion") action: String

    ): Single<ConfirmReservationResponse>

    //obtiene las reservaciones
    @FormUrlEncoded
    @POST("app/reservaciones.php")
    suspend fun getReservations(
        @Field("user") username: String,
        @Field("contras") password: String
    ): String //Funcion con corrutinas

    //obtiene los datos del usuario
    @FormUrlEncoded
    @POST("app/login.php")
    suspend fun getUserData(
        @Field("user") username: String,
        @Field("contras") password: String
    ): LoginResponse //Funcion con corrutinas

    //activa las visitas del usuario
    @FormUrlEncoded
    @POST("app/visitasGeneral.php")
    suspend fun activateVisits(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String
    ): VisitsCategoryResponse //Funcion con corrutinas

    //obtiene la lista de visitas frecuentes de un usuario
    @FormUrlEncoded
    @POST("app/visitasGeneral.php")
    suspend fun getFrequentVisitsList(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String
    ): ListFrequentVisitsResponse //Funcion con corrutinas

    //obtiene la lista de visitas normales de un usuario
    @FormUrlEncoded
    @POST("app/visitasGeneral.php")
    suspend fun getNormalVisitsList(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String
    ): ListNormalVisitResponse //Funcion con corrutinas

    //obtiene el estado de las visitas por categoria
    @FormUrlEncoded
    @POST("app/visitasGeneral.php")
    suspend fun visitsActiveState(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String
    ): VisitsCategoryResponse //Funcion con corrutinas

    //crea una nueva visita peatonal
    @FormUrlEncoded
    @POST("app/visitasGeneral.php")
    suspend fun createPedestrianVisit(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("nombre") name: String,
        @Field("fecha") date: String,
        @Field("duracion") duration: Int?,
        @Field("accion") action: String
    ): FrequentVisitsResponse //Funcion con corrutinas

    //crea una nueva visita frecuente
    @Multipart
    @POST("app/visitasGeneral.php")
    suspend fun createNewFrequentVisits(
        @Part("user") username: String,
        @Part("contras") password: String,
        @Part imgVisita: MultipartBody.Part? = null,
        @Part("nombre") visitName: String,
        @Part("placas") visitMat: String,
        @Part("proveedor") visitProvider: String,
        @Part("color") visitColor: String,
        @Part("modelo") visitModel: String,
        @Part("dias") selectedDays: String? = null,
        @Part("accion") action: String
    ): FrequentVisitsResponse //Funcion con corrutinas

    //edita una visita frecuente
    @Multipart
    @POST("app/visitasGeneral.php")
    suspend fun editNewFrequentVisits(
        @Part("user") username: String,
        @Part("contras") password: String,
        @Part("id_Visita") visitId: String,
        @Part("nombre") visitName: String,
        @Part("placas") visitMat: String,
        @Part("proveedor") visitProvider: String,
        @Part("color") visitColor: String,
        @Part("modelo") visitModel: String,
        @Part imgVisita: MultipartBody.Part? = null,
        @Part("dias") selectedDays: String? = null,
        @Part("accion") action: String
    ): String //Funcion con corrutinas

    //elimina una visita frecuente
    @FormUrlEncoded
    @POST("app/visitasGeneral.php")
    suspend fun deleteFrequentVisits(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String,
        @Field("id_Visita") visitId: String,
    ): String //Funcion con corrutinas

    //crea una nueva visita de servicio
    @FormUrlEncoded
    @POST("app/visitasGeneral.php")
    suspend fun createNewServiceVisit(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("nombre") name: String,
        @Field("placas") mat: String,
        @Field("proveedor") provider: String,
        @Field("color") color: String,
        @Field("modelo") model: String,
        @Field("fecha") date: String,
        @Field("duracion") duration: Int?,
        @Field("accion") action: String
    ): FrequentVisitsResponse //Funcion con corrutinas

    /**
     * Both image parts are optional MultipartBody.Part values and are left out when null, so a
     * registration can be sent with no photos, one photo or both. passengers and pedestrian are
     * Int parts that go through the same converter as the String parts. data is sent as one opaque
     * string that the caller must build in the format the server expects.
     */
    @Multipart
    @POST("app/visitasGeneral.php")
    suspend fun registerNewVisit(
        @Part("user") username: String,
        @Part("contras") password: String,
        @Part identificacion: MultipartBody.Part? = null,
        @Part placasImg: MultipartBody.Part? = null,
        @Part("modelo") model: String,
        @Part("color") color: String,
        @Part("pasajeros") passengers: Int,
        @Part("proveedor") provider: String,
        @Part("data") data: String,
        @Part("accion") action: String,
        @Part("pie") pedestrian: Int
    ): String //Funcion con corrutinas

    //obtiene la lista de avisos
    @FormUrlEncoded
    @POST("app/avisos.php")
    suspend fun getAnnouncmentsList(
        @Field("user") username: String,
        @Field("contras") password: String
    ): AnnouncementsResponse //Funcion con corrutinas

    //obtiene la lista de residentes
    @FormUrlEncoded
    @POST("app/notificaciones.php")
    suspend fun getResidentsList(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String
    ): EmergencyContactsResponse //Funcion con corrutinas

    //obtiene la lista de notificaciones de resguardo
    @FormUrlEncoded
    @POST("app/notificaciones.php")
    suspend fun getSafeguardNotificationsList(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String
    ): SafeguardNotificationsResponse //Funcion con corrutinas

    //obtiene la lista de contactos de emergencia
    @FormUrlEncoded
    @POST("app/notificaciones.php")
    suspend fun getEmergencyContactsList(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String
    ): EmergencyContactsResponse //Funcion con corrutinas

    //obtiene la lista de solicitudes de contacto de emergencia
    @FormUrlEncoded
    @POST("app/notificaciones.php")
    suspend fun getEmergencyRequestsList(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String
    ): EmergencyContactsResponse //Funcion con corrutinas

    //agrega un nuevo contacto de emergencia
    @FormUrlEncoded
    @POST("app/notificaciones.php")
    suspend fun addNewEmergencyContact(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String,
        @Field("idUsuario") contactId: Int
    ): String //Funcion con corrutinas

    //elimina un contacto de emergencia
    @FormUrlEncoded
    @POST("app/notificaciones.php")
    suspend fun deleteContact(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String,
        @Field("idUsuario") contactId: Int
    ): String //Funcion con corrutinas

    //responde una solicitud de contacto de emergencia
    @FormUrlEncoded
    @POST("app/notificaciones.php")
    suspend fun answerRequest(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String,
        @Field("idUsuario") contactId: Int,
        @Field("respuesta") response: Int
    ): String //Funcion con corrutinas

    //envia una notificacion de alerta
    @FormUrlEncoded
    @POST("app/notificaciones.php")
    suspend fun sendAlertNotification(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String
    ): String //Funcion con corrutinas

    //llama al log de notificaciones
    @Multipart
    @POST("app/logNotificaciones.php")
    suspend fun notificationsAction(
        @Part("user") username: String,
        @Part("contras") password: String
    ): String //Funcion con corrutinas

    //envia una notificacion de resguardo
    @FormUrlEncoded
    @POST("app/notificaciones.php")
    suspend fun sendSafeguardNotification(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("idNotificacion") notificationId: Int,
        @Field("accion") action: String
    ): String //Funcion con corrutinas

    //obtiene la lista de encuestas
    @FormUrlEncoded
    @POST("app/encuesta.php")
    suspend fun getSurveyList(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String
    ): SurveyResponse //Funcion con corrutinas

    //obtiene el detalle de una encuesta
    @FormUrlEncoded
    @POST("app/encuesta.php")
    suspend fun getSurveyDetails(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String,
        @Field("idEncuesta") surveyId: String
    ): SurveyDetailsResponse //Funcion con corrutinas

    //envia una encuesta contestada
    @FormUrlEncoded
    @POST("app/encuesta.php")
    suspend fun sendSurveyFilled(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String,
        @Field("idEncuesta") surveyId: String,
        @Field("opcion") optionSelected: Int,
        @Field("comentarios") comment: String,
        @Field("os") os: String,
        @Field("token") token: String
    ): SurveyDetailsResponse //Funcion con corrutinas

    /**
     * The token field is optional. With the default null, Retrofit omits it from the form, so the
     * server receives only the credentials.
     */
    @FormUrlEncoded
    @POST("app/cerrar_sesion.php")
    suspend fun closeSession(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("token") userToken: String? = null
    ): String //Funcion con corrutinas

    /**
     * Posts to pagos.php with only credentials and accion. The same script and response type are
     * shared with getListaPagos, which differs only by the extra year field.
     */
    @FormUrlEncoded
    @POST("app/pagos.php")
    suspend fun getPagos(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") accion: String
    ): PagosResponse //Funcion con corrutinas

    /**
     * The year goes as a String form field named year, so a value such as 2023 is sent as that
     * text. The caller decides its format.
     */
    @FormUrlEncoded
    @POST("app/pagos.php")
    suspend fun getListaPagos(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") accion: String,
        @Field("year") año: String
    ): PagosResponse //Funcion con corrutinas


    /**
     * Unlike most methods, this one sends no form credentials. The whole AgregarPago object is
     * serialized by the configured converter as the request body. It returns the raw ResponseBody,
     * so the caller must read it and close it, or the underlying connection is not released.
     */
    @POST("app/agrega_pago.php")
    suspend fun addNewPayment(
        @Body agregarPago: AgregarPago
    ): ResponseBody //Funcion con corrutinas

    //sube la imagen del comprobante de pago
    @POST("app/carga_recibo.php")
    suspend fun savePaymentImage(
        @Body imagenComprobante: String
    ): String //Funcion con corrutinas

    /**
     * Sends the current password as contras next to contrasenaNueva, so the server can check the
     * old credentials before changing them. As in closeSession, a null token is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("app/cambioContrasena.php")
    suspend fun changePassword(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("contrasenaNueva") newPassword: String,
        @Field("token") userToken: String? = null
    ): String //Funcion con corrutinas

    /**
     * Only the username is sent, because the user cannot supply a password in this flow. The reply
     * is parsed into ForgotPasswordResponse rather than returned as raw text.
     */
    @FormUrlEncoded
    @POST("app/password.php")
    suspend fun forgotPassword(
        @Field("user") username: String
    ): ForgotPasswordResponse //Funcion con corrutinas


    /**
     * Uses multipart encoding with text parts only, unlike the form-encoded calls that post to the
     * same visitasGeneral.php script. The server must therefore accept both encodings for this
     * script.
     */
    @Multipart
    @POST("app/visitasGeneral.php")
    suspend fun getAccessLogList(
        @Part("user") username: String,
        @Part("contras") password: String,
        @Part("accion") action: String
    ): AccessLogVisitResponse //Funcion con corrutinas

    /**
     * The photo is sent as a plain String body through the converter, not as a multipart file, so
     * the caller must encode the image into that string first. The reply is parsed as
     * MessagesResponse, the same type that messagesAcction returns.
     */
    @POST("app/carga_foto_sugerencia.php")
    suspend fun saveSuggestionPhoto(
        @Body suggestionPhoto: String
    ): MessagesResponse //Funcion con corrutinas

    //acciones sobre los mensajes
    @Multipart
    @POST("app/mensajes.php")
    suspend fun messagesAcction(
        @Part("user") username: String,
        @Part("contras") password: String,
        @Part("accion") accion: String,
        @Part("idSugerencia") idSugerencia: String? = null,
        @Part("vpost") message: String? = null,
        @Part("titulo") newMessageTitle: String? = null,
        @Part("sugerencia") newMessageBody: String? = null,
        @Part pdf: MultipartBody.Part? = null
    ): MessagesResponse //Funcion con corrutinas

    /**
     * Matches deleteContact field for field. The caller's action value is the only difference the
     * server sees between the two operations.
     */
    @FormUrlEncoded
    @POST("app/notificaciones.php")
    suspend fun deleteRequestAccepted(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("accion") action: String,
        @Field("idUsuario") contactId: Int
    ): String //Funcion con corrutinas

    //recuperar un pdf con el estado de cuenta
    @GET("generaPDF.php")
    suspend fun getAccountStatePDF(
        @Query("idUser") idUser: Int,
        @Query("year") year: Int
    ): File // Funcion con corrutinas

    /**
     * Looks up a single visit record by visitaId, sent as a form field along with the credentials.
     */
    @FormUrlEncoded
    @POST("app/visitas_consulta.php")
    suspend fun getVisitById(
        @Field("user") username: String,
        @Field("contras") password: String,
        @Field("visitaId") visitaId: String
    ): RegistroVisitaResponse //Funcion con corrutinas

    /**
     * Sends only the credentials, so the set of expired visits returned depends on what the server
     * links to that user.
     */
    @FormUrlEncoded
    @POST("app/visitas_vencidas_v2.php")
    suspend fun visitasVencidas(
        @Field("user") username: String,
        @Field("contras") password: String
    ): ExpiredVisitResponse //Funcion con corrutinas

    /**
     * Like visitasVencidas, this takes no filter parameters. The server builds the whole guard
     * visit list from the credentials alone.
     */
    @FormUrlEncoded
    @POST("app/visitas_totales_v2.php")
    suspend fun getListaVisitasGuardia(
        @Field("user") username: String,
        @Field("contras") password: String
    ): VisitasTotalesGuardiaResponse //Funcion con corrutinas

    /**
     * The response body is converted straight into a list, so the server must answer with a
     * top-level JSON array of CatalogoDomicilios items rather than an object wrapping the array.
     */
    @FormUrlEncoded
    @POST("app/catalogo_domicilios.php")
    suspend fun getCatalogoDomicilios(
        @Field("user") username: String,
        @Field("contras") password: String
    ): ArrayList<CatalogoDomicilios> //Funcion con corrutinas

    //actualiza los registros de una visita
    @Multipart
    @POST("app/visitasGeneral.php")
    suspend fun updateVisitRegisters(
        @Part("user") username: String,
        @Part("contras") password: String,
        @Part("visitaId") visitID: String,
        @Part identificacion: MultipartBody.Part? = null,
        @Part placasImg: MultipartBody.Part? = null,
        @Part("modelo") model: String,
        @Part("color") color: String,
        @Part("pasajeros") passengers: Int,
        @Part("proveedor") provider: String,
        @Part("data") data: String,
        @Part("accion") action: String,
        @Part("entrada") checkIn: Int,
        @Part("pie") pedestrian: Int
    ): String //Funcion con corrutinas
}
