/*
 * Builds the navigation action from the surveys list to a survey's details, carrying the Survey as
 * a Parcelable argument under the key "survey".
 */
package com.cydavia.syger_mobile.ui.main.fragments.surveys.list

import android.os.Bundle
import androidx.navigation.NavDirections

import com.cydavia.syger_mobile.R
import com.cydavia.syger_mobile.models.Survey

/**
 * The constructor is private, so callers go only through the companion factory.
 */
class SurveysFragmentDirections private constructor() {
  private data class ActionSurveysFragmentToSurveyDetailsFragment(
    val survey: Survey
  ) : NavDirections {
    override val actionId: Int = R.id.action_surveysFragment_to_surveyDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The details destination must read this same key.
        result.putParcelable("survey", this.survey)
        return result
      }
  }

  companion object {
    fun actionSurveysFragmentToSurveyDetailsFragment(survey: Survey): NavDirections =
        ActionSurveysFragmentToSurveyDetailsFragment(survey)
  }
}
