/*
 * Parcelable surveys list state. surveyTitle holds the list of Survey rows given to the adapter,
 * and null means no list has arrived yet.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.list.state

import android.os.Parcelable

import com.cydavia.syger_mobile.models.Survey

import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveysViewState(
    var surveyFields: SurveyFields = SurveyFields()
) : Parcelable {

    @Parcelize
    data class SurveyFields(
        var surveyTitle: ArrayList<Survey>? = null
    ) : Parcelable
}
