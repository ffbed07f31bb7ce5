/*
 * Defines the two requests the new-frequent-visit screen can raise: creating a visit and editing
 * one. Both carry the form's text values, an optional multipart image part and an optional list of
 * selected days. Each also implements StateEvent, giving an error message, an event name and a
 * progress-bar flag.
 */
package com.cydavia.syger_mobile.ui.main.fragments.visits.frequent_visits.new_frequent_visit.state

import com.cydavia.syger_mobile.util.StateEvent

import okhttp3.MultipartBody

sealed class NewFrequentVisitStateEvent : StateEvent{

    /**
     * visitImage and selectedDays default to null, so callers may omit them, while action has no
     * default and must always be passed.
     */
    class CreateNewFrequentVisitEvent(
        val visitName: String,
        val visitMat: String,
        val visitProvider: String,
        val visitColor: String,
        val visitModel: String,
        val visitImage: MultipartBody.Part? = null,
        val selectedDays: List<Int>? = null,
        val action: String

    ) : NewFrequentVisitStateEvent(){
        override fun errorInfo(): String {
            return "Error intentando crear una nueva visita frequente"
        }

        override fun eventName(): String {
            return "CreateNewFrequentVisitEvent"
        }

        override fun shouldDisplayProgressBar(): Boolean {
            return true
        }

    }

    /**
     * Takes the same fields as the create event, plus visitId to identify the visit being changed.
     */
    class EditFrequentVisitEvent(
        val visitId: String,
        val visitName: String,
        val visitMat: String,
        val visitProvider: String,
        val visitColor: String,
        val visitModel: String,
        val visitImage: MultipartBody.Part? = null,
        val selectedDays: List<Int>? = null,
        val action: String
    ):NewFrequentVisitStateEvent(){
        override fun errorInfo(): String {
            return "Error editando visita"
        }

        override fun eventName(): String {
            return "EditFrequentVisitEvent"
        }

        /**
         * Returns true, like the create event.
         */
        override fun shouldDisplayProgressBar(): Boolean {
            return true
        }
    }
}
