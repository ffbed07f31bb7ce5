/*
 * Request helpers for MessagesRepositoryImpl. Four of them call messagesAcction with the stored
 * username and password and differ only in the accion constant and the named extras they add.
 * Photo upload takes two steps: sendSuggestionPhotoUpload first builds a JSON string from the
 * bitmap, then sendSuggestionPhotoRequest posts that string.
 */
package com.cydavia.syger_mobile.repository.MessagesRepository

import android.graphics.Bitmap
import android.util.Base64

import com.google.gson.Gson
import com.cydavia.syger_mobile.api.network_responses.MessagesResponse
import com.cydavia.syger_mobile.datastore.auth.AuthPrefs
import com.cydavia.syger_mobile.models.AccountProperties

import java.io.ByteArrayOutputStream

import okhttp3.MultipartBody

/*
 * The calls of MessagesRepositoryImpl. Every mensajes.php call sends the credentials and an
 * "accion" naming the operation.
 */

const val ACTION_MESSAGES_LIST = "listaSugerencias"
/**
 * These strings go to the server unchanged as accion, so each must match the name the server
 * expects.
 */
const val ACTION_MESSAGE_HISTORY = "historial"
const val ACTION_SEND_MESSAGE = "responder"
const val ACTION_NEW_MESSAGE = "nuevaSugerencia"

/**
 * The list request sends no extras beyond the credentials and accion.
 */
suspend fun messagesListRequest(
    repository: MessagesRepositoryImpl,
    authPreferences: AuthPrefs
): MessagesResponse = repository.sygerMainService.messagesAcction(
    authPreferences.username, authPreferences.password, ACTION_MESSAGES_LIST
)

/**
 * Adds idSugerencia to choose the conversation whose history is returned.
 */
suspend fun messageHistoryRequest(
    repository: MessagesRepositoryImpl,
    authPreferences: AuthPrefs,
    suggestionId: String
): MessagesResponse = repository.sygerMainService.messagesAcction(
    authPreferences.username, authPreferences.password, ACTION_MESSAGE_HISTORY,
    idSugerencia = suggestionId
)

/**
 * Sends the same idSugerencia plus the reply text as message.
 */
suspend fun sendMessageRequest(
    repository: MessagesRepositoryImpl,
    authPreferences: AuthPrefs,
    suggestionId: String,
    messageText: String
): MessagesResponse = repository.sygerMainService.messagesAcction(
    authPreferences.username, authPreferences.password, ACTION_SEND_MESSAGE,
    idSugerencia = suggestionId, message = messageText
)

/**
 * Sends the title and body, and passes the PDF part on as is, even when it is null.
 */
suspend fun sendNewMessageRequest(
    repository: MessagesRepositoryImpl,
    authPreferences: AuthPrefs,
    messageTitle: String,
    messageBody: String,
    messagePDF: MultipartBody.Part?
): MessagesResponse = repository.sygerMainService.messagesAcction(
    authPreferences.username, authPreferences.password, ACTION_NEW_MESSAGE,
    newMessageTitle = messageTitle, newMessageBody = messageBody, pdf = messagePDF
)

/**
 * The JSON body of carga_foto_sugerencia.php: credentials, the message's id and the photo as a
 * base64 JPEG.
 */
fun sendSuggestionPhotoUpload(imageBitmap: Bitmap, authPreferences: AuthPrefs, suggestionId: Int): String {
    // The JPEG goes into an in-memory buffer, so the whole image is held in memory before it is
    // encoded.
    val bytes = ByteArrayOutputStream()
    // Quality 50 of 100 makes the upload smaller at some cost in image detail.
    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
    // NO_WRAP keeps the Base64 text on one line inside the JSON value. The file name comes from
    // the id: id 42 gives sugerencia-42.jpg.
    return Gson().toJson(
        mapOf(
            "user" to authPreferences.username,
            "contras" to authPreferences.password,
            "idSugerencia" to suggestionId,
            "nombre" to "sugerencia-$suggestionId.jpg",
            "imagen" to Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
        )
    )
}

/**
 * Posts the string built by sendSuggestionPhotoUpload unchanged.
 */
suspend fun sendSuggestionPhotoRequest(
    repository: MessagesRepositoryImpl,
    imageForUpLoad: String
): MessagesResponse = repository.sygerMainService.saveSuggestionPhoto(imageForUpLoad)

/**
 * A blocking Room read of the logged-in user's stored account that returns null when none is
 * stored; by default Room rejects this on the main thread.
 */
fun accountPropertiesJob(
    repository: MessagesRepositoryImpl,
    authPreferences: AuthPrefs
): AccountProperties? = repository.accountPropertiesDao.searchByPk(authPreferences.id)
