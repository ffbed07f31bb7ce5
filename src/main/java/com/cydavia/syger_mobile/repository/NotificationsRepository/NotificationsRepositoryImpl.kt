/*
 * Fetches the notification list from the server and returns it as a cold Flow of a
 * NotificationsViewState wrapped in a DataState. Each collection reads the stored username and
 * password once from the auth data store. It then calls the service through safeApiCall on the IO
 * dispatcher and hands the result to an ApiResponseHandler, whose success branch parses the JSON
 * body with Gson. A parsed code of 200 yields the server's list; any other code, including a body
 * that fails to parse, yields one placeholder notification stamped with the current time.
 */
package com.cydavia.syger_mobile.repository.NotificationsRepository

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.NotificationsResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.models.Notification
import com.cydavia.syger_mobile.persistence.AccountPropertiesDao
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.notifications.list.state.NotificationsViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.StateEvent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

import timber.log.Timber

class NotificationsRepositoryImpl @Inject constructor(
    val sygerMainService: SygerMainService,
    val accountPropertiesDao: AccountPropertiesDao,
    val authDataStore: AuthDataStoreImpl
) : NotificationsRepository {

    /**
     * The flow body runs anew on each collection, so every collector triggers its own network
     * request.
     */
    override fun getNotificationsList(stateEvent: StateEvent): Flow<DataState<NotificationsViewState>> = flow {


        // The first value of authPreferencesFlow gives the credentials of the one request.
        authDataStore.authPreferencesFlow.take(1).collect(
            object : FlowCollector<AuthPrefs> {
                // Runs at most once, since take(1) lets a single AuthPrefs value through; if the
                // preferences flow ends without a value, nothing is emitted.
                override suspend fun emit(authPrefs: AuthPrefs) {

                    val notificationsListResult = safeApiCall("getNotificationsList", Dispatchers.IO) {
                        sygerMainService.notificationsAction(
                            authPrefs.username,
                            authPrefs.password
                        )
                    }

                    // This emit takes a DataState, so it resolves to the outer flow's collector
                    // rather than to this object's emit(AuthPrefs); getResult() supplies the
                    // value.
                    emit(object : ApiResponseHandler<NotificationsViewState, String>(
                        response = notificationsListResult,
                        stateEvent = stateEvent
                    ) {
                        override suspend fun handleSuccess(resultObj: String): DataState<NotificationsViewState> {

                            Timber.d("NotificationsRepositoryImpl, getNotificationsList: $resultObj")

                            // Starts at code 400 with an empty list, so a Gson failure leaves a
                            // non-200 value and the placeholder branch runs.
                            var notificationsListResponse =
                                NotificationsResponse(
                                    400,
                                    arrayListOf()
                                )

                            try {
                                notificationsListResponse = Gson().fromJson(resultObj, NotificationsResponse::class.java)
                            } catch (e: Throwable){
                                Timber.e(e, "NotificationsRepositoryImpl getNotificationsList")
                            }

                            Timber.d("MessagesPath, notificationsList: $resultObj")


                            // Only code 200 returns the server's notificaciones list as is; any
                            // other code, such as the default 400 left by a failed parse, falls
                            // through to the placeholder.
                            if (notificationsListResponse.response == 200) {
                                return DataState.data(
                                    response = null,
                                    data = NotificationsViewState(
                                        notificationList = notificationsListResponse.notificaciones
                                    ),
                                    stateEvent = stateEvent
                                )
                            }
                            else {

                                // Placeholder entry shown when the server reports no notifications
                                val notificationsList: ArrayList<Notification> = arrayListOf()

                                val locale = Locale("es", "ES")
                                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", locale)
                                // GMT+1 is a fixed offset, so the timestamp does not follow
                                // daylight-saving changes; the pattern gives day-month-year with
                                // 24-hour time.
                                dateFormat.timeZone = TimeZone.getTimeZone("GMT+1")

                                val localTime = dateFormat.format(Date())
                                // The placeholder has an empty first field and the text Sin
                                // Notificaciones, so the list is never empty on this branch.
                                notificationsList.add(
                                    Notification("", "Sin Notificaciones", localTime)
                                )

                                return DataState.data(
                                    response = null,
                                    data = NotificationsViewState(
                                        notificationList = notificationsList
                                    ),
                                    stateEvent = stateEvent
                                )
                            }
                        }
                    }.getResult())
                }
            }
        )
    }

    /**
     * Spanish user-facing messages for the outcome of sending a notification or its photo; the two
     * success texts differ only by the trailing period.
     */
    companion object {
        const val UPLOAD_NEW_NOTIFICATION_SUCCESS = "La notificación ha sido enviado al Administrador"
        const val UPLOAD_NEW_NOTIFICATION_PHOTO_SUCCESS = "La notificación ha sido enviado al Administrador."
        const val FAILURE_SENDING_NOTIFICATION_ERROR = "¡Ha ocurrido un error enviando la notificación, intentelo nuevamente!"
        const val FAILURE_SENDING_NOTIFICATION_PHOTO_ERROR = "¡Ha ocurrido un error enviando la foto, intentelo nuevamente!"

    }
}
