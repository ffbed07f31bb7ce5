/*
 * Supplies the messages screens with cold flows of DataState values built from server calls: the
 * list of conversations, one conversation's history, a reply, a new message and a photo upload.
 * Each flow reads auth preferences from authDataStore and runs a request through safeApiCall on
 * the IO dispatcher. The raw result goes to an ApiResponseHandler whose overridden handleSuccess
 * turns a MessagesResponse into the matching view state, and getResult yields the value that is
 * emitted. The two read flows follow every emission of the preferences flow, while the three send
 * flows take only the first. The send flows that take user text validate it first and emit a Toast
 * error without any request when validation fails.
 */
package com.cydavia.syger_mobile.repository.MessagesRepository

import android.graphics.Bitmap
import android.net.Uri
import com.cydavia.syger_mobile.api.SygerMainService
import com.cydavia.syger_mobile.api.network_responses.MessagesResponse
import com.cydavia.syger_mobile.datastore.auth.AuthDataStoreImpl
import com.cydavia.syger_mobile.models.AccountProperties
import com.cydavia.syger_mobile.models.MessageHistory
import com.cydavia.syger_mobile.persistence.AccountPropertiesDao
import com.cydavia.syger_mobile.repository.buildError
import com.cydavia.syger_mobile.repository.safeApiCall
import com.cydavia.syger_mobile.ui.main.fragments.messages.details.state.MessagesHistoryViewState
import com.cydavia.syger_mobile.ui.main.fragments.messages.list.state.MessagesViewState
import com.cydavia.syger_mobile.ui.main.fragments.messages.new_message.state.NewMessageViewState
import com.cydavia.syger_mobile.util.ApiResponseHandler
import com.cydavia.syger_mobile.util.DataState
import com.cydavia.syger_mobile.util.MessageType
import com.cydavia.syger_mobile.util.Response
import com.cydavia.syger_mobile.util.StateEvent
import com.cydavia.syger_mobile.util.UIComponentType
import com.cydavia.syger_mobile.util.printLogD
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import timber.log.Timber

/**
 * Each request helper receives this instance as `repository`, and the service, DAO and data store
 * are public properties on it.
 */
class MessagesRepositoryImpl
/**
 * The constructor is injected, so the service, DAO and auth data store come from the dependency
 * graph rather than being built here.
 */
@Inject
constructor(
    val sygerMainService: SygerMainService,
    val accountPropertiesDao: AccountPropertiesDao,
    val authDataStore: AuthDataStoreImpl
): MessagesRepository {

    // These are user-facing texts. Both success texts go into Success responses with
    // UIComponentType.None. Both failure texts go into error dialogs when the server's response
    // field is not 200.
    companion object {
        const val UPLOAD_NEW_MESSAGE_SUCCESS = "El mensaje ha sido enviado al Administrador"
        const val UPLOAD_NEW_MESSAGE_PHOTO_SUCCESS = "El mensaje ha sido enviado al Administrador."
        const val FAILURE_SENDING_MESSAGE_ERROR = "¡Ha ocurrido un error enviando la sugerencia, intentelo nuevamente!"
        const val FAILURE_SENDING_MESSAGE_PHOTO_ERROR = "¡Ha ocurrido un error enviando la foto, intentelo nuevamente!"
    }

    override fun getMessagestList(
        stateEvent: StateEvent
    ): Flow<DataState<MessagesViewState>> = flow {
        // Without take(1), this flow stays active as long as the preferences flow emits. Every new
        // set of stored auth preferences triggers a fresh list request and one more emitted
        // DataState.
        authDataStore.authPreferencesFlow.collect { authPrefs ->
            val apiResult = safeApiCall("getMessagestList", IO) {
                messagesListRequest(
                    repository = this@MessagesRepositoryImpl,
                    authPreferences = authPrefs
                )
            }
            Timber.d("MessagesPath, get response from server")
            emit(
                object : ApiResponseHandler<MessagesViewState, MessagesResponse>(
                    response = apiResult,
                    stateEvent = stateEvent
                ) {
                    // Only the suggestion field of the response is kept as messagesList. The
                    // response is null, so no user message is attached to this state.
                    override suspend fun handleSuccess(resultObj: MessagesResponse): DataState<MessagesViewState> {
                        Timber.d("MessagesPath, messagesList: ${resultObj}")
                        return DataState.data(
                            response = null,
                            data = MessagesViewState(
                                messagesList = resultObj.suggestion
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }.getResult()
            )
        }
    }

    override fun getMessageHistory(
        stateEvent: StateEvent,
        suggestionId: String
    ): Flow<DataState<MessagesHistoryViewState>> = flow {
        // As in getMessagestList, each emission of the auth preferences reloads the history for
        // the same suggestionId.
        authDataStore.authPreferencesFlow.collect { authPrefs ->

            val apiResult = safeApiCall("getMessageHistory", IO) {
                messageHistoryRequest(
                    repository = this@MessagesRepositoryImpl,
                    authPreferences = authPrefs,
                    suggestionId = suggestionId,
                )
            }
            emit(
                object : ApiResponseHandler<MessagesHistoryViewState, MessagesResponse>(
                    response = apiResult,
                    stateEvent = stateEvent
                ) {
                    override suspend fun handleSuccess(resultObj: MessagesResponse): DataState<MessagesHistoryViewState> {
                        Timber.d("MessagesRepository, messageHistory: $resultObj")

                        // If accountPropertiesJob yields null, the comparison below is against
                        // null. Every message with a non-null user is then tagged as coming from
                        // another user ("1.").
                        var accountProps: AccountProperties? = null
                        // The job runs in a new scope, not as a child of this flow's coroutine, so
                        // cancelling the collector does not cancel it. The join below suspends
                        // until it ends, so accountProps is assigned before the loop reads it.
                        val extractAccountPropertiesJob = CoroutineScope(IO).launch(){
                            accountProps = accountPropertiesJob(this@MessagesRepositoryImpl, authPreferences = authPrefs)
                        }
                        extractAccountPropertiesJob.join()

                        // The index counts every message, not each sender separately. For a
                        // history of [other, current user, other], the ids become "1.0", "2.1",
                        // "1.2".
                        var index = 0
                        val newMessageList = ArrayList<MessageHistory>()
                        // An empty history skips the loop, and the state carries an empty list.
                        if (resultObj.history.isNotEmpty()){
                            for (message in resultObj.history){
                                // Esto asigna las ids que sirven para diferenciar si el mensaje
                                // fue enviado por otro usuario en el caso de 1 o por el usuario
                                // actual en el caso de 2, seguido de la posicion del mensaje.
                                if (message.user != accountProps?.usuario){
                                    message.id = "1.$index"
                                    // messageToAdd is the same object as message. The ids are
                                    // therefore written into the response's own history items, and
                                    // newMessageList holds those same references in server order.
                                    val messageToAdd = message
                                    newMessageList.add(messageToAdd)
                                } else {
                                    message.id = "2.$index"
                                    val messageToAdd = message
                                    newMessageList.add(messageToAdd)
                                }
                                index ++
                            }
                        }
                        // This loop only logs the assigned ids and does not change the result.
                        for (message in newMessageList){
                            Timber.d("MESSAGE ID: ${message.id}")
                        }

                        return DataState.data(
                            response = null,
                            data = MessagesHistoryViewState(
                                messagesHistoryList = newMessageList
                            ),
                            stateEvent = stateEvent
                        )
                    }
                }.getResult()
            )
        }
    }

    override fun sendMessageAttempt(
        stateEvent: StateEvent,
        isAvailable: Boolean,
        suggestionId: String,
        messageText: String,
    ): Flow<DataState<MessagesHistoryViewState?>> = flow {
        // take(1) means one collection sends at most one message, even if the preferences change
        // afterward.
        authDataStore.authPreferencesFlow.take(1).collect { authPrefs ->

            MessagesHistoryViewState.MessageFields(
                isAvailable,
                messageText,
            ).isValidForSendMessage().let { validateResult ->
                if (validateResult != MessagesHistoryViewState.MessageFields.MessageError.none()) {
                    val error = buildError<MessagesHistoryViewState>(
                        message = validateResult,
                        uiComponentType = UIComponentType.Toast,
                        stateEvent = stateEvent
                    )
                    emit(error)
                } else {

                    Timber.d("MessagesRepository, messageForSend: $messageText")
                    // The reply is sent with the first auth preferences, to the conversation given
                    // by suggestionId.
                    val apiResult = safeApiCall("sendMessageAttempt", IO) {
                        sendMessageRequest(
                            repository = this@MessagesRepositoryImpl,
                            authPreferences = authPrefs,
                            suggestionId = suggestionId,
                            messageText = messageText,
                        )
                    }
                    emit(
                        object : ApiResponseHandler<MessagesHistoryViewState, MessagesResponse>(
                            response = apiResult,
                            stateEvent = stateEvent
                        ) {
                            override suspend fun handleSuccess(resultObj: MessagesResponse): DataState<MessagesHistoryViewState> {
                                Timber.d("MessagesRepository, sendMessageResponse: $resultObj")
                                // The whole server response is returned as sendMessageResponse.
                                // The history itself is not part of this state.
                                return DataState.data(
                                    response = null,
                                    data = MessagesHistoryViewState(
                                        sendMessageResponse = resultObj
                                    ),
                                    stateEvent = stateEvent
                                )
                            }
                        }.getResult()
                    )
                }
            }
        }
    }

    override fun sendNewMessageAttempt(
        stateEvent: StateEvent,
        suggestionTitle: String,
        suggestionBody: String,
        suggestionPhoto: Uri?,
        suggestionPDF: MultipartBody.Part?,
    ): Flow<DataState<NewMessageViewState?>> = flow {
        // take(1) limits each collection to a single new-message request.
        authDataStore.authPreferencesFlow.take(1).collect { authPrefs ->

            NewMessageViewState.NewMessageFields(
                suggestionTitle,
                suggestionBody,
            ).isValidForSendMessage().let { validateResult ->
                if (validateResult != NewMessageViewState.NewMessageFields.NewMessageError.none()) {
                    val error = buildError<NewMessageViewState>(
                        message = validateResult,
                        uiComponentType = UIComponentType.Toast,
                        stateEvent = stateEvent
                    )
                    emit(error)
                } else {

                    val apiResult = safeApiCall("sendNewMessageAttempt", IO) {
                        // suggestionPhoto is not part of this request. The PDF part is passed as
                        // given and may be null.
                        sendNewMessageRequest(
                            repository = this@MessagesRepositoryImpl,
                            authPreferences = authPrefs,
                            messageTitle = suggestionTitle,
                            messageBody = suggestionBody,
                            messagePDF = suggestionPDF,
                        )
                    }
                    printLogD("MessagesRepository", "ApiResult = $apiResult")
                    emit(
                        object : ApiResponseHandler<NewMessageViewState, MessagesResponse>(
                            response = apiResult,
                            stateEvent = stateEvent
                        ) {
                            override suspend fun handleSuccess(resultObj: MessagesResponse): DataState<NewMessageViewState> {
                                printLogD("MessagesRepository", "sendNewMessageAttemptEvent, handleSuccess")
                                // A response that arrives but has a response field other than 200
                                // becomes an error dialog with FAILURE_SENDING_MESSAGE_ERROR, and
                                // no data is returned.
                                if (resultObj.response != 200){
                                    return DataState.error(
                                        response = Response(
                                            message = FAILURE_SENDING_MESSAGE_ERROR,
                                            uiComponentType = UIComponentType.Dialog(),
                                            messageType = MessageType.Error()
                                        ),
                                        stateEvent = stateEvent
                                    )
                                }
                                // Without a photo, the flow ends with a Success message and null
                                // data. With a photo, no message is attached and the response is
                                // returned as newMessageResponse. In this repository the image
                                // itself is sent only by sendSuggestionPhoto, which takes the
                                // suggestion id as an Int.
                                return if (suggestionPhoto == null){
                                    DataState.data(
                                        response = Response(
                                            message = UPLOAD_NEW_MESSAGE_SUCCESS,
                                            uiComponentType = UIComponentType.None,
                                            messageType = MessageType.Success()
                                        ),
                                        data = null,
                                        stateEvent = stateEvent
                                    )
                                }else {
                                    DataState.data(
                                        response = null,
                                        data = NewMessageViewState(
                                            newMessageResponse = resultObj
                                        ),
                                        stateEvent = stateEvent
                                    )
                                }
                            }
                        }.getResult()
                    )
                }
            }
        }
    }


    override fun sendSuggestionPhoto(
        stateEvent: StateEvent,
        suggestionId: Int,
        imageBitmap: Bitmap
    ): Flow<DataState<NewMessageViewState>> = flow {
        // Only the current auth preferences are read, so the bitmap is converted and uploaded once.
        authDataStore.authPreferencesFlow.take(1).collect { authPrefs ->
            var imageStringForUpload = ""
            // The bitmap is turned into the upload string on the Default dispatcher, in a scope
            // not tied to this flow. The join makes the request below read the value assigned by
            // this job, not the initial empty string.
            val sendPhotoJob = CoroutineScope(Dispatchers.Default).launch {
                imageStringForUpload = sendSuggestionPhotoUpload(
                    imageBitmap, authPrefs, suggestionId
                )
            }
            sendPhotoJob.join()
            // This request receives only the prepared string. The auth preferences and
            // suggestionId are used only when building that string.
            val apiResult = safeApiCall("sendSuggestionPhoto", IO) {
                sendSuggestionPhotoRequest(
                    repository = this@MessagesRepositoryImpl,
                    imageForUpLoad = imageStringForUpload,
                )
            }
            emit(
                object : ApiResponseHandler<NewMessageViewState, MessagesResponse>(
                    response = apiResult,
                    stateEvent = stateEvent
                ) {
                    override suspend fun handleSuccess(resultObj: MessagesResponse): DataState<NewMessageViewState> {
                        printLogD("MessageRepository", "handle success")
                        // The 200 check matches the one in sendNewMessageAttempt, but a failure
                        // here shows FAILURE_SENDING_MESSAGE_PHOTO_ERROR in a dialog.
                        if (resultObj.response != 200){
                            return DataState.error(
                                response = Response(
                                    message = FAILURE_SENDING_MESSAGE_PHOTO_ERROR,
                                    uiComponentType = UIComponentType.Dialog(),
                                    messageType = MessageType.Error()
                                ),
                                stateEvent = stateEvent
                            )
                        }
                        // A successful upload carries only a Success response with
                        // UIComponentType.None, and the view state data is null.
                        return DataState.data(
                            response = Response(
                                message = UPLOAD_NEW_MESSAGE_PHOTO_SUCCESS,
                                uiComponentType = UIComponentType.None,
                                messageType = MessageType.Success()
                            ),
                            data = null,
                            stateEvent = stateEvent
                        )
                    }
                }.getResult()
            )
        }
    }
}
