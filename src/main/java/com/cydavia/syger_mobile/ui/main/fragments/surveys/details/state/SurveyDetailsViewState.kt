/*
 * Holds the survey details screen's Parcelable state: the loaded details, the vote and final
 * result, plus the option the user picked and their comment. Every field defaults, so a
 * no-argument instance starts empty.
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.details.state

import android.os.Parcelable
import com.cydavia.syger_mobile.models.SurveyDetails
import com.cydavia.syger_mobile.models.SurveyVote
import kotlinx.parcelize.Parcelize

@Parcelize
class SurveyDetailsViewState(
    var surveyDetailsFields: SurveyDetailsFields = SurveyDetailsFields(),
    var optionSelectedByUser: Int? = null,
    var comment: String? = null
): Parcelable {

    @Parcelize
    data class SurveyDetailsFields(
        var surveyDetails: SurveyDetails? = null,
        var vote: SurveyVote? = null,
        var finalResult: Int? = null,
    ): Parcelable


}
