/*
 * Carries a messages reply from the server, mapped by Gson from JSON, and lets it pass between
 * Android components as a Parcelable. writeToParcel flattens the two ints, then each list preceded
 * by its length, then the answer string. CREATOR reads them back in exactly that order and hands
 * each element to the Suggestion or MessageHistory parcel code.
 */
package com.cydavia.syger_mobile.api.network_responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cydavia.syger_mobile.models.MessageHistory
import com.cydavia.syger_mobile.models.Suggestion

import java.util.ArrayList

data class MessagesResponse(
    @Expose
    @SerializedName("response")
    val response: Int,
    @Expose
    @SerializedName("idSugerencia")
    val suggestionId: Int,
    @Expose
    @SerializedName("sugerencias")
    val suggestion: ArrayList<Suggestion>,
    @Expose
    @SerializedName("historial")
    val history: ArrayList<MessageHistory>,
    @Expose
    @SerializedName("respuesta")
    val answer: String
) : Parcelable {

    /**
     * A Parcel has no field names, so this order must match createFromParcel exactly. For example,
     * response 1, id 7, two suggestions and no history writes 1, 7, 2, two suggestion records, 0,
     * then the answer.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(response)
        parcel.writeInt(suggestionId)
        parcel.writeInt(suggestion.size)
        suggestion.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(history.size)
        history.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is rebuilt by reading its length first and then that many elements, so an empty
     * list reads a 0 and no entries.
     */
    companion object CREATOR : Parcelable.Creator<MessagesResponse> {
        override fun createFromParcel(parcel: Parcel): MessagesResponse {
            val response = parcel.readInt()
            val suggestionId = parcel.readInt()
            val sizeSuggestion = parcel.readInt()
            val suggestion = ArrayList<Suggestion>(sizeSuggestion)
            repeat(sizeSuggestion) { suggestion.add(Suggestion.CREATOR.createFromParcel(parcel)) }
            val historySize = parcel.readInt()
            val history = ArrayList<MessageHistory>(historySize)
            repeat(historySize) { history.add(MessageHistory.CREATOR.createFromParcel(parcel)) }
            // The !! throws if the parcel holds a null string at this position.
            val answer = parcel.readString()!!
            return MessagesResponse(response, suggestionId, suggestion, history, answer)
        }

        override fun newArray(size: Int): Array<MessagesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
